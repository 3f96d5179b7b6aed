/*
 * Drives ContentActivity for book 2, chapter 5 through its forward and back buttons under
 * Robolectric. After each step it checks which drawable fills imgContent and whether the back
 * button is visible. MainActivity must be set up first, and the tap helper drains the main looper
 * after every click so that posted work has run before any assertion reads state.
 */
package com.fenvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    private ContentActivity content;

    private void tap(int id) {
        // performClick only queues whatever the click posts; idling the looper afterwards lets it
        // run.
        content.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPage(int page, int backVisibility) {
        // getCreatedFromResId gives the resource id the drawable was built from, so each page is
        // named by its drawable id.
        assertEquals(page, shadowOf(content.imgContent.getDrawable()).getCreatedFromResId());
        assertEquals(backVisibility, content.findViewById(R.id.bt_back).getVisibility());
    }

    @Test
    public void stepsThroughTheChaptersPagesAndClosesPastTheLast() {
        // The home screen loads the interstitial that a chapter's end reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent().putExtra("book", 2).putExtra("chapter", 5);
        content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(R.drawable.j2_05_01, View.INVISIBLE);

        tap(R.id.bt_forward);
        assertPage(R.drawable.j2_05_02, View.VISIBLE);
        tap(R.id.bt_back);
        assertPage(R.drawable.j2_05_01, View.INVISIBLE);
        // Back on the first page changes nothing: the page stays on 01 and the button stays
        // hidden.
        tap(R.id.bt_back);
        assertPage(R.drawable.j2_05_01, View.INVISIBLE);

        tap(R.id.bt_forward);
        assertFalse(content.isFinishing());
        // Page 02 is the chapter's last page, so a forward tap from it finishes the activity
        // instead of turning a page.
        tap(R.id.bt_forward);
        assertTrue(content.isFinishing());

        // The activity's own adView must sit first in its banner slot.
        assertSame(content.adView, ((ViewGroup) content.findViewById(R.id.ly_adview_view)).getChildAt(0));
    }
}
