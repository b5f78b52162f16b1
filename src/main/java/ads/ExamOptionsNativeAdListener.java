/*
 * Keeps at most one native ad for the exam options screen, destroying an ad it replaces or one
 * that arrives after the screen is gone.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import bratanix.info.detailappvahan.ExamPreparationOptionsActivity;

/**
 * Told when the exam options screen's native ad has loaded: keeps the new ad in the screen's
 * nativeAds (which onDestroy destroys) and destroys the one it replaces. An ad that arrives after
 * the screen has gone is destroyed at once.
 */
public final class ExamOptionsNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    private final ExamPreparationOptionsActivity activity;

    public ExamOptionsNativeAdListener(ExamPreparationOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Once onDestroy has run nothing would free an ad stored now, so it is freed here instead.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // Null on the first load; on later loads the old ad is freed before the field is
        // overwritten, so only one ad is ever held.
        if (activity.nativeAds != null) {
            activity.nativeAds.destroy();
        }
        activity.nativeAds = nativeAd;
    }
}
