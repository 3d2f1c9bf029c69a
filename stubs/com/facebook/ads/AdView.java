// Stand-in for the ad service's SDK (no network, an ad never loads): see README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in: an empty banner view; loading tells the listener given in its config, if any, that no ad came. */
public class AdView extends View implements Ad {
    public final String placementId;
    public final AdSize adSize;
    public AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /** Keeps a banner's height for the ad, whatever room the container offers. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                (int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd() {
        // Fails at once, inside the call; the SDK loads over the network and reports later.
        if (listener != null)
            listener.onError(this, "No ad service");
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        loadAd();
    }

    /** Lets go of the listener and, through it, the screen that made it. */
    public void destroy() {
        listener = null;
    }

    public static class LoadConfigBuilder {
        public AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        public final AdListener listener;

        public AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
