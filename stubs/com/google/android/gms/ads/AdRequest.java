/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt. Every load reports "no fill".
 */
package com.google.android.gms.ads;

/** The ad request a load is made with; the stand-in carries no targeting. */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
