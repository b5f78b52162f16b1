/*
 * One listener class for three unrelated taps. target is an untyped Object that is cast at click
 * time, so a kind that does not match target's real type throws ClassCastException only when the
 * user taps.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import util.HandlerHelper;

/**
 * `kind` selects the action and the type `target` must be: 0 a MainActivity, 1 a
 * MySubDocumentsActivity, any other a Dialog.
 */
public final class UsedCarBackDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UsedCarBackDismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // DelayedActionRunnable is built with kind 1 and the activity.
                MainActivity mainActivity = (MainActivity) this.target;
                // The runnable runs 250 ms after the tap, on the handler for buyUsedCarBtn.
                HandlerHelper.handlerFor(mainActivity, mainActivity.buyUsedCarBtn).postDelayed(new DelayedActionRunnable(1, mainActivity), 250L);
                return;
            case 1:
                MySubDocumentsActivity mySubDocumentsActivity = (MySubDocumentsActivity) this.target;
                // Kind 1 goes through the activity's own back handling rather than calling finish
                // directly.
                mySubDocumentsActivity.onBackPressed();
                return;
            default:
                // Any kind other than 0 or 1, negatives included, treats target as a Dialog.
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
