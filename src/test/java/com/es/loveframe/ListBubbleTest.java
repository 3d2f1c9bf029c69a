/*
 * Tests the bubble picker. Both a bubble and a font must be picked before it stores them and
 * closes, and pressing Done early names whichever pick is missing. gridView1 holds the bubbles and
 * gridView the fonts.
 */
package com.es.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListBubbleTest {
    @Test
    public void pickingABubbleAndAFontStoresThemAndCloses() {
        ListBubble picker = Robolectric.buildActivity(ListBubble.class).setup().get();
        GridView bubbles = picker.findViewById(R.id.gridView1);
        GridView fonts = picker.findViewById(R.id.gridView);
        assertEquals(121, bubbles.getAdapter().getCount());
        assertEquals(30, fonts.getAdapter().getCount());

        // A bubble alone keeps the picker open; the font click completes the pair and closes it.
        // Both stored values are grid positions, and bubble_id.true = 1 marks them pending for the
        // editor's next resume.
        bubbles.performItemClick(null, 7, 7);
        assertFalse(picker.isFinishing());
        fonts.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(picker);
        assertEquals(7, prefs.getInt("bubble_id", -1));
        assertEquals(2, prefs.getInt("font_id", -1));
        assertEquals(1, prefs.getInt("bubble_id.true", -1));
    }

    @Test
    public void doneWithAPickMissingNamesWhatIsMissing() {
        ListBubble picker = Robolectric.buildActivity(ListBubble.class).setup().get();
        TextView done = picker.findViewById(R.id.txt_tit);
        // With nothing picked the message names both; after a bubble only it names the font, and
        // the picker stays open.
        done.performClick();
        assertEquals("Please choose bubble and font!", ShadowToast.getTextOfLatestToast());
        ((GridView) picker.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        done.performClick();
        assertEquals("Please choose font!", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // A fresh activity, so the font-only case starts without the earlier bubble pick.
        ListBubble other = Robolectric.buildActivity(ListBubble.class).setup().get();
        ((GridView) other.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        ((TextView) other.findViewById(R.id.txt_tit)).performClick();
        assertEquals("Please choose bubble!", ShadowToast.getTextOfLatestToast());
    }
}
