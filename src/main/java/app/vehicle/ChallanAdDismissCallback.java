/*
 * Full-screen content callback for the interstitial held by ChallanFetchTask. Once the ad is on
 * screen it drops the task's reference, so the task no longer holds an ad that has already been
 * shown.
 */
package app.vehicle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ChallanAdDismissCallback extends FullScreenContentCallback {
    public final ChallanFetchTask owner;

    public ChallanAdDismissCallback(ChallanFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Only this one acts, clearing the task's interstitial; the other two ignore their events.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        owner.interstitial = null;
    }
}
