/*
 * Robolectric tests of StickerView and BubbleTextView driven by single-pointer touches. They check
 * body dragging, scaling and turning from a corner handle, deleting from the opposite corner, and
 * that touches outside the body are declined. They also check by reading pixels that handles
 * appear only in edit mode, and that a bubble draws its text and tells a tap from a drag. Listener
 * callbacks are logged by name into calls, so the order of events can be asserted.
 */
package com.es.loveframe.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * JUnit makes a new test instance for each test method, so this log starts empty in every
     * test.
     */
    public final List<String> calls = new ArrayList<>();
    public final Context context = RuntimeEnvironment.getApplication();

    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A 100x100 sticker centred in a 400x400 view: its body spans 150..250 on both axes. */
    public StickerView sticker() {
        StickerView view = new StickerView(context);
        view.setImageBitmap(solid(100, 100, Color.GREEN));
        view.layout(0, 0, 400, 400);
        view.setOperationListener(new StickerView.OperationListener() {
            public void onRemove() { calls.add("remove"); }
            public void onBringToFront(StickerView v) { calls.add("front"); }
            public void onSelect(StickerView v) { calls.add("select"); }
        });
        return view;
    }

    /**
     * All events carry time 0. The return value is whether the view consumed the touch.
     */
    public static boolean touch(View view, int action, float x, float y) {
        return view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Renders into a bitmap the size of the view, so the view must be laid out first; a zero size
     * would make createBitmap throw.
     */
    public static Bitmap draw(View view) {
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    @Test
    public void bodyDragsAndTheHandlesScaleRotateAndDelete() {
        StickerView view = sticker();
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 200, 200));
        // A down on the body reports bring-to-front before select.
        assertEquals(List.of("front", "select"), calls);
        // The drag by (30,10) moves the corner that began at (150,150) to (180,160), and the
        // centre to (230,210).
        touch(view, MotionEvent.ACTION_MOVE, 230, 210);
        touch(view, MotionEvent.ACTION_UP, 230, 210);
        float[] c = view.corners();
        assertEquals(180, c[0], 0.01);
        assertEquals(160, c[1], 0.01);

        // The handle at the bottom right, dragged from (280, 260) to twice as far from the centre
        // (230, 210) and a quarter turn on, doubles the size and turns it by 90 degrees.
        view.setInEdit(true);
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 280, 260));
        touch(view, MotionEvent.ACTION_MOVE, 130, 310);
        c = view.corners();
        // Worked through: the top-left offset from the centre, (-50,-50), doubles to (-100,-100)
        // and a quarter turn makes it (100,-100), giving (330,110). The bottom-right offset
        // (100,100) turns to (-100,100), giving (130,310).
        assertEquals(330, c[0], 0.01);
        assertEquals(110, c[1], 0.01);
        assertEquals(130, c[4], 0.01);
        assertEquals(310, c[5], 0.01);

        calls.clear();
        touch(view, MotionEvent.ACTION_UP, 130, 310);
        // The corner that began top-left, now at (330,110), is the delete handle; a down there
        // fires only onRemove.
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 330, 110));
        assertEquals(List.of("remove"), calls);
    }

    @Test
    public void aTouchOutsideTheBodyIsLeftToTheViewsBeneath() {
        StickerView view = sticker();
        // The point (100,100) lies outside the 150..250 body, so the down is not consumed.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 100, 100));
        // Out of edit the corners are no handles.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 145, 145));
        // Neither declined down may select or bring the sticker forward.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void handlesAndBorderAreDrawnOnlyInEdit() {
        StickerView view = sticker();
        assertEquals(Color.GREEN, draw(view).getPixel(200, 200));
        // The pixels at 143 and 257 sit just outside the body at its top-left and bottom-right
        // corners, where the handles are drawn. Out of edit mode they stay transparent.
        assertEquals(Color.TRANSPARENT, draw(view).getPixel(143, 143));
        assertEquals(Color.TRANSPARENT, draw(view).getPixel(257, 257));
        view.setInEdit(true);
        // In edit mode the delete corner shows red and the scale corner shows blue.
        assertEquals(Color.RED, draw(view).getPixel(143, 143));
        assertEquals(Color.BLUE, draw(view).getPixel(257, 257));
    }

    @Test
    public void bubbleDrawsItsTextAndATapInEditAsksToEditIt() {
        BubbleTextView bubble = new BubbleTextView(context, Color.WHITE, 0);
        bubble.setImageBitmap(solid(200, 100, Color.BLACK));
        bubble.setFont(Typeface.DEFAULT_BOLD);
        bubble.layout(0, 0, 400, 400);
        bubble.setOperationListener(new BubbleTextView.OperationListener() {
            public void onRemove() { calls.add("remove"); }
            public void onEdit(BubbleTextView v) { calls.add("edit"); }
            public void onBringToFront(BubbleTextView v) { calls.add("front"); }
            public void onSelect(BubbleTextView v) { calls.add("select"); }
        });
        // The 200x100 bubble spans x 100..300 and y 150..250. The black body alone has no white
        // pixels there, so white only appears once text is set.
        assertEquals(0, countWhite(draw(bubble)));
        bubble.setText("Love you");
        assertNotEquals(0, countWhite(draw(bubble)));

        touch(bubble, MotionEvent.ACTION_DOWN, 200, 200);
        touch(bubble, MotionEvent.ACTION_UP, 200, 200);
        assertEquals(List.of("front", "select"), calls);
        calls.clear();
        bubble.setInEdit(true);
        touch(bubble, MotionEvent.ACTION_DOWN, 200, 200);
        touch(bubble, MotionEvent.ACTION_UP, 200, 200);
        // In edit mode a tap asks to edit instead of select, still after bring-to-front.
        assertEquals(List.of("front", "edit"), calls);
        calls.clear();
        // A drag is no tap.
        touch(bubble, MotionEvent.ACTION_DOWN, 200, 200);
        touch(bubble, MotionEvent.ACTION_MOVE, 240, 200);
        touch(bubble, MotionEvent.ACTION_UP, 240, 200);
        // The 40 px drag still brings the bubble forward but fires no edit.
        assertEquals(List.of("front"), calls);
        calls.clear();
        // After that drag the body spans x 140..340, so (140,150) is its top-left corner, the
        // delete handle.
        touch(bubble, MotionEvent.ACTION_DOWN, 140, 150);
        assertEquals(List.of("remove"), calls);
    }

    /**
     * Scans only the bubble's starting body area, 100..300 by 150..250, in the bitmap returned by
     * draw.
     */
    public static int countWhite(Bitmap bitmap) {
        int white = 0;
        for (int y = 150; y < 250; y++)
            for (int x = 100; x < 300; x++)
                if (bitmap.getPixel(x, y) == Color.WHITE)
                    white++;
        return white;
    }
}
