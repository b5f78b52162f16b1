/*
 * Delays a MainActivity button's action by posting a runnable on the Handler that HandlerHelper
 * gives for that button, instead of acting inside the click.
 */
package app.listeners;

import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;

// MainActivity click handlers that post a delayed action via HandlerHelper,
// selected by `type`:
//   0 → DeferredActionRunnable for actorTrendBtn
//   other → OpenPlayStoreRunnable for carWashBtn
public final class ActorCarWashClickListener implements View.OnClickListener {
    private final int type;
    private final MainActivity activity;

    public ActorCarWashClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both actions run 250 ms after the tap, on the Handler HandlerHelper returns for the
        // tapped button.
        switch (type) {
            case 0: {
                MainActivity activity = this.activity;
                // DeferredActionRunnable gets 1 as its first argument. Every tap posts a new
                // runnable, so two quick taps run the action twice.
                HandlerHelper.handlerFor(activity, activity.actorTrendBtn)
                        .postDelayed(
                                new DeferredActionRunnable(1, activity),
                                250L);
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // The car wash branch follows the same pattern, but OpenPlayStoreRunnable takes
                // only the activity.
                HandlerHelper.handlerFor(activity, activity.carWashBtn)
                        .postDelayed(
                                new OpenPlayStoreRunnable(activity),
                                250L);
                break;
            }
        }
    }
}
