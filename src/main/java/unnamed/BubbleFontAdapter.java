package unnamed;

import android.content.Context;

/** The bubble and font previews of ListBubble, from the assets' Preview/ folder. */
public class BubbleFontAdapter extends FrameThumbAdapter {
    public BubbleFontAdapter(Context context, String[] names) {
        // Bubble and font previews are both read from Preview/ by file name.
        super(context, "Preview/", names);
    }
}
