/*
 * Full-screen content callback for an interstitial ad shown from CarInfoFinalActivity. Its only
 * effect is clearing the activity's interstitialAd field as soon as the ad appears. Dismissal and
 * failure to show have no effect here.
 */
package app.listeners;

import bratanix.info.detailappvahan.CarInfoFinalActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class CarInfoAdCallback extends FullScreenContentCallback {
    public final CarInfoFinalActivity activity;

    public CarInfoAdCallback(CarInfoFinalActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty: nothing runs after the user closes the ad.
     */
    public final void onAdDismissedFullScreenContent() {
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Only this one drops the reference. The other two leave interstitialAd set.
     */
    public final void onAdShowedFullScreenContent() {
        this.activity.interstitialAd = null;
    }
}
