/*
 * Wraps a kind code and a target object for run(), which callers post to the UI thread with
 * runOnUiThread. Only kind 2 acts: it casts target to TrendingVehicleLookupTask and uses that
 * task's loadingDialog and activity, so the two constructor arguments must be given as a matching
 * pair.
 */
package app.vehicle;

import android.app.AlertDialog;

import app.strings.StringDecoder;
/**
 * Switch-dispatch Runnable. Kind 2 runs on the UI thread when a trending-item lookup
 * (TrendingVehicleLookupTask) fails: like ShowErrorDialog for VehicleInfoLoader, it closes the
 * loading dialog and shows an alert whose positive button opens the fallback page in a Custom Tab
 * and whose negative button only closes it, with the texts ShowErrorDialog shows. Kind 1, which
 * SpeedometerCngPumpClickListener posts with a MainActivity, does nothing.
 */
public final class ShowTrendingErrorDialog implements Runnable {
    public final int kind;
    public final Object target;

    public ShowTrendingErrorDialog(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                TrendingVehicleLookupTask task = (TrendingVehicleLookupTask) this.target;
                // Dismissing first removes the fullscreen, non-cancelable loading dialog, which
                // would otherwise stay over the alert.
                task.loadingDialog.dismiss();
                new AlertDialog.Builder(task.activity).setMessage(StringDecoder.decode(-87440057572704L)).setPositiveButton(StringDecoder.decode(-87641921035616L), new TrendingCustomTabListener(task)).setNegativeButton(StringDecoder.decode(-87680575741280L), new DismissDialogListener()).show();
                return;
            }
            default:
                return;
        }
    }
}
