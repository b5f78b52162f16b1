/*
 * Defers taps on the RTO signs and VIP number buttons of MainActivity to runnables posted on each
 * button's own handler, so the tap returns before the work starts.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import util.HandlerHelper;

/**
 * Kind 0 acts for rtoSignsBtn and any other kind for vipNumberBtn. Each runnable runs 250 ms after
 * the tap.
 */
public final class RtoSignsVipNumberClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public RtoSignsVipNumberClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // RtoSignsPoliceStationRunnable in mode 0 opens the RTO symbols screen.
                HandlerHelper.handlerFor(mainActivity, mainActivity.rtoSignsBtn).postDelayed(new RtoSignsPoliceStationRunnable(mainActivity, 0), 250L);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // InsuranceVipNumberLinkRunnable is built with a fixed mode 1, not with this
                // listener's kind.
                HandlerHelper.handlerFor(mainActivity2, mainActivity2.vipNumberBtn).postDelayed(new InsuranceVipNumberLinkRunnable(mainActivity2, 1), 250L);
                return;
        }
    }
}
