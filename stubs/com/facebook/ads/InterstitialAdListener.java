// Stand-in for the ad service's SDK (no network, an ad never loads): see README.
package com.facebook.ads;

/** Stand-in: the listener of a full-screen ad. */
public interface InterstitialAdListener extends AdListener {
}
