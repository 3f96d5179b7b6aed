/*
 * Opens ListActivity for book 3 and checks every row the adapter builds: its title, thumbnail and
 * background. It then checks that tapping a row starts ContentActivity with the right book and
 * chapter, and that the banner sits in its slot.
 */
package com.fenvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void listsTheBooksChaptersAndOpensTheTappedOne() {
        Intent intent = new Intent().putExtra("book", 3);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = list.findViewById(R.id.listContents);
        ListAdapter adapter = listView.getAdapter();

        // Book 3 is expected to have seven chapters.
        assertEquals(7, adapter.getCount());
        for (int i = 0; i < 7; i++) {
            View row = adapter.getView(i, null, listView);
            // The first index of contents is zero-based, so book 3 reads row 2.
            assertEquals(GlobalVar.contents[2][i],
                    ((TextView) row.findViewById(R.id.listRowTitle)).getText().toString());
            // Each thumbnail name is built from the row index plus one: row 0 gives i3_01 and row
            // 6 gives i3_07.
            assertEquals(list.getResources().getIdentifier(String.format("i3_%02d", i + 1), "drawable", "com.fenvorix"),
                    shadowOf(((ImageView) row.findViewById(R.id.listRowThumbnail)).getDrawable()).getCreatedFromResId());
            // Row backgrounds alternate, with even rows taking the first color and odd rows the
            // second.
            assertEquals(Color.parseColor(i % 2 == 0 ? "#eeeeeeee" : "#ffffffff"),
                    ((ColorDrawable) row.findViewById(R.id.listRowLay).getBackground()).getColor());
        }

        // Position 3 is clicked, and the chapter sent is position plus one, so 4 is expected.
        listView.performItemClick(adapter.getView(3, null, listView), 3, 3);
        Intent chapter = shadowOf(list).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(3, chapter.getIntExtra("book", 0));
        assertEquals(4, chapter.getIntExtra("chapter", 0));

        assertSame(list.adView, ((ViewGroup) list.findViewById(R.id.ly_adview_list)).getChildAt(0));
    }
}
