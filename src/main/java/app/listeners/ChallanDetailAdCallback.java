package app.listeners;

import bratanix.info.detailappvahan.ChallanDetailActivity;

public final class ChallanDetailAdCallback extends androidx.activity.result.d_2 {
    public final ChallanDetailActivity activity;

    @Override
    public final void c() {
        // Only c has an effect: it sets mInterstitialAd back to null. a and b are empty.
        this.activity.mInterstitialAd = null;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    public ChallanDetailAdCallback(final ChallanDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
