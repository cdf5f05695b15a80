// Stand-in for the ad SDK's AdListener, written for this app; no ad service is reached.
package com.google.android.gms.ads;

/** Told when an ad has loaded. */
public abstract class AdListener {
  public void onAdLoaded() {
  }
}
