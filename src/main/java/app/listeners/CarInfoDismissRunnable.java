/*
 * Closes a dialog, shows the activity's loaded interstitial ad if there is one, and then finishes
 * the activity.
 */
package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.CarInfoFinalActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class CarInfoDismissRunnable implements Runnable {
    public final CarInfoFinalActivity activity;
    public final Dialog dialog;

    public CarInfoDismissRunnable(CarInfoFinalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // The callback is set right after show() and is given the activity, so it can act on
            // the activity's ad state.
            activity.interstitialAd.setFullScreenContentCallback(new CarInfoAdCallback(activity));
        }
        // finish() runs whether or not an ad was shown, so the activity closes in both cases.
        activity.finish();
    }
}
