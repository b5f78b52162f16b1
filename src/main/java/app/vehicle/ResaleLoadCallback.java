package app.vehicle;

/**
 * Keeps the task's interstitialAd in step with the load result: the ad on success, null on
 * failure.
 */
public final class ResaleLoadCallback extends p3.b_2 {
    public final VehicleInfoLoadTask owner;

    public ResaleLoadCallback(VehicleInfoLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void b(f3.j_2 adError) {
        owner.interstitialAd = null;
    }

    @Override
    public final void c(Object obj) {
        p3.a_2 interstitialAd = (p3.a_2) obj;
        owner.interstitialAd = interstitialAd;
    }
}
