/*
 * Click listener for two MainActivity buttons. onClick only schedules work and returns, so the
 * screen or link opens 250 ms after the tap.
 */
package app.listeners;

import android.view.View;

import util.HandlerHelper;

import bratanix.info.detailappvahan.MainActivity;

/**
 * tab 0 schedules VehicleInfoChargingStationRunnable from the vehicle info button; any other value schedules
 * InsuranceVipNumberLinkRunnable from the commercial insurance button.
 */
public final class VehicleInfoInsuranceClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int tab;

    public VehicleInfoInsuranceClickListener(MainActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (tab) {
            case 0:
                // Tab 0 posts mode 0 of VehicleInfoChargingStationRunnable, which starts
                // VehicleInfoActivity.
                MainActivity mainActivity = activity;
                // Both paths wait 250 ms through a handler bound to the tapped button.
                HandlerHelper.handlerFor(mainActivity, mainActivity.vehicleInfoBtn).postDelayed(new VehicleInfoChargingStationRunnable(mainActivity, 0), 250L);
                return;
            default:
                // Every other tab value, negatives included, lands here, and
                // InsuranceVipNumberLinkRunnable is given mode 0.
                MainActivity mainActivity2 = activity;
                HandlerHelper.handlerFor(mainActivity2, mainActivity2.commercialInsuranceBtn).postDelayed(new InsuranceVipNumberLinkRunnable(mainActivity2, 0), 250L);
        }
    }
}
