package app.listeners;

import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

public final class SubManagerAdCallback extends androidx.activity.result.d_2 {
    public final VehicleExpenseSubManagerActivity activity;

    @Override
    public final void c() {
        // This sets interstitialAd back to null. a and b do nothing.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    public SubManagerAdCallback(final VehicleExpenseSubManagerActivity activity) {
        super();
        this.activity = activity;
    }
}
