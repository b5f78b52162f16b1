package app.listeners;

import bratanix.info.detailappvahan.ChallanDetailActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ChallanDetailAdCallback extends FullScreenContentCallback {
    public final ChallanDetailActivity activity;

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only this one has an effect: it sets mInterstitialAd back to null. The others are empty.
        this.activity.mInterstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public ChallanDetailAdCallback(final ChallanDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
