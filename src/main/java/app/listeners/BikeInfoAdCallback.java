package app.listeners;

import bratanix.info.detailappvahan.BikeInfoFinalActivity;

public final class BikeInfoAdCallback extends androidx.activity.result.d_2 {
    public final BikeInfoFinalActivity activity;

    @Override
    public final void c() {
        // Only c acts, clearing interstitialAd. a and b are empty.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    public BikeInfoAdCallback(final BikeInfoFinalActivity activity) {
        super();
        this.activity = activity;
    }
}
