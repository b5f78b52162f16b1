package app.listeners;

import bratanix.info.detailappvahan.VehicleResaleValueDetailActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Clears VehicleResaleValueDetailActivity.interstitialAd in onAdShowedFullScreenContent().
public final class ResaleValueDetailCallback extends FullScreenContentCallback {
    private final VehicleResaleValueDetailActivity activity;

    public ResaleValueDetailCallback(VehicleResaleValueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Only this one changes state, by dropping the activity's interstitialAd reference. The others do
     * nothing.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        activity.interstitialAd = null;
    }
}
