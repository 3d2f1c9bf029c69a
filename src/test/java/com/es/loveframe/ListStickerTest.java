/*
 * Checks the sticker picker end to end. It shows thirty cells, and a tap at position 3 writes
 * sticker_id 3 with its pending flag set to 1, then finishes. The values are read back from the
 * default preferences the editor reads on resume.
 */
package com.es.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListStickerTest {
    @Test
    public void aTappedStickerIsStoredForTheNextResumeAndThePickerCloses() {
        ListSticker picker = Robolectric.buildActivity(ListSticker.class).setup().get();
        GridView grid = picker.findViewById(R.id.gridSticker);
        assertEquals(30, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(picker);
        assertEquals(3, prefs.getInt("sticker_id", -1));
        assertEquals(1, prefs.getInt("sticker_id.true", -1));
        assertTrue(picker.isFinishing());
    }
}
