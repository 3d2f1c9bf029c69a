/*
 * Turns an array of asset file names into image cells, decoding each picture from the assets
 * through OneFrame's loader when the cell is bound. The static cell helper is shared with other
 * adapters, so view recycling and dp sizing are handled in one place.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.es.loveframe.OneFrame;

/** A grid of asset images, one cell a file name; the frame thumbnails are in ThumbFrame/. */
public class FrameThumbAdapter extends BaseAdapter {
    public final Context context;
    public final String folder;
    public final String[] names;

    public FrameThumbAdapter(Context context, String[] names) {
        this(context, "ThumbFrame/", names);
    }

    public FrameThumbAdapter(Context context, String folder, String[] names) {
        this.context = context;
        this.folder = folder;
        this.names = names;
    }

    @Override
    public int getCount() {
        // One cell per name, for example 30 for the sticker list.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which is what the pickers store.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = cell(context, convertView, 100, ImageView.ScaleType.FIT_CENTER);
        // The path is folder plus name, for example Sticker/sticker_3.png, and it is decoded again
        // on every bind, whether the cell is recycled or new.
        imageView.setImageBitmap(OneFrame.loadBitmapFromAssets(context, folder + names[position]));
        return imageView;
    }

    /** A grid cell: the recycled view, or a new full-width ImageView of the given height in dp. */
    public static ImageView cell(Context context, View convertView, int heightDp, ImageView.ScaleType scaleType) {
        // A recycled cell keeps its earlier height and scale type; this holds within one grid
        // because each adapter passes constants.
        if (convertView != null)
            return (ImageView) convertView;
        ImageView imageView = new ImageView(context);
        // dp to pixels: 100 dp at density 2 is 200 px, and the cast truncates any fraction.
        int height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(scaleType);
        return imageView;
    }
}
