package app.listeners;

import bratanix.info.detailappvahan.VehicleResaleValueDetailActivity;

// Clears VehicleResaleValueDetailActivity.interstitialAd in c().
public final class ResaleValueDetailCallback extends androidx.activity.result.d_2 {
    private final VehicleResaleValueDetailActivity activity;

    public ResaleValueDetailCallback(VehicleResaleValueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    /**
     * Only c() changes state, by dropping the activity's interstitialAd reference. a() and b() do
     * nothing.
     */
    @Override
    public final void c() {
        activity.interstitialAd = null;
    }
}
