/*
 * Load callback for an interstitial ad on the license detail screen. Each load outcome is written
 * to the activity's interstitialAd field, which afterwards holds either a ready ad or null.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import bratanix.info.detailappvahan.LicenseDetailActivity;

/**
 * Keeps the loaded interstitial on the activity for later display; a failed load clears it.
 */
public final class LicenseDetailAdLoadCallback extends InterstitialAdLoadCallback {
    public final LicenseDetailActivity activity;

    public LicenseDetailAdLoadCallback(LicenseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Replaces any ad the activity held before.
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Null marks that no ad is ready to show.
        activity.interstitialAd = null;
    }
}
