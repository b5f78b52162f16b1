/*
 * Dispatches a MainActivity button tap by mode. One path goes through PermissionRequester, whose
 * answer reaches SpeedometerPermissionListener. The other schedules a ShowTrendingErrorDialog.
 */
package app.listeners;

import android.view.View;

import app.permissions.PermissionRequester;
import app.strings.StringDecoder;
import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;

import app.vehicle.ShowTrendingErrorDialog;

/**
 * Mode 0 asks for a permission and hands the result to SpeedometerPermissionListener. Any other
 * mode posts a task on menuOptionView to run 250 ms after the click.
 */
public final class SpeedometerCngPumpClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final MainActivity activity = this.activity;
                // When the permission is already held, PermissionRequester calls the listener at
                // once, before request returns. Otherwise the listener fires only after the
                // activity forwards onRequestPermissionsResult to
                // PermissionRequester.handleResult.
                PermissionRequester.request(activity, new String[]{StringDecoder.decode(-59333791587680L)}, new SpeedometerPermissionListener(activity));
                return;
            }
            default: {
                final MainActivity activity2 = this.activity;
                // The handler comes from cngPumpBtn, and ShowTrendingErrorDialog is built with
                // kind 1 and the activity.
                HandlerHelper.handlerFor(activity2, activity2.cngPumpBtn).postDelayed(new ShowTrendingErrorDialog(1, activity2), 250L);
                return;
            }
        }
    }

    public SpeedometerCngPumpClickListener(final MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
