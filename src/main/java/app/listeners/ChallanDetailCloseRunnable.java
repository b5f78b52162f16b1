package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.ChallanDetailActivity;
import p3.a_2;

public final class ChallanDetailCloseRunnable implements Runnable {
    public final ChallanDetailActivity activity;
    public final Dialog dialog;

    public ChallanDetailCloseRunnable(ChallanDetailActivity challanDetailActivity, Dialog dialog2) {
        this.activity = challanDetailActivity;
        this.dialog = dialog2;
    }

    /**
     * The dialog is dismissed before finish() so its window does not outlive the activity. The ad
     * calls run only when interstitialAd is non-null, and the activity finishes in either case.
     */
    @Override
    public final void run() {
        ChallanDetailActivity challanDetailActivity = this.activity;
        Dialog dialog2 = this.dialog;
        int i = ChallanDetailActivity.INITIAL_VALUE;
        challanDetailActivity.getClass();
        dialog2.dismiss();
        a_2 interstitialAd = challanDetailActivity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.e(challanDetailActivity);
            challanDetailActivity.interstitialAd.c(new ChallanDetailAdCallback(challanDetailActivity));
        }
        challanDetailActivity.finish();
    }
}
