/*
 * Robolectric tests that drive ViewCustom with built touch events and read back its public
 * offsetX, offsetY and scale. They also check that a touch takes the sticker and bubble out of
 * edit mode. Those two overlays sit in the static fields OneFrame.selectedSticker and
 * FreeCollageDone.focusedBubble, which the view reaches without being handed them. twoFingers
 * builds the two-pointer events that the pinch and lift cases need.
 */
package com.es.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.es.loveframe.view.BubbleTextView;
import com.es.loveframe.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewCustomTest {
    /**
     * Builds a two-pointer event with both fingers at y=200, one each side of x=200. For example,
     * spread 100 puts them at x 100 and 300, so they are 200 apart with their midpoint fixed at
     * 200.
     */
    public static MotionEvent twoFingers(long time, int action, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 200 + (i == 0 ? -spread : spread);
            coords[i].y = 200;
        }
        // The trailing arguments are metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0; the down time is always 0.
        return MotionEvent.obtain(0, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesPinchScalesAndATouchTakesEveryOverlayOutOfEdit() {
        ViewCustom view = new ViewCustom(RuntimeEnvironment.getApplication(), null);
        // Layout gives the view its 400x400 size before any touch arrives.
        view.layout(0, 0, 400, 400);
        view.replaceBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        StickerView sticker = new StickerView(RuntimeEnvironment.getApplication());
        BubbleTextView bubble = new BubbleTextView(RuntimeEnvironment.getApplication(), Color.WHITE, 0);
        sticker.setInEdit(true);
        bubble.setInEdit(true);
        OneFrame.selectedSticker = sticker;
        FreeCollageDone.focusedBubble = bubble;

        // One single-finger down is enough to clear edit mode on both overlays held in the static
        // fields.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertFalse(sticker.inEdit);
        assertFalse(bubble.inEdit);
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 130, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 130, 0));
        // Dragging from (100,100) to (150,130) moves the offsets by the same 50 and 30.
        assertEquals(50, view.offsetX, 0.01);
        assertEquals(30, view.offsetY, 0.01);

        view.onTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 150, 200, 0));
        // The pointer index 1 is packed into the action's high bits, so this reports the second
        // finger going down.
        view.onTouchEvent(twoFingers(110, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        for (int step = 1; step <= 5; step++)
            view.onTouchEvent(twoFingers(110 + 20 * step, MotionEvent.ACTION_MOVE, 100 + 20 * step));
        // The finger gap grows from 200 to 400 over five moves, which is a factor of 2. The
        // midpoint stays at 200, so offsetX must stay at 50.
        assertTrue("scale " + view.scale, view.scale > 1.5f);
        assertEquals(50, view.offsetX, 0.01);
    }

    @Test
    public void whenTheFirstFingerOfAPinchLiftsTheOtherDragsOnWithoutAJump() {
        ViewCustom view = new ViewCustom(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 400, 400);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        view.onTouchEvent(twoFingers(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        // With no index shifted in, POINTER_UP lifts index 0 at x=100 and leaves the finger at
        // x=300.
        view.onTouchEvent(twoFingers(20, MotionEvent.ACTION_POINTER_UP, 100));
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 310, 200, 0));
        // The move from 300 to 310 gives offset 10, so the drag carries on from the remaining
        // finger, not from the lifted one at 100.
        assertEquals(10, view.offsetX, 0.01);
        assertEquals(0, view.offsetY, 0.01);
    }
}
