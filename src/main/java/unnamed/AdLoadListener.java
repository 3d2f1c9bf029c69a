package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * The one ad listener of every screen, banner and interstitial alike: a failed load is logged under
 * the screen's name.
 */
public class AdLoadListener implements InterstitialAdListener {
    public final Activity activity;

    public AdLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, String message) {
        // The tag is the screen's class name relative to the package, so the log tells screens
        // apart.
        Log.w(activity.getLocalClassName(), "Ad not loaded: " + message);
    }
}
