/*
 * Each load returns a new loader carrying the path, so the shared instance never changes. into
 * decodes on the calling thread and sets a null bitmap when there is no path or the file does not
 * decode.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Decodes an image file into an ImageView: ImageLoader.instance.with(context).load(path).into(view). */
public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader(null);

    public final String path;

    public ImageLoader(String path) {
        this.path = path;
    }

    public ImageLoader with(Context context) {
        return this;
    }

    public ImageLoader load(String path) {
        return new ImageLoader(path);
    }

    public void into(ImageView view) {
        view.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }
}
