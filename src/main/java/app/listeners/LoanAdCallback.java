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

    /**
     * Both copy fields into locals and return. onAdLoaded still casts its argument, so any other
     * type throws ClassCastException.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        LoanCalculatorActivity activity = this.activity;

    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        InterstitialAd ad = (InterstitialAd)object;

        LoanCalculatorActivity activity = this.activity;

    }
}
