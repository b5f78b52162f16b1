/*
 * Handles taps on two MainActivity buttons, chosen by type. The work is deferred by 250 ms through
 * the handler that HandlerHelper gives for the tapped button, so onClick itself only schedules a
 * runnable and returns.
 */
package app.listeners;

import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;

/**
 * Click listener that posts a menu or challan action 250 ms later through a handler tied to a main
 * activity view.
 */
public final class SingersChallanClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public SingersChallanClickListener(final MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 posts UsedBikeSingersTrendRunnable with argument 1. Any other value posts
        // OpenChallanRunnable.
        switch (type) {
            // Type 0 uses the handler for singersTrendBtn. Mode 1 makes
            // UsedBikeSingersTrendRunnable open TrendingInformationActivity rather than the custom
            // tab.
            case 0: {
                MainActivity activity = this.activity;
                HandlerHelper.handlerFor(activity, activity.singersTrendBtn).postDelayed(new UsedBikeSingersTrendRunnable(activity, 1), 250L);
                break;
            }

            // Negative type values also land here and use the handler for challanInfoBtn.
            default: {
                MainActivity activity = this.activity;
                HandlerHelper.handlerFor(activity, activity.challanInfoBtn).postDelayed(new OpenChallanRunnable(activity), 250L);
                break;
            }
        }
    }
}
