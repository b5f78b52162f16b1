package app.vehicle;

public final class DismissCallback extends androidx.activity.result.d_2 {
    public final ChallanFetchTask owner;

    public DismissCallback(ChallanFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    /**
     * Only c() acts, clearing the task's interstitial; a() and b() ignore their events.
     */
    @Override
    public final void c() {
        owner.interstitial = null;
    }
}
