/*
 * Load callback for an interstitial ad on ChallanDetailActivity. It writes mInterstitialAd on the
 * activity directly, so the last load to finish decides the field's value.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import bratanix.info.detailappvahan.ChallanDetailActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * On success, stores the loaded ad on the activity. On failure, sets it to null.
 */
public final class ChallanDetailAdLoadCallback extends InterstitialAdLoadCallback {
    public final ChallanDetailActivity activity;

    public ChallanDetailAdLoadCallback(ChallanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failure also clears any ad stored by an earlier load, so a null check on the field
        // shows that no ad is ready.
        this.activity.mInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.mInterstitialAd = interstitialAd;
    }
}
