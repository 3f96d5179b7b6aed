/*
 * setValue only stages a value: a fresh Show_MySharePreferences on the same context cannot see it
 * until save is called, and a key that was never stored gives back the default passed to getValue.
 */
package com.fenvorix;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Show_MySharePreferencesTest {

    @Test
    public void aValueIsStoredOnlyBySaveAndAMissingKeyGivesTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        Show_MySharePreferences prefs = new Show_MySharePreferences(context);
        prefs.setValue("book", "3");
        assertEquals("none", new Show_MySharePreferences(context).getValue("book", "none"));

        prefs.save();
        assertEquals("3", new Show_MySharePreferences(context).getValue("book", "none"));
        assertEquals("none", new Show_MySharePreferences(context).getValue("other", "none"));
    }
}
