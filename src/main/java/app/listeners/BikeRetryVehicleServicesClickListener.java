/*
 * Click listener for two MainActivity actions: kind 0 starts a new BikeInfoTask at once, and other
 * kinds post an InsuranceServicesTabRunnable after 250 ms.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import util.HandlerHelper;

public final class BikeRetryVehicleServicesClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public BikeRetryVehicleServicesClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The empty String array means execute passes no parameters to the task.
                MainActivity mainActivity = this.activity;
                // A new BikeInfoTask is built per click because an AsyncTask instance can execute only
                // once.
                mainActivity.new BikeInfoTask().execute(new String[0]);
                break;
            default:
                // The Handler comes from HandlerHelper for vehicleServicesBtn. The runnable takes
                // the activity first and then 1.
                mainActivity = this.activity;
                // Any other kind posts action 1 with a 250 ms delay on the handler for
                // shortcutBtn.
                HandlerHelper.handlerFor(mainActivity, mainActivity.vehicleServicesBtn)
                        .postDelayed(new InsuranceServicesTabRunnable(mainActivity, 1), 250L);
                break;
        }
    }
}
