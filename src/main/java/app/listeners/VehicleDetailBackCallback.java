package app.listeners;

import androidx.activity.result.d_2;
import bratanix.info.detailappvahan.VehicleDetailActivity;

/**
 * Callback whose only effect is in c(), which clears the activity's full-screen ad reference.
 */
public final class VehicleDetailBackCallback extends d_2 {

    public final VehicleDetailActivity activity;

    public VehicleDetailBackCallback(final VehicleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        activity.fullScreenAd = null;
    }

    @Override
    public void a() {
    }
}
