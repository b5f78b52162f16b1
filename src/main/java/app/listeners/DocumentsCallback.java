package app.listeners;

import bratanix.info.detailappvahan.MyDocumentsActivity;

/**
 * Keeps the activity's interstitialAd in step with the latest load result: set on success, cleared
 * on error.
 */
public final class DocumentsCallback extends p3.b_2 {
    public final MyDocumentsActivity activity;

    public DocumentsCallback(MyDocumentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void b(f3.j_2 error) {
        // A failed load leaves nothing to show, so any earlier ad reference is dropped.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c(Object obj) {
        p3.a_2 ad = (p3.a_2) obj;
        this.activity.interstitialAd = ad;
    }
}
