/*
 * Handles two MainActivity buttons, chosen by mode. The calculator button starts its screen
 * straight away. The police station button hands its work to a runnable posted on the handler
 * HandlerHelper returns for policeStationBtn.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MileageCalculatorActivity;

/**
 * Mode 0 opens MileageCalculatorActivity at once. Any other mode posts RtoSignsPoliceStationRunnable in mode 1
 * on modeOptionView to run 250 ms later.
 */
public final class MileagePoliceStationClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // MainActivity is a Context, so it both starts the explicit intent and serves as
                // its source.
                final Context activity = this.activity;
                activity.startActivity(new Intent(activity, MileageCalculatorActivity.class));
                return;
            }
            default: {
                final MainActivity activity2 = this.activity;
                // The runnable always gets mode 1, whatever non-zero mode this listener has.
                HandlerHelper.handlerFor(activity2, activity2.policeStationBtn).postDelayed(new RtoSignsPoliceStationRunnable(activity2, 1), 250L);
                return;
            }
        }
    }

    public MileagePoliceStationClickListener(final MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
