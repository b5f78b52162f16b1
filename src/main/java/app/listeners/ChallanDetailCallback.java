package app.listeners;

import ads.AdLoadFailure;
import bratanix.info.detailappvahan.ChallanDetailActivity;
import interstitial.InterstitialLoadHandler;
import interstitial.LoadedInterstitial;

/**
 * On success, stores the loaded ad on the activity. On failure, sets it to null.
 */
public final class ChallanDetailCallback extends InterstitialLoadHandler {
    public final ChallanDetailActivity activity;

    public ChallanDetailCallback(ChallanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdLoadFailure loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        // obj must be a LoadedInterstitial, or this cast throws.
        this.activity.interstitialAd = (LoadedInterstitial) obj;
    }
}
