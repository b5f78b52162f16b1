/*
 * Closes the dialog, then shows the activity's interstitial ad if one is loaded and attaches a
 * DocumentsAdCallback to it. The activity is finished whether or not an ad was shown.
 */
package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.MyDocumentsActivity;

public final class DismissAndFinishRunnable implements Runnable {
    public final MyDocumentsActivity activity;
    public final Dialog dialog;

    public DismissAndFinishRunnable(MyDocumentsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            activity.interstitialAd.setFullScreenContentCallback(
                    new DocumentsAdCallback(activity));
        }
        activity.finish();
    }
}
