/*
 * Checks MainActivity's buttons: the book buttons open ListActivity with their book number, a
 * locked book opens nothing, and the link opens a store page. It also checks that after the looper
 * drains, the banner slot holds only the activity's adView.
 */
package com.fenvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test method, so each test gets a fresh activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent click(int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the recorded intent and gives null when none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bookButtonsOpenTheirBookAndLockedBooksStayShut() {
        Intent two = click(R.id.bt_book2);
        assertEquals(ListActivity.class.getName(), two.getComponent().getClassName());
        assertEquals(2, two.getIntExtra("book", 0));
        assertEquals(5, click(R.id.bt_book5).getIntExtra("book", 0));

        // With isOpenBook false, a book button must start nothing.
        main.isOpenBook = false;
        assertNull(click(R.id.bt_book4));
    }

    @Test
    public void linkOpensTheStorePage() {
        Intent link = click(R.id.bt_link);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                link.getDataString());
    }

    @Test
    public void adMobBannerReplacesTheFailedAdFitBanner() {
        // The BannerAdView posts its onAdFailed callback to the main looper, so idling runs it.
        // Only then is the AdView put into the slot.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup slot = main.findViewById(R.id.ly_adview);
        assertEquals(1, slot.getChildCount());
        assertSame(main.adView, slot.getChildAt(0));
    }
}
