/*
 * Closes the current screen or dialog on click, with type deciding how. Type 0 routes through
 * CropImageWordsActivity's back handling, type 1 finishes MyDocumentFilterActivity with an OK
 * result, and any other value dismisses a Dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import bratanix.info.detailappvahan.CropImageWordsActivity;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;

/**
 * Shared listener where type decides what owner must be. Type 0 expects the crop screen, type 1
 * the filter screen, and anything else a Dialog.
 */
public final class CloseScreenClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the class that type requires. A mismatched pair throws ClassCastException
     * on click, not at construction.
     */
    public final Object owner;
    public final int type;

    public CloseScreenClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CropImageWordsActivity cropImageWordsActivity = (CropImageWordsActivity) this.owner;
                // onBackPressed runs whatever back handling the activity defines, instead of
                // calling finish directly.
                cropImageWordsActivity.onBackPressed();
                return;
            case 1:
                MyDocumentFilterActivity myDocumentFilterActivity = (MyDocumentFilterActivity) this.owner;
                // -1 is Activity.RESULT_OK, which the caller receives once this screen finishes.
                myDocumentFilterActivity.setResult(Activity.RESULT_OK);
                myDocumentFilterActivity.finish();
                return;
            default:
                Dialog dialog = (Dialog) this.owner;
                dialog.dismiss();
                return;
        }
    }
}
