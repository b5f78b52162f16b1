package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.LicenseDetailActivity;

public final class LicenseDetailFinishRunnable implements Runnable {
    public final LicenseDetailActivity activity;
    public final Dialog dialog;

    public LicenseDetailFinishRunnable(LicenseDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        LicenseDetailActivity activity = this.activity;
        Dialog spinnerDialog = this.dialog;
        // Dismiss the spinner before finish() so its window is not leaked.
        spinnerDialog.dismiss();

        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = activity.interstitialAd;
        // With no interstitialAd, the activity finishes at once. Otherwise show and setFullScreenContentCallback are called on
        // it first, and finish() follows in both cases.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            LicenseDetailAdShowCallback callback = new LicenseDetailAdShowCallback(activity);
            activity.interstitialAd.setFullScreenContentCallback(callback);
        }

        activity.finish();
    }
}
