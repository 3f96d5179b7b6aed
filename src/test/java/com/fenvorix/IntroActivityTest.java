/*
 * Checks that IntroActivity starts MainActivity only once GlobalVar.INTRO_TIME milliseconds have
 * passed, and then finishes. The delay begins somewhere inside setup, so the test brackets it with
 * clock readings taken before and after.
 */
package com.fenvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void opensMainOnceIntroTimeHasPassedAndFinishes() {
        // Starting the activity moves the clock on, so the delay is counted from both ends.
        long before = SystemClock.uptimeMillis();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        long after = SystemClock.uptimeMillis();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // Stop one millisecond short of the earliest deadline. Say before is 100, after is 104 and
        // the intro time is 2000: this idles 1995 ms to 2099, one short of 2100.
        looper.idleFor(before + GlobalVar.INTRO_TIME - 1 - after, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());

        // This reaches the latest possible deadline, after plus the intro time. In the example it
        // idles 5 ms to 2104.
        looper.idleFor(after - before + 1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on getFlags demands CLEAR_TOP alone, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(intro.isFinishing());
    }
}
