/*
 * A full-screen ad callback tied to one LicenseInfoActivity, used so the activity's ad field can
 * be released once the ad appears.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import bratanix.info.detailappvahan.LicenseInfoActivity;

/**
 * Only onAdShowedFullScreenContent() acts: it clears the activity's interstitial reference.
 */
public final class LicenseAdCallback extends FullScreenContentCallback {
    public final LicenseInfoActivity activity;

    public LicenseAdCallback(LicenseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Clearing the field when the ad appears means a later null check finds no ad, so the same
        // interstitial is not shown twice.
        this.activity.interstitialAd = null;
    }
}
