/*
 * Interstitial ad load callback that keeps the vehicle detail activity's fullScreenAd field in
 * step with the latest load outcome; after a failed load, the field no longer refers to any
 * earlier ad.
 */
package app.listeners;

import bratanix.info.detailappvahan.VehicleDetailActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * onAdFailedToLoad sets the activity's fullScreenAd to null. onAdLoaded stores its argument there.
 */
public final class VehicleAdCallback extends InterstitialAdLoadCallback {
    public final VehicleDetailActivity activity;

    public VehicleAdCallback(VehicleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.fullScreenAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.fullScreenAd = ad;
    }
}
