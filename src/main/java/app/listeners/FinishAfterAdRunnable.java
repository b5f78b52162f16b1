/*
 * Closes the given dialog, shows the activity's interstitial ad when one is loaded, and then
 * finishes the activity in every case.
 */
package app.listeners;

import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import bratanix.info.detailappvahan.VehicleDetailActivity;

public final class FinishAfterAdRunnable implements Runnable {
    public final VehicleDetailActivity activity;
    public final Dialog dialog;

    public FinishAfterAdRunnable(VehicleDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        InterstitialAd interstitialAd = activity.fullScreenAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // The callback is attached after show is called, and finish below runs without waiting
            // for the ad.
            activity.fullScreenAd.setFullScreenContentCallback(new VehicleDetailBackCallback(activity));
        }
        activity.finish();
    }
}
