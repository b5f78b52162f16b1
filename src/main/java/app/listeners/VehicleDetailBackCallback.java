/*
 * Ad callback holding the VehicleDetailActivity whose fullScreenAd field it writes; the failure
 * and dismissal events are received and ignored.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import bratanix.info.detailappvahan.VehicleDetailActivity;

/**
 * Callback whose only effect is in onAdShowedFullScreenContent(), which clears the activity's
 * full-screen ad reference.
 */
public final class VehicleDetailBackCallback extends FullScreenContentCallback {

    public final VehicleDetailActivity activity;

    public VehicleDetailBackCallback(final VehicleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is dropped as soon as the ad appears rather than when it closes, so
        // fullScreenAd is already null while the ad is still on screen.
        activity.fullScreenAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }
}
