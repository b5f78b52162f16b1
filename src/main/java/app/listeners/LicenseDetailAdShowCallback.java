/*
 * Full-screen callback for the license detail interstitial. Of its three events, only showing
 * acts: it sets the activity's interstitialAd field to null.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import bratanix.info.detailappvahan.LicenseDetailActivity;

/**
 * Clears the activity's interstitial once the ad shows, while the other two do nothing.
 */
public final class LicenseDetailAdShowCallback extends FullScreenContentCallback {
    public final LicenseDetailActivity activity;

    public LicenseDetailAdShowCallback(LicenseDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismissal and a failure to show both leave interstitialAd unchanged, so the field is cleared
     * when the ad is displayed, not when it closes.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The shown ad cannot be reused.
        activity.interstitialAd = null;
    }
}
