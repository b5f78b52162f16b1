/*
 * Full-screen content callback tied to one BikeInfoFinalActivity. It writes that activity's
 * interstitialAd field at the moment the ad appears on screen.
 */
package app.listeners;

import bratanix.info.detailappvahan.BikeInfoFinalActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class BikeInfoAdCallback extends FullScreenContentCallback {
    public final BikeInfoFinalActivity activity;

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only this one acts, clearing interstitialAd. The other two are empty.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Keeps the activity whose interstitialAd field the show callback clears.
     */
    public BikeInfoAdCallback(final BikeInfoFinalActivity activity) {
        super();
        this.activity = activity;
    }
}
