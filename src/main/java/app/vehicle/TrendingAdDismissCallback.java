/*
 * Reports full-screen events of a task's interstitial ad back to the TrendingVehicleLookupTask
 * that owns it. Once the ad has appeared, the owner's interstitialAd is cleared, so the ad object
 * is dropped after its one showing.
 */
package app.vehicle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TrendingAdDismissCallback extends FullScreenContentCallback {
    public final TrendingVehicleLookupTask owner;

    public TrendingAdDismissCallback(TrendingVehicleLookupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Only this one acts; it nulls interstitialAd, and the other two ignore their events.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        owner.interstitialAd = null;
    }
}
