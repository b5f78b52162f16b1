/*
 * Serves two MainActivity buttons by posting a newly made runnable on the Handler that
 * HandlerHelper returns for the matching button, so the action runs after the click has returned.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import util.HandlerHelper;

/**
 * Kind 0 acts for actressTrendBtn and any other kind for chargingStationBtn. Both runnables are
 * posted with a 250 ms delay.
 */
public final class ActressChargingStationClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ActressChargingStationClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // OpenActressTrendRunnable takes 1 and then the activity, and
                // VehicleInfoChargingStationRunnable takes them the other way round, so each call
                // must match its own constructor.
                HandlerHelper.handlerFor(mainActivity, mainActivity.actressTrendBtn).postDelayed(new OpenActressTrendRunnable(1, mainActivity), 250L);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                HandlerHelper.handlerFor(mainActivity2, mainActivity2.chargingStationBtn).postDelayed(new VehicleInfoChargingStationRunnable(mainActivity2, 1), 250L);
                return;
        }
    }
}
