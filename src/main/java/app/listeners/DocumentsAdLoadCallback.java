/*
 * Load callback for MyDocumentsActivity's interstitial ad, writing each outcome into the
 * activity's interstitialAd field. DocumentsAdCallback later clears the same field when the ad is
 * shown.
 */
package app.listeners;

import bratanix.info.detailappvahan.MyDocumentsActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the activity's interstitialAd in step with the latest load result: set on success, cleared
 * on error.
 */
public final class DocumentsAdLoadCallback extends InterstitialAdLoadCallback {
    public final MyDocumentsActivity activity;

    public DocumentsAdLoadCallback(MyDocumentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves nothing to show, so any earlier ad reference is dropped.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // A new load replaces any earlier reference, so the field holds only the most recently
        // loaded ad.
        this.activity.interstitialAd = interstitialAd;
    }
}
