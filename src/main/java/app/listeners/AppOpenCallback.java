/*
 * Tracks the app-open ad's full-screen lifecycle through the manager: showing sets the static
 * showing flag, and dismissal clears it, drops the spent ad and loads a new one.
 */
package app.listeners;

import bratanix.info.detailappvahan.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    /**
     * A failed show leaves both the flag and the ad reference untouched.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
