/*
 * Load callback handed to the interstitial ad loader for VehicleExpenseSubManagerActivity. Each
 * outcome is written into the activity's interstitialAd field, and a later load's result
 * overwrites an earlier one.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps activity.interstitialAd tracking the latest load. A failure sets it to null, so null means
 * no ad is loaded.
 */
public final class SubManagerAdLoadCallback extends InterstitialAdLoadCallback {
    public final VehicleExpenseSubManagerActivity activity;

    public SubManagerAdLoadCallback(VehicleExpenseSubManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure also drops any ad kept from an earlier successful load.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }
}
