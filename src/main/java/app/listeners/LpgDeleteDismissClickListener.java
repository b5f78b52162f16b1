/*
 * Handles one click in one of three ways, chosen by kind. Kind 0 schedules the first link runnable
 * on MainActivity after a delay. Kind 1 asks MySubDocumentsActivity's user to confirm deleting the
 * selected images. Any other kind closes a dialog. The constructor stores kind and target once,
 * and each click reads both, casting target to the type its kind expects.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import app.strings.StringDecoder;
import util.HandlerHelper;

public final class LpgDeleteDismissClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0 and 1 are special, so negative or large values also just
     * dismiss the dialog.
     */
    public final int kind;
    /**
     * Held as Object and cast only when a click arrives, so a target of the wrong type fails at
     * that moment with ClassCastException.
     */
    public final Object target;

    public LpgDeleteDismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // `target` must be a MainActivity for kind 0, a MySubDocumentsActivity for kind 1, and a
        // Dialog otherwise.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The runnable runs 250 ms later, on the handler for lpgPriceText.
                HandlerHelper.handlerFor(mainActivity, mainActivity.lpgPriceText).postDelayed(new LpgRentDriverLinkRunnable(mainActivity, 0), 250L);
                return;
            case 1:
                MySubDocumentsActivity mySubDocumentsActivity = (MySubDocumentsActivity) this.target;
                // One decoded prompt is used when exactly one item is selected. The other is used
                // for every other count, including zero.
                String prompt = StringDecoder.decode(mySubDocumentsActivity.selectedPositions.size() == 1 ? -68598036045152L : -68744064933216L);
                AlertDialog.Builder builder = new AlertDialog.Builder(mySubDocumentsActivity);
                // Prompt, labels and both listeners are set on the builder. The
                // dialog is built and shown only after all of them are set.
                builder.setMessage(prompt);
                // Deleting is left to DeleteImagesClickListener, which receives the activity and its
                // selection.
                DeleteImagesClickListener deleteListener = new DeleteImagesClickListener(mySubDocumentsActivity);
                builder.setPositiveButton(StringDecoder.decode(-68894388788576L), deleteListener);
                EmptyDialogListener cancelListener = new EmptyDialogListener();
                builder.setNegativeButton(StringDecoder.decode(-68911568657760L), cancelListener);
                // A new confirmation dialog is built and shown on every click, so two quick clicks
                // show two dialogs.
                builder.create().show();
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
