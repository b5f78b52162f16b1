/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt. Every load reports "no fill".
 */
package com.google.android.gms.ads;

/** Told of ad events; a load through an AdLoader ends in onAdFailedToLoad. */
public abstract class AdListener {

    /**
     * The SDK's AdListener also has onAdLoaded, onAdOpened, onAdClosed, onAdClicked and
     * onAdImpression; this stub keeps only the failure callback.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
