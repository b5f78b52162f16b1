/*
 * Receives interstitial ad load results for the loan calculator activity passed to the
 * constructor; each override is handed the SDK's result object, either the load error or the
 * loaded ad.
 */
package app.listeners;

import bratanix.info.detailappvahan.LoanCalculatorActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Neither load result is acted upon here.
public final class LoanAdCallback extends InterstitialAdLoadCallback {
    public final LoanCalculatorActivity activity;

    public LoanAdCallback(LoanCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
    }
}
