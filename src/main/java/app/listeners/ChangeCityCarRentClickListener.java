/*
 * Routes a click on one of two MainActivity buttons by the action code fixed at construction.
 * Action 0 replaces MainActivity with CityListActivity at once. Any other value hands the work to
 * CallbackRunnable through a handler obtained for carRentBtn, so it runs after the click returns.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import util.HandlerHelper;

import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.MainActivity;

/**
 * Click handler for two MainActivity buttons, chosen by action.
 */
public final class ChangeCityCarRentClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; only 0 is singled out, and every other value takes the same delayed
     * branch.
     */
    public final int action;
    public final MainActivity activity;

    public ChangeCityCarRentClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The explicit intent targets CityListActivity directly, so no other app can
                // resolve it.
                Intent secondIntent = new Intent(activity, CityListActivity.class);
                activity.startActivity(secondIntent);
                // Finishing removes MainActivity from the back stack, so back from the city list
                // does not return here.
                activity.finish();
                return;
            default:
                MainActivity mainActivity = activity;
                // Any action other than 0 schedules CallbackRunnable with action 1 after 250 ms.
                HandlerHelper.handlerFor(mainActivity, mainActivity.carRentBtn).postDelayed(new CallbackRunnable(mainActivity, 1), 250L);
        }
    }
}
