// Stand-in for the ad service's SDK (no network, an ad never loads): see README.
package com.facebook.ads;

/** Stand-in: told why an ad did not load. */
public interface AdListener {
    /**
     * The SDK passes an AdError here, not a String.
     */
    void onError(Ad ad, String message);
}
