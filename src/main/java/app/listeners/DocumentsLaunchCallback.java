package app.listeners;

import bratanix.info.detailappvahan.MyDocumentsActivity;

/**
 * Of the three callbacks only c() acts; a() and b() are empty on purpose of the shown code.
 */
public final class DocumentsLaunchCallback extends androidx.activity.result.d_2 {
    public final MyDocumentsActivity activity;

    public DocumentsLaunchCallback(MyDocumentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        // The used reference is dropped so it is not shown again.
        this.activity.interstitialAd = null;
    }
}
