package app.listeners;

import bratanix.info.detailappvahan.BikeInfoFinalActivity;

/**
 * b clears interstitialAd on an error. c stores the received object, which must be a p3.a_2 or the
 * cast throws.
 */
public final class BikeInfoLoadCallback extends p3.b_2 {
    public final BikeInfoFinalActivity activity;

    @Override
    public final void b(final f3.j_2 adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c(final Object interstitialAd) {
        this.activity.interstitialAd = (p3.a_2) interstitialAd;
    }

    public BikeInfoLoadCallback(final BikeInfoFinalActivity activity) {
        super();
        this.activity = activity;
    }
}
