package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

/**
 * Dismisses the dialog, runs the ad object's e and c hooks when one is present, then always
 * finishes the activity.
 */
public final class ExpenseDialogDismissRunnable implements Runnable {

    public final Dialog dialog;
    public final VehicleExpenseSubManagerActivity activity;

    public ExpenseDialogDismissRunnable(final VehicleExpenseSubManagerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        VehicleExpenseSubManagerActivity activity = this.activity;
        Dialog dialog = this.dialog;
        int requestCode = VehicleExpenseSubManagerActivity.requestCode;
        // The dialog is dismissed before finish so its window is not leaked when the activity
        // closes.
        dialog.dismiss();
        p3.a_2 ad = activity.interstitialAd;
        if (ad != null) {
            ad.e(activity);
            activity.interstitialAd.c(new ExpenseAdCallback(activity));
        }
        activity.finish();
    }
}
