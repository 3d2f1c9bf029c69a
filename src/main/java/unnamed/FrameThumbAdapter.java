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
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = (int) (100 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageBitmap(OneFrame.loadBitmapFromAssets(context, folder + names[position]));
        return imageView;
    }
}
