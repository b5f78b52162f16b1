/*
 * Routes one click to one of three targets, picked by an integer mode fixed at construction: back
 * navigation on either of two activities, or dismissal of a dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import bratanix.info.detailappvahan.CarInfoFinalActivity;
import bratanix.info.detailappvahan.RTOExamPreparationActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ButtonClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mode decides how target is cast, so mode 0 needs a CarInfoFinalActivity, mode 1 an
        // RTOExamPreparationActivity and any other value a Dialog, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 0:
                ((CarInfoFinalActivity) target).onBackPressed();
                return;
            case 1:
                ((RTOExamPreparationActivity) target).onBackPressed();
                return;
            default:
                ((Dialog) target).dismiss();
                return;
        }
    }
}
