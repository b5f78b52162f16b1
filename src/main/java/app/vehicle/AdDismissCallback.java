package app.vehicle;

/**
 * Only c() acts: it drops the task's ad reference. a() and b() do nothing.
 */
public final class AdDismissCallback extends androidx.activity.result.d_2
{
    public final VehicleInfoLoader task;
    
    public AdDismissCallback(final VehicleInfoLoader task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final void b() {
    }
    
    @Override
    public final void c() {
        this.task.interstitialAd = null;
    }
}
