package app.listeners;

import bratanix.info.detailappvahan.CarInfoFinalActivity;

public final class CarInfoAdLoadCallback extends p3.b_2 {
    public final CarInfoFinalActivity activity;

    public CarInfoAdLoadCallback(CarInfoFinalActivity carInfoFinalActivity) {
        this.activity = carInfoFinalActivity;
    }

    /**
     * Clears the stored reference, so interstitialAd may be null and must be checked before use.
     */
    public final void b(f3.j_2 error) {
        this.activity.interstitialAd = null;
    }

    /**
     * obj must be a p3.a_2, or the cast throws ClassCastException.
     */
    public final void c(Object obj) {
        this.activity.interstitialAd = (p3.a_2) obj;
    }
}
