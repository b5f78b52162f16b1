/*
 * Turns a tap on either the RTO info button or the car dealer button of MainActivity into a
 * deferred task, so the click returns at once and the work runs on the looper later.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import util.HandlerHelper;

/**
 * Click listener for two buttons. Mode 0 schedules the RTO info action and any other mode
 * schedules the car dealer action, each 250 ms later on that button's handler.
 */
public final class RtoInfoCarDealerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public RtoInfoCarDealerClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // DelayedLaunchRunnable gets mode 1 here. The RTO exam listener uses mode 0 of the
                // same class and sets the exam flag first.
                HandlerHelper.handlerFor(mainActivity, mainActivity.rtoInfoBtn).postDelayed(new DelayedLaunchRunnable(mainActivity, 1), 250);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                HandlerHelper.handlerFor(mainActivity2, mainActivity2.carDealerBtn).postDelayed(new MainActionTask(0, mainActivity2), 250);
                return;
        }
    }
}
