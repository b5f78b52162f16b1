/*
 * Dialog button handler that finishes the document filter activity, whichever button is pressed,
 * closing that screen.
 */
package app.listeners;

import android.content.DialogInterface;

import bratanix.info.detailappvahan.MyDocumentFilterActivity;

public final class DocumentFilterFinishListener implements DialogInterface.OnClickListener {
    public final MyDocumentFilterActivity activity;

    public DocumentFilterFinishListener(MyDocumentFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
