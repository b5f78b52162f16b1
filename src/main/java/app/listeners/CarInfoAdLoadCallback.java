/*
 * Stores the outcome of an interstitial ad load on the given CarInfoFinalActivity's interstitialAd
 * field. A loaded ad replaces the field, and a failed load sets it to null, so a null field means
 * no ad is held.
 */
package app.listeners;

import bratanix.info.detailappvahan.CarInfoFinalActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class CarInfoAdLoadCallback extends InterstitialAdLoadCallback {
    public final CarInfoFinalActivity activity;

    public CarInfoAdLoadCallback(CarInfoFinalActivity activity) {
        this.activity = activity;
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.interstitialAd = null;
    }

    /**
     * Keeps the loaded ad for later display.
     */
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }
}
