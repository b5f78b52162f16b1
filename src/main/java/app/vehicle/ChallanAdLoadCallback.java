/*
 * Load callback for the interstitial of ChallanFetchTask. It works with ChallanAdDismissCallback,
 * which clears the same field once the ad is shown.
 */
package app.vehicle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the task's interstitial in step with loading: the ad on success, null on failure.
 */
public final class ChallanAdLoadCallback extends InterstitialAdLoadCallback {
    public final ChallanFetchTask owner;

    public ChallanAdLoadCallback(ChallanFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Null afterwards means no ad is ready; a failure also discards any ad from an earlier
        // load.
        owner.interstitial = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        owner.interstitial = interstitialAd;
    }
}
