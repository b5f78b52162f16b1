package app.listeners;

import androidx.activity.result.d_2;

import bratanix.info.detailappvahan.LicenseInfoActivity;

/**
 * Only c() acts: it clears the activity's interstitial reference. a() and b() do nothing.
 */
public final class LicenseAdCallback extends d_2 {
    public final LicenseInfoActivity activity;

    public LicenseAdCallback(LicenseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
        this.activity.interstitialAd = null;
    }
}
