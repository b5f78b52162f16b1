/*
 * Closes the challan detail screen. It dismisses the given dialog, shows the activity's
 * interstitial ad if one is loaded and attaches ChallanDetailAdCallback to it, then finishes the
 * activity.
 */
package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.ChallanDetailActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ChallanDetailCloseRunnable implements Runnable {
    public final ChallanDetailActivity activity;
    public final Dialog dialog;

    public ChallanDetailCloseRunnable(ChallanDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        InterstitialAd interstitialAd = activity.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            activity.mInterstitialAd.setFullScreenContentCallback(new ChallanDetailAdCallback(activity));
        }
        // Runs whether or not an ad was loaded, so the screen closes in both cases.
        activity.finish();
    }
}
