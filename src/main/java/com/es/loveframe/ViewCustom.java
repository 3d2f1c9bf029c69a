/*
 * Pinches multiply scale through the inner listener, one-finger drags add to offsetX and offsetY,
 * and the rotation methods step the angle. Each change calls invalidate, so onDraw redraws the
 * bitmap from these fields. onDraw scales around the bitmap's center, then moves it by the offset
 * and rotates it about its own moved center. Clearing edit mode depends on the static selection
 * fields of OneFrame and FreeCollageDone.
 */
package com.es.loveframe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.es.loveframe.view.BubbleTextView;
import com.es.loveframe.view.StickerView;

import java.util.ArrayList;

/**
 * Shows one bitmap that can be pinch-scaled, dragged and rotated; any touch on it takes every
 * sticker and bubble on OneFrame and FreeCollageDone out of edit mode.
 */
public class ViewCustom extends View {
    public ArrayList<Point> points = new ArrayList<Point>();
    public Bitmap bitmap;
    /**
     * Cumulative zoom factor; touch coordinates are divided by it so drag offsets stay in unscaled
     * units.
     */
    public float scale = 1.f;
    /**
     * Angle in degrees, with no wrapping at 360 in either direction.
     */
    public int rotation = 0;
    public ScaleGestureDetector scaleDetector;
    public float lastTouchX;
    public float lastTouchY;
    public float offsetX;
    public float offsetY;

    public class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Factors multiply, so pinches of 1.5 and then 0.8 leave scale at 1.2; there is no
            // lower or upper limit.
            scale *= detector.getScaleFactor();
            Log.i("xxx", "" + scale);
            invalidate();
            return true;
        }
    }

    public void setType(int type) {

    }

    public void setActivity(Activity activity) {

    }
    public ViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void replaceBitmap(Bitmap newBitmap) {
        // The old bitmap is recycled, so callers must not keep drawing or reading the bitmap they
        // replaced.
        if (bitmap != null)
            bitmap.recycle();

        bitmap = newBitmap;
        // Each call appends the screen center, taken from OneFrame's static size, so the list
        // grows by one per replacement.
        points.add(new Point(OneFrame.screenWidth / 2, OneFrame.screenHeight / 2));
    }

    public void setType(Activity activity, int i) {

    }

    public void nudgeRotation(int direction) {
        // Any direction that is not positive, zero included, steps the angle down by 2 degrees.
        if (direction > 0)
            rotation += 2;
        else
            rotation -= 2;
        invalidate();
    }

    /**
     * Same sign rule as nudgeRotation but in 90-degree steps, so four calls one way bring the
     * image back to its start.
     */
    public void rotateQuarter(int direction) {
        if (direction > 0)
            rotation += 90;
        else
            rotation -= 90;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (bitmap != null) {
            // The pivot uses integer division, so a 201-pixel-wide bitmap pivots at x 100.
            canvas.scale(scale, scale, bitmap.getWidth() / 2,
                    bitmap.getHeight() / 2);
            Matrix mat = new Matrix();
            // Calling preRotate and then preTranslate makes the matrix move the bitmap first and
            // rotate it second. It turns about its own center after the drag: a 200x100 bitmap at
            // offset (50, 30) turns about (150, 80).
            mat.preRotate(rotation, offsetX + bitmap.getWidth() / 2, offsetY
                    + bitmap.getHeight() / 2);
            mat.preTranslate(offsetX, offsetY);
            canvas.drawBitmap(bitmap, mat, null);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Edit mode is cleared on every event, moves included, before the gesture itself is
        // handled.
        if (OneFrame.selectedSticker != null) {
            OneFrame.selectedSticker.setInEdit(false);
        }
        if (OneFrame.selectedBubble != null) {
            OneFrame.selectedBubble.setInEdit(false);
        }
        if (FreeCollageDone.focusedSticker != null) {
            FreeCollageDone.focusedSticker.setInEdit(false);
        }
        if (FreeCollageDone.focusedBubble != null) {
            FreeCollageDone.focusedBubble.setInEdit(false);
        }
        final int action = ev.getAction();
        // The detector sees each event first, so isInProgress below reports a pinch under way and
        // the drag pauses during it.
        scaleDetector.onTouchEvent(ev);
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Dividing by scale cancels the canvas zoom: at scale 2 a 20-pixel finger move
                // adds 10 to the offset, which draws as 20 pixels.
                final float x = ev.getX() / scale;
                final float y = ev.getY() / scale;
                lastTouchX = x;
                lastTouchY = y;
                Log.i("xxx", lastTouchX + ":" + lastTouchY);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX() / scale;
                final float y = ev.getY() / scale;
                if (!scaleDetector.isInProgress()) {
                    final float dx = x - lastTouchX;
                    final float dy = y - lastTouchY;
                    offsetX += dx;
                    offsetY += dy;
                    invalidate();
                }
                // The last position is updated even during a pinch, so the drag resumes without a
                // jump when the pinch ends.
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When the first finger lifts, the next one becomes index 0: the drag goes on
                // from where that finger is.
                final int next = ev.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = ev.getX(next) / scale;
                lastTouchY = ev.getY(next) / scale;
                break;
            }
            case MotionEvent.ACTION_UP: {
                setBackgroundColor(Color.WHITE);
                break;
            }
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving here.
        return true;
    }
}
