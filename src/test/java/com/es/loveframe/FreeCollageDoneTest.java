/*
 * Robolectric tests of the result screen. They check that it shows the photo named by the
 * link_photo_es extra and that its buttons start views or finish. They also check its editor
 * behaviour: background and sticker picks, and stickers and bubbles that arrive from preferences.
 * Each test builds a fresh activity through start.
 */
package com.es.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.es.loveframe.view.BubbleTextView;
import com.es.loveframe.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FreeCollageDoneTest {
    /**
     * setup runs create, start and resume, so work done on resume has been scheduled before the
     * test checks anything.
     */
    public FreeCollageDone start(String photo) {
        return Robolectric.buildActivity(FreeCollageDone.class,
                new Intent(Intent.ACTION_MAIN).putExtra("link_photo_es", photo)).setup().get();
    }

    @Test
    public void showsTheSavedPhotoAndItsButtonsAnswer() throws Exception {
        // A small 120×80 JPEG, expected at full size in the preview, so no downscaling applies
        // below the screen size.
        File photo = TestFiles.writeImage(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg"), 120, 80, Bitmap.CompressFormat.JPEG);
        FreeCollageDone done = start(photo.getPath());
        Bitmap shown = ((BitmapDrawable) done.framePreview.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());

        done.rateButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(done).getNextStartedActivity().getAction());
        done.moreButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(done).getNextStartedActivity().getAction());
        // The folder button finishes with result code 4000, the value on which ListFrame and
        // OneFrame finish in their own tests.
        done.folderButton.performClick();
        assertEquals(4000, shadowOf(done).getResultCode());
        assertTrue(done.isFinishing());

        // A second instance, because the first is already finishing.
        FreeCollageDone back = start(photo.getPath());
        back.backButton.performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void aPickedFileThatIsNoImageChangesNothing() throws Exception {
        // An empty path: the screen must still start, with no photo.
        FreeCollageDone done = start("");
        File notAnImage = new File(done.getCacheDir(), "note.jpg");
        java.nio.file.Files.write(notAnImage.toPath(), new byte[]{1, 2, 3});
        Intent picked = new Intent().setData(Uri.fromFile(notAnImage));
        // Request 1 targets the background and request 3 adds a sticker, as in OneFrameTest; three
        // junk bytes decode to nothing, so neither changes state.
        done.onActivityResult(1, Activity.RESULT_OK, picked);
        done.onActivityResult(3, Activity.RESULT_OK, picked);
        assertEquals(null, done.bkView.bitmap);
        assertEquals(0, done.stickerViews.size());
    }

    @Test
    public void pickedStickerAndBubbleArriveOnResumeAndTakeTheEditInTurn() {
        // Both flags at 1 mark both picks as pending: sticker 1, and bubble 3 with font 0.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt("sticker_id", 1).putInt("sticker_id.true", 1)
                .putInt("bubble_id", 3).putInt("font_id", 0).putInt("bubble_id.true", 1).apply();
        FreeCollageDone done = start("");
        // Draining the main looper runs the posted work that adds the overlays.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, done.stickerViews.size());
        StickerView sticker = (StickerView) done.stickerViews.get(0);
        BubbleTextView bubble = (BubbleTextView) done.stickerViews.get(1);
        // The newest overlay, the bubble, holds the edit alone and is recorded in the static
        // focusedBubble.
        assertTrue(bubble == FreeCollageDone.focusedBubble && bubble.inEdit);
        assertFalse(sticker.inEdit);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(done);
        // The flag is set to −1 once consumed, so a later resume does not add the bubble again.
        assertEquals(-1, prefs.getInt("bubble_id.true", 0));

        float[] c = sticker.corners();
        // A down at the midpoint of opposite corners hits the body. The sticker takes the edit and
        // moves to the end of the list, in front. No up is sent, so no tap is counted.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2, 0));
        assertTrue(sticker == FreeCollageDone.focusedSticker && sticker.inEdit);
        assertFalse(bubble.inEdit);
        assertEquals(sticker, done.stickerViews.get(1));

        c = bubble.corners();
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2, 0));
        assertTrue(bubble.inEdit);
        assertFalse(sticker.inEdit);
        // A down on the top-left corner hits the delete handle of the bubble in edit, leaving one
        // overlay.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        assertEquals(1, done.stickerViews.size());
    }
}
