package com.es.loveframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** OneFrame's frame strip: a horizontal row of the adapter's items that takes item clicks. */
public class HorizontalListView extends Gallery {
    /**
     * The two-argument constructor lets the layout inflate this view from XML.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
