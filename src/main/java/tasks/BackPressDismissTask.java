/*
 * Runnable that closes the given dialog, shows the activity's interstitial if one is loaded and
 * attaches BikeInfoAdCallback to it, then finishes the activity.
 */
package tasks;

import android.app.Dialog;

import app.listeners.BikeInfoAdCallback;
import bratanix.info.detailappvahan.BikeInfoFinalActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Posted by BikeInfoFinalActivity.onBackPressed (mode 1) 1000 ms after its overlay dialog shows:
 * closes the dialog, shows the interstitial when one has loaded, then finishes the activity.
 */
public final class BackPressDismissTask implements Runnable {
    public final int mode;
    public final BikeInfoFinalActivity activity;
    public final Dialog dialog;

    public BackPressDismissTask(int mode, BikeInfoFinalActivity activity, Dialog dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The dialog is dismissed first so it is not left attached to the window of an activity
        // that is finishing.
        dialog.dismiss();
        InterstitialAd interstitialAd = activity.interstitialAd;
        // finish() below runs either way and does not wait for the ad.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // The callback is attached only after show() has been called on the ad.
            interstitialAd.setFullScreenContentCallback(new BikeInfoAdCallback(activity));
        }
        activity.finish();
    }
}
