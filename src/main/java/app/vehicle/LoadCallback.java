package app.vehicle;

/**
 * Keeps the task's interstitial in step with loading: the ad on success, null on failure.
 */
public final class LoadCallback extends p3.b_2 {
    public final ChallanFetchTask owner;

    public LoadCallback(ChallanFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void b(f3.j_2 adError) {
        owner.interstitial = null;
    }

    @Override
    public final void c(Object obj) {
        p3.a_2 interstitialAd = (p3.a_2) obj;
        owner.interstitial = interstitialAd;
    }
}
