// Stand-in for the ad SDK's AdRequest, written for this app; no ad service is reached.
package com.google.android.gms.ads;

/** A request for one ad; it carries nothing. */
public final class AdRequest {
  private AdRequest() {
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
