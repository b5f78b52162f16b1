/*
 * Click listener that closes the dialog it was built with whenever the clicked view fires.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Both modes dismiss the dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Only read by the switch in onClick, where no value changes the outcome, so any int is
     * accepted.
     */
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
