/*
 * Click handler for two MainActivity buttons. Mode 0 starts LoanCalculatorActivity at once. Any
 * other mode posts MainActivityFallbackRunnable with code 0, delayed 250 ms, on the Handler that
 * HandlerHelper returns for bankBtn.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.LoanCalculatorActivity;
import bratanix.info.detailappvahan.MainActivity;

/**
 * Mode 0 opens the loan calculator. Any other value posts DelayedActionRunnable in mode 0 to the
 * handler that HandlerHelper returns for bankBtn.
 */
public final class LoanCalculatorBankClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 is distinct, and all other values, negatives included, take
     * the delayed branch.
     */
    public final int mode;
    public final MainActivity activity;

    public LoanCalculatorBankClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                MainActivity activity = this.activity;
                Intent intent = new Intent(activity, LoanCalculatorActivity.class);
                activity.startActivity(intent);
                break;
            }
            default: {
                // bankBtn must already be set on the activity, because it is passed to
                // HandlerHelper to pick the Handler.
                MainActivity activity = this.activity;
                // The action runs 250 ms after the click, not during it.
                HandlerHelper.handlerFor(
                        activity, activity.bankBtn).postDelayed(
                        new MainActivityFallbackRunnable(0,
                                activity), 250L);
                break;
            }
        }
    }
}
