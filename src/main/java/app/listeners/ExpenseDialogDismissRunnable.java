package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

/**
 * Dismisses the dialog, shows the interstitial and sets its content callback when one is
 * loaded, then always finishes the activity.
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
        // The dialog is dismissed before finish so its window is not leaked when the activity
        // closes.
        dialog.dismiss();
        com.google.android.gms.ads.interstitial.InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.show(activity);
            activity.interstitialAd.setFullScreenContentCallback(new SubManagerAdCallback(activity));
        }
        activity.finish();
    }
}
