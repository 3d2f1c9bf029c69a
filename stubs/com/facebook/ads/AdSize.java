// Stand-in for the ad service's SDK (no network, an ad never loads): see README.
package com.facebook.ads;

/** Stand-in: a banner's height in dp. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
