/*
 * Closes the resale value screen. It dismisses the dialog, shows the stored interstitial ad if one
 * has been loaded, attaches a ResaleValueDetailCallback to that ad, and finishes the activity.
 */
package app.listeners;

import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import bratanix.info.detailappvahan.VehicleResaleValueDetailActivity;

public final class ResaleValueRunnable implements Runnable {
    public final VehicleResaleValueDetailActivity activity;
    public final Dialog dialog;

    public ResaleValueRunnable(VehicleResaleValueDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        VehicleResaleValueDetailActivity resaleValueDetailActivity = activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        // Show the loaded interstitial, if any, before closing the screen.
        InterstitialAd interstitialAd = resaleValueDetailActivity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(resaleValueDetailActivity);
            // The full-screen callback is attached after show on the same ad object. finish runs
            // whether or not an ad was shown.
            resaleValueDetailActivity.interstitialAd.setFullScreenContentCallback(new ResaleValueDetailCallback(resaleValueDetailActivity));
        }
        resaleValueDetailActivity.finish();
    }
}
