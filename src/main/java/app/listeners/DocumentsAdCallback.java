/*
 * Full-screen content callback for MyDocumentsActivity's interstitial ad. Its only effect is
 * clearing the activity's interstitialAd once the ad appears, so the field stays null until
 * DocumentsAdLoadCallback stores a newly loaded ad.
 */
package app.listeners;

import bratanix.info.detailappvahan.MyDocumentsActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Of the three callbacks only onAdShowedFullScreenContent() acts; the other two are empty.
 */
public final class DocumentsAdCallback extends FullScreenContentCallback {
    public final MyDocumentsActivity activity;

    public DocumentsAdCallback(MyDocumentsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Empty: dismissing the ad leaves the activity's state unchanged.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The used reference is dropped so it is not shown again.
        this.activity.interstitialAd = null;
    }
}
