/*
 * Click handler for MainActivity buttons that posts the real action 250 ms later instead of
 * running it inside onClick. Type 0 posts DelayedActionRunnable type 0 on the handler for
 * dancersTrendBtn. Any other type posts DeferredActionRunnable type 0 on the handler for
 * petrolPumpBtn.
 */
package app.listeners;

import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;

public final class DelayedNavigationClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public DelayedNavigationClickListener(final MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                HandlerHelper.handlerFor(activity, activity.dancersTrendBtn).postDelayed(new DelayedActionRunnable(0, activity), 250L);
                break;
            }

            default: {
                HandlerHelper.handlerFor(activity, activity.petrolPumpBtn).postDelayed(new DeferredActionRunnable(0, activity), 250L);
                break;
            }
        }
    }
}
