/*
 * Holds one bitmap placed by a matrix and turns touches into moves, scale-rotate and removal,
 * reporting through hooks that subclasses may override. The matrix starts as a fit-and-centre once
 * the view has a size; after that, each move event post-multiplies it. Corners, the hit test and
 * the handle positions are all found by mapping bitmap points through it. The hit test runs on
 * ACTION_DOWN, which fixes the mode for the whole gesture.
 */
package com.es.loveframe.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An image over the canvas. Its body drags it; in edit, a tap on the delete handle (top left)
 * removes it and a drag of the handle at the bottom right scales and rotates it about its centre.
 * The border and handles are drawn only in edit. A touch outside the body and handles is left to
 * the views beneath.
 */
public class StickerView extends View {
    /**
     * Lets the owner delete the view, restack it and give it the edit; every call is skipped while
     * no listener is set.
     */
    public interface OperationListener {
        void onRemove();

        void onBringToFront(StickerView stickerView);

        void onSelect(StickerView stickerView);
    }

    /**
     * Gesture modes, chosen once at ACTION_DOWN and cleared at ACTION_UP.
     */
    public static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

    public Bitmap bitmap;
    /** Maps the bitmap's own coordinates onto this view. */
    public final Matrix matrix = new Matrix();
    /**
     * True once the fit-and-centre has run, so a later size change keeps the user's moves;
     * setImageBitmap clears it so that a new bitmap is placed afresh.
     */
    public boolean placed;
    public boolean inEdit;
    public OperationListener operationListener;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rotatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handles are 14 dp in radius, 42 px at density 3; nearHandle accepts touches within 1.5 times
     * that, 63 px.
     */
    public final float handleRadius;
    public final int touchSlop;
    public int mode = NONE;
    /**
     * The edit state at the down event. If the listener puts the view into edit during that down,
     * the matching up does not also count as a tap on an edited overlay.
     */
    public boolean editAtDown;
    /**
     * downX and downY measure the whole gesture for the tap test; lastX and lastY give the
     * per-event deltas.
     */
    public float downX, downY, lastX, lastY;

    public StickerView(Context context) {
        super(context);
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(handleRadius / 5);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        rotatePaint.setColor(Color.BLUE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // If the view has no size yet this returns early, and onSizeChanged does the placing
        // later.
        placeInCentre();
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Centres the bitmap once the view has a size, shrunk to fit when it is larger. */
    public void placeInCentre() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        // The fit never enlarges. A 640×320 bitmap on a 320×480 view gets min(1, min(0.5, 1.5)) =
        // 0.5, so it is drawn 320×160 at offset (0, 160).
        float fit = Math.min(1f, Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()));
        matrix.reset();
        matrix.postScale(fit, fit);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * fit) / 2, (getHeight() - bitmap.getHeight() * fit) / 2);
        placed = true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeInCentre();
    }

    /** The bitmap's corners on this view: top left, top right, bottom right, bottom left. */
    public float[] corners() {
        // The order matters: indices 0 and 1 are the delete handle, 4 and 5 the scale-rotate
        // handle, and onDraw joins consecutive pairs to draw the border.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public boolean bodyContains(float x, float y) {
        // Maps the touch back into bitmap pixels, so the plain rectangle test works at any
        // rotation or scale.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    public boolean nearHandle(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null)
            return;
        canvas.save();
        // The bitmap and drawInside share the matrix, so a subclass draws in bitmap pixels and
        // follows every transform.
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawInside(canvas);
        canvas.restore();
        if (inEdit) {
            float[] c = corners();
            // (i + 2) % 8 wraps from the bottom left back to the top left, which closes the
            // outline with a fourth line.
            for (int i = 0; i < 8; i += 2)
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, rotatePaint);
        }
    }

    /** Draws over the bitmap, in the bitmap's own coordinates. */
    public void drawInside(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap there are no corners to hit, so every touch goes to the views beneath.
        if (bitmap == null)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                editAtDown = inEdit;
                downX = lastX = x;
                downY = lastY = y;
                // The delete handle is tested first, then the scale handle, then the body, so a
                // handle that overlaps the body wins. Removal happens at once on the down, and
                // mode NONE makes the rest of the gesture do nothing.
                if (inEdit && nearHandle(x, y, c[0], c[1])) {
                    mode = NONE;
                    notifyRemove();
                } else if (inEdit && nearHandle(x, y, c[4], c[5])) {
                    mode = SCALE_ROTATE;
                } else if (bodyContains(x, y)) {
                    mode = DRAG;
                    // Raises this view within its parent before the owner is told, and selection
                    // is reported only when the view is not yet in edit.
                    bringToFront();
                    notifyBringToFront();
                    if (!inEdit)
                        notifySelect();
                } else {
                    // Refusing the down means no later event of this gesture reaches this view.
                    return false;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Uses the delta since the previous event, not since the down, because the
                    // matrix already holds the earlier moves.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // The centre is found again on each move, in view coordinates, because drags
                    // and rotations shift it.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    float before = (float) Math.hypot(lastX - centre[0], lastY - centre[1]);
                    float after = (float) Math.hypot(x - centre[0], y - centre[1]);
                    // A previous point exactly on the centre would divide by zero, so that move
                    // only updates lastX and lastY. Example: centre (100, 100), finger moving from
                    // (150, 100) to (100, 200): before is 50 and after is 100, so the scale is ×2,
                    // and the turn is atan2(100, 0) − atan2(0, 50) = 90°.
                    if (before > 0) {
                        matrix.postScale(after / before, after / before, centre[0], centre[1]);
                        double turn = Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]);
                        matrix.postRotate((float) Math.toDegrees(turn), centre[0], centre[1]);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs body mode, the view already in edit at the down, and an end point
                // closer than the touch slop to the down; only the end point is measured, so a
                // drag that comes back near its start also counts.
                if (mode == DRAG && editAtDown && Math.hypot(x - downX, y - downY) < touchSlop)
                    notifyTap();
                mode = NONE;
                return true;
            default:
                // Other actions are consumed and leave the mode as it is; the next down sets it
                // again.
                return true;
        }
    }

    public void notifyRemove() {
        if (operationListener != null)
            operationListener.onRemove();
    }

    public void notifyBringToFront() {
        if (operationListener != null)
            operationListener.onBringToFront(this);
    }

    public void notifySelect() {
        if (operationListener != null)
            operationListener.onSelect(this);
    }

    /** A tap on the body of an overlay that was already in edit. */
    public void notifyTap() {
    }
}
