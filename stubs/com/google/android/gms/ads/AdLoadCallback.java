/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt. Every load reports "no fill".
 */
package com.google.android.gms.ads;

/** Told how a full-screen ad load ended. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
