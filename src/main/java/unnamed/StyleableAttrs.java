package unnamed;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

/** The styleables of the app's own views, from res/values/attrs.xml. */
public final class StyleableAttrs {
    /** Index 0 is the corner radius, a dimension. */
    public static final int[] Delegate_RoundCornerFrameLayout = R.styleable.Delegate_RoundCornerFrameLayout;
}
