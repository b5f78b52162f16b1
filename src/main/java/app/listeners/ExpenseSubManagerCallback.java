package app.listeners;

import ads.AdLoadFailure;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;
import interstitial.InterstitialLoadHandler;
import interstitial.LoadedInterstitial;

/**
 * Keeps activity.interstitialAd tracking the latest load. A failure sets it to null, so null means
 * no ad is loaded.
 */
public final class ExpenseSubManagerCallback extends InterstitialLoadHandler {
    public final VehicleExpenseSubManagerActivity activity;

    public ExpenseSubManagerCallback(VehicleExpenseSubManagerActivity activity) {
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
