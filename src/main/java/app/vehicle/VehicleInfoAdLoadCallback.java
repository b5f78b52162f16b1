/*
 * Delivers the outcome of an interstitial load into a VehicleInfoLoader's interstitialAd field,
 * the same field that VehicleInfoAdDismissCallback clears once the ad has been shown.
 */
package app.vehicle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded interstitial on the task. A failed load sets the field to null, so no earlier ad
 * stays held.
 */
public final class VehicleInfoAdLoadCallback extends InterstitialAdLoadCallback
{
    public final VehicleInfoLoader task;
    
    public VehicleInfoAdLoadCallback(final VehicleInfoLoader task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        // Overwrites whatever ad the task held before, so the newest load wins.
        this.task.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.task.interstitialAd = null;
    }

}
