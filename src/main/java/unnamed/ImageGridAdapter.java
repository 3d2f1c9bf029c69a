/*
 * Turns the list of saved file paths into grid cells, decoding each file from disk at bind time
 * through ImageLoader. The list is kept by reference, so later changes to it show once the adapter
 * is told its data changed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** My Creation's grid: one cell per saved image file. */
public class ImageGridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> paths;

    public ImageGridAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are 150 dp high and centre-cropped, unlike the 100 dp fit-centred asset
        // thumbnails.
        ImageView imageView = FrameThumbAdapter.cell(context, convertView, 150, ImageView.ScaleType.CENTER_CROP);
        ImageLoader.instance.with(context).load(paths.get(position)).into(imageView);
        return imageView;
    }
}
