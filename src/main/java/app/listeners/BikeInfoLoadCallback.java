/*
 * Keeps BikeInfoFinalActivity.interstitialAd in step with the latest load result.
 * BikeInfoAdCallback clears the same field once the ad is shown, so the field holds an ad only
 * between a successful load and its display.
 */
package app.listeners;

import bratanix.info.detailappvahan.BikeInfoFinalActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * onAdFailedToLoad clears interstitialAd on an error. onAdLoaded stores the received ad.
 */
public final class BikeInfoLoadCallback extends InterstitialAdLoadCallback {
    public final BikeInfoFinalActivity activity;

    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        // A failure also discards any ad that an earlier successful load stored.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }

    public BikeInfoLoadCallback(final BikeInfoFinalActivity activity) {
        super();
        this.activity = activity;
    }
}
