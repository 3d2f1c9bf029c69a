package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.es.loveframe.OneFrame;

/**
 * The client of the editor's media scanner connection (OneFrame.mediaScanner): once connected it
 * scans the saved file, and it disconnects when that scan completes.
 */
public class ScanCompletedListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final OneFrame frame;
    public final String path;

    public ScanCompletedListener(Context context, String path) {
        // The context must be the OneFrame editor, or the cast throws.
        this.frame = (OneFrame) context;
        this.path = path;
    }

    @Override
    public void onMediaScannerConnected() {
        frame.mediaScanner.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnects after the one scan this client asks for.
        frame.mediaScanner.disconnect();
    }
}
