package app.listeners;

import android.app.Dialog;

import bratanix.info.detailappvahan.ChallanDetailActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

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
        InterstitialAd interstitialAd = challanDetailActivity.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(challanDetailActivity);
            challanDetailActivity.mInterstitialAd.setFullScreenContentCallback(new ChallanDetailAdCallback(challanDetailActivity));
        }
        challanDetailActivity.finish();
    }
}
