/*
 * Tests the frame list: twenty thumbnails, a banner added into banner_container, and a thumbnail
 * tap that opens the editor for a result. The list stays open after answer 0 and finishes on 4000.
 */
package com.es.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ListFrameTest {
    @Test
    public void tappedThumbnailOpensOneFrameAndAnswer4000ClosesTheList() {
        ListFrame list = Robolectric.buildActivity(ListFrame.class).setup().get();
        GridView grid = list.findViewById(R.id.gridview1);
        assertEquals(20, grid.getAdapter().getCount());
        assertTrue(((LinearLayout) list.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        // Position 4 goes out as number_frame 5, one-based, with request code 2000.
        grid.performItemClick(null, 4, 4);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OneFrame.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(5, opened.intent.getIntExtra("number_frame", 0));
        assertEquals(2000, opened.requestCode);

        // The result code is what decides: 0 leaves the list open, 4000 closes it.
        shadowOf(list).receiveResult(opened.intent, 0, null);
        assertFalse(list.isFinishing());
        shadowOf(list).receiveResult(opened.intent, 4000, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void backButtonCloses() {
        ListFrame list = Robolectric.buildActivity(ListFrame.class).setup().get();
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }
}
