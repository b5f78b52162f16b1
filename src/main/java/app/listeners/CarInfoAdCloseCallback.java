package app.listeners;

import bratanix.info.detailappvahan.CarInfoFinalActivity;

public final class CarInfoAdCloseCallback extends androidx.activity.result.d_2 {
    public final CarInfoFinalActivity activity;

    public CarInfoAdCloseCallback(CarInfoFinalActivity carInfoFinalActivity) {
        this.activity = carInfoFinalActivity;
    }

    public final void a() {
    }

    public final void b() {
    }

    /**
     * Only c drops the reference. a and b leave interstitialAd set.
     */
    public final void c() {
        this.activity.interstitialAd = null;
    }
}
