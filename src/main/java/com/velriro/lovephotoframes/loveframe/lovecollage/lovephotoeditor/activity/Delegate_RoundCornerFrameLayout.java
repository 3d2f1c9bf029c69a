package com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

/**
 * FrameLayout that clips its children to a rounded rectangle. The radius is read from the
 * cornerRadius attribute and defaults to 0, which gives square corners.
 */
public class Delegate_RoundCornerFrameLayout extends FrameLayout {

    public final Path clipPath = new Path();
    public float cornerRadius = 0;

    public Delegate_RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public Delegate_RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Delegate_RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.Delegate_RoundCornerFrameLayout, 0, 0);

        try {
            cornerRadius = typedArray.getDimension(R.styleable.Delegate_RoundCornerFrameLayout_cornerRadius, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the dimension throws.
            typedArray.recycle();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Saving and restoring to the same count keeps the clip from affecting drawing after the
        // children.
        int count = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        super.onSizeChanged(w, h, oldwidth, oldheight);
        // The path is rebuilt on every size change so the clip always matches the current bounds.
        // Below API 21 the RectF overload is used, because the float overload of addRoundRect
        // needs API 21.
        this.clipPath.reset();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            this.clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        }
        this.clipPath.close();
    }
}
