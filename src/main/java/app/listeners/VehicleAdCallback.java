package app.listeners;

import bratanix.info.detailappvahan.VehicleDetailActivity;

import f3.j_2;
import p3.a_2;
import p3.b_2;

/**
 * b sets the activity's fullScreenAd to null. c stores its argument there, cast to a_2.
 */
public final class VehicleAdCallback extends b_2 {
    public final VehicleDetailActivity activity;

    public VehicleAdCallback(VehicleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(j_2 error) {
        this.activity.fullScreenAd = null;
    }

    @Override
    public final void c(Object object) {
        a_2 ad = (a_2)object;

        this.activity.fullScreenAd = ad;
    }
}
