package app.listeners;

import bratanix.info.detailappvahan.LicenseInfoActivity;

/**
 * Keeps activity.interstitialAd in step with loading.
 */
public final class LicenseInterstitialCallback extends p3.b_2 {
    public final LicenseInfoActivity activity;

    @Override
    public final void b(f3.j_2 loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c(Object obj) {
        // Throws ClassCastException if the object is not a p3.a_2.
        p3.a_2 interstitialAd = (p3.a_2) obj;
        this.activity.interstitialAd = interstitialAd;
    }

    public LicenseInterstitialCallback(LicenseInfoActivity licenseInfoActivity) {
        super();
        this.activity = licenseInfoActivity;
    }
}
