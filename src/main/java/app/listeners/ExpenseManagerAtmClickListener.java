/*
 * Click handler for two MainActivity buttons, chosen by kind. Kind 0 starts
 * VehicleExpenseManagerActivity at once. Every other kind hands off to StoreLinkRunnable in mode
 * 0, posted 250 ms later on the Handler that HandlerHelper returns for atmBtn.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

import util.HandlerHelper;

/**
 * With kind 0, opens the expense manager. Any other value runs StoreLinkRunnable with mode 0
 * after a delay.
 */
public final class ExpenseManagerAtmClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on each click. Only 0 is distinct, and every other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                MainActivity activity = this.activity;
                // The runnable runs 250 ms after the click, not at once.
                HandlerHelper.handlerFor(activity, activity.atmBtn).postDelayed(new StoreLinkRunnable(activity, 0), 250L);
                return;
            case 0:
                MainActivity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, VehicleExpenseManagerActivity.class));
                return;
        }
    }

    public ExpenseManagerAtmClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
