/*
 * Stores the result of an interstitial ad load on the LicenseInfoActivity it was made for: the
 * loaded ad on success, and null on failure.
 */
package app.listeners;

import bratanix.info.detailappvahan.LicenseInfoActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class LicenseInterstitialCallback extends InterstitialAdLoadCallback {
    public final LicenseInfoActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The field is set to null on failure, so it never keeps an ad from an earlier successful
        // load.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }

    public LicenseInterstitialCallback(LicenseInfoActivity licenseInfoActivity) {
        super();
        this.activity = licenseInfoActivity;
    }
}
