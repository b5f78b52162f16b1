/*
 * Full-screen content callback tied to one VehicleExpenseSubManagerActivity. It writes that
 * activity's interstitialAd field at the moment the ad appears on screen.
 */
package app.listeners;

import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SubManagerAdCallback extends FullScreenContentCallback {
    public final VehicleExpenseSubManagerActivity activity;

    @Override
    public final void onAdShowedFullScreenContent() {
        // This sets interstitialAd back to null. The other two do nothing.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Keeps the activity so the callback can reach its interstitialAd field after the ad is shown.
     */
    public SubManagerAdCallback(final VehicleExpenseSubManagerActivity activity) {
        super();
        this.activity = activity;
    }
}
