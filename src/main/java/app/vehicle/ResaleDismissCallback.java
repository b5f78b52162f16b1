package app.vehicle;

public final class ResaleDismissCallback extends androidx.activity.result.d_2 {
    public final VehicleInfoLoadTask owner;

    public ResaleDismissCallback(VehicleInfoLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    /**
     * Only c() acts; it nulls interstitialAd, and a() and b() ignore their events.
     */
    @Override
    public final void c() {
        owner.interstitialAd = null;
    }
}
