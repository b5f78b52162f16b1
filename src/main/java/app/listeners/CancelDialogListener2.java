package app.listeners;

import android.content.DialogInterface;

/**
 * Only cancels the dialog.
 */
public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(
            DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
