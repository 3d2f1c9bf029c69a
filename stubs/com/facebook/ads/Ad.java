// Stand-in for the ad service's SDK (no network, an ad never loads): see README.
package com.facebook.ads;

/** Stand-in: what an ad listener is told about. */
public interface Ad {
}
