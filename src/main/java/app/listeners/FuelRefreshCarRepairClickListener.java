/*
 * Click handler shared by two MainActivity buttons, chosen by type. Type 0 refreshes fuel prices.
 * It treats petrolProgress visibility as a busy flag, checks isNetworkAvailable, and only then
 * starts a FuelPriceTask on the thread pool; each refusal shows its own toast. Every other type
 * hands off to StoreLinkRunnable in mode 1 after a 250 ms delay.
 */
package app.listeners;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;
import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;

// Two MainActivity click handlers, selected by `type`:
//   0 → starts MainActivity.FuelPriceTask when petrolProgress is hidden and the network is available
//   other → posts a delayed StoreLinkRunnable for the car repair button
public final class FuelRefreshCarRepairClickListener implements View.OnClickListener {
    /**
     * Read on every click: 0 is the fuel button and any other value is the car repair button.
     */
    private final int type;
    private final MainActivity activity;

    /**
     * For type 0, petrolProgress must be non-null on the activity, because its visibility is read
     * on every click.
     */
    public FuelRefreshCarRepairClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MainActivity activity = this.activity;
                // A visible petrolProgress counts as a fetch already in progress, so a second tap
                // only shows a toast and never starts a second FuelPriceTask.
                if (activity.petrolProgress.getVisibility()
                        == View.VISIBLE) {
                    Toast.makeText(activity,
                                    StringDecoder.decode(-61111908048224L),
                                    Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // Checked only when no fetch shows as busy, so the offline toast never appears
                    // while petrolProgress is visible.
                    if (activity.isNetworkAvailable()) {
                        // THREAD_POOL_EXECUTOR runs this task in parallel with other AsyncTasks
                        // instead of queuing it behind them on the default serial executor.
                        activity.new FuelPriceTask()
                                .executeOnExecutor(
                                        AsyncTask.THREAD_POOL_EXECUTOR,
                                        new String[0]);
                    } else {
                        Toast.makeText(activity,
                                        StringDecoder.decode(-61172037590368L),
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // StoreLinkRunnable with mode 1 runs 250 ms after the tap, on the Handler that
                // HandlerHelper returns for carRepairBtn.
                HandlerHelper.handlerFor(activity, activity.carRepairBtn)
                        .postDelayed(
                                new StoreLinkRunnable(activity, 1),
                                250L);
                break;
            }
        }
    }
}
