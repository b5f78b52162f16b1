package app.listeners;

import androidx.activity.result.d_2;

import bratanix.info.detailappvahan.LicenseDetailActivity;

/**
 * Clears the activity's interstitial in c, while a and b do nothing.
 */
public final class LicenseResultCallbackImpl extends d_2 {
    public final LicenseDetailActivity activity;

    public LicenseResultCallbackImpl(LicenseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        // The shown ad cannot be reused.
        activity.interstitialAd = null;
    }
}
