/*
 * Receives the result of the InterstitialAd.load call made in the TrendingVehicleLookupTask
 * constructor and writes it into that task's interstitialAd field. The fill methods read this
 * field when the lookup ends, so a load that failed or has not finished means no ad is shown.
 */
package app.vehicle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the task's interstitialAd in step with the load result: the ad on success, null on
 * failure.
 */
public final class TrendingAdLoadCallback extends InterstitialAdLoadCallback {
    public final TrendingVehicleLookupTask owner;

    public TrendingAdLoadCallback(TrendingVehicleLookupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        owner.interstitialAd = interstitialAd;
    }
}
