package app.listeners;

import bratanix.info.detailappvahan.AppOpenManager;

public final class AppOpenCallback extends androidx.activity.result.d_2 {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a() {
        // Clears the used ad and the shared showing flag, then starts loading the next ad.
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void b() {}

    @Override
    public final void c() {
        // The static flag is shared by all AppOpenManager instances.
        AppOpenManager.isShowingAd = true;
    }
}
