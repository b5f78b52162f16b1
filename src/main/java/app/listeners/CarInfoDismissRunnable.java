package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.CarInfoFinalActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Closes the dialog, hands the activity to the interstitial object when one exists, then finishes
 * the activity.
 */
public final class CarInfoDismissRunnable implements Runnable {
    public final CarInfoFinalActivity activity;
    public final Dialog dialog;

    public CarInfoDismissRunnable(CarInfoFinalActivity carInfoFinalActivity, Dialog dialog) {
        this.activity = carInfoFinalActivity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int i = CarInfoFinalActivity.NO_FLAGS;
        Dialog dialog = this.dialog;
        CarInfoFinalActivity carInfoFinalActivity = this.activity;
        carInfoFinalActivity.getClass();
        dialog.dismiss();
        InterstitialAd interstitialAd = carInfoFinalActivity.interstitialAd;
        // This runs only when an ad object is held. finish() below runs either way and does not
        // wait for the callback.
        if (interstitialAd != null) {
            interstitialAd.show(carInfoFinalActivity);
            carInfoFinalActivity.interstitialAd.setFullScreenContentCallback(new CarInfoAdCloseCallback(carInfoFinalActivity));
        }
        carInfoFinalActivity.finish();
    }
}
