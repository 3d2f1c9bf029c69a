package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * What the screens share: My Creation's list of saved images, and the image the editor saved
 * last, which the share screen shows and sends.
 */
public final class ImageStore {
    /**
     * These are static fields, so they hold across screens for as long as the process lives.
     */
    public static ArrayList<String> images = new ArrayList<String>();
    public static String currentImage;
    public static File shareFile;
}
