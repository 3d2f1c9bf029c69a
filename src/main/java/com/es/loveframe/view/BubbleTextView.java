/*
 * Extends the sticker overlay with text wrapped inside the bubble's bitmap, and sends the
 * overlay's events to a listener of its own that also has an edit callback. The base class calls
 * drawInside with the canvas already mapped to bitmap coordinates, so the text moves, scales and
 * rotates with the bubble.
 */
package com.es.loveframe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A speech bubble: a StickerView that also draws its text, wrapped and centred inside the bubble,
 * in its font and colour. A tap on a bubble in edit asks the listener to edit its text.
 */
public class BubbleTextView extends StickerView {
    /**
     * A separate interface rather than an extension of StickerView's listener; each notify method
     * below is overridden without calling super, so a bubble reports only here.
     */
    public interface OperationListener {
        void onRemove();

        void onEdit(BubbleTextView bubbleTextView);

        void onBringToFront(BubbleTextView bubbleTextView);

        void onSelect(BubbleTextView bubbleTextView);
    }

    public final long id;
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text = "";
    public OperationListener bubbleListener;

    public BubbleTextView(Context context, int textColor, long id) {
        super(context);
        this.id = id;
        textPaint.setColor(textColor);
    }

    public void setOperationListener(OperationListener listener) {
        bubbleListener = listener;
    }

    public void setFont(Typeface font) {
        textPaint.setTypeface(font);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void drawInside(Canvas canvas) {
        if (text.isEmpty())
            return;
        // The text box is four fifths of the bitmap width and is centred by the translate below: a
        // 200 px wide bitmap gets a 160 px box with a 20 px margin on each side.
        int width = bitmap.getWidth() * 4 / 5;
        // Text size follows the bitmap height, not the view: a 120 px high bubble gets 20 px text,
        // which the matrix then scales with the rest.
        textPaint.setTextSize(bitmap.getHeight() / 6f);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        // The vertical offset centres the laid-out block; text taller than the bitmap gets a
        // negative offset and spills past the top and bottom evenly.
        canvas.translate((bitmap.getWidth() - width) / 2f, (bitmap.getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void notifyRemove() {
        if (bubbleListener != null)
            bubbleListener.onRemove();
    }

    @Override
    public void notifyBringToFront() {
        if (bubbleListener != null)
            bubbleListener.onBringToFront(this);
    }

    @Override
    public void notifySelect() {
        if (bubbleListener != null)
            bubbleListener.onSelect(this);
    }

    /**
     * The base class calls this only when the touch began on the body of a bubble already in edit
     * and ended within the touch slop.
     */
    @Override
    public void notifyTap() {
        if (bubbleListener != null)
            bubbleListener.onEdit(this);
    }
}
