/*
 * Closes the given dialog and starts a pick request from MySubDocumentsActivity with a decoded
 * action and MIME type.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.MySubDocumentsActivity;

public final class PickFileClickListener implements View.OnClickListener {
    public final MySubDocumentsActivity activity;
    public final Dialog dialog;

    public PickFileClickListener(MySubDocumentsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MySubDocumentsActivity activity = this.activity;
        Dialog dialog = this.dialog;

        // The dialog is dismissed first so it is not left open over the picker.
        dialog.dismiss();
        String action = app.strings.StringDecoder.decode(-68447712189792L);
        Intent intent = new Intent(action);

        String intentType = app.strings.StringDecoder.decode(-68563676306784L);
        intent.setType(intentType);

        int requestCode = 105;
        // The result returns to the activity's onActivityResult under code 105, distinct from the
        // 102 that DeleteImagesClickListener uses.
        activity.startActivityForResult(intent, requestCode);
    }
}
