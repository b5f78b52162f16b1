package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button handler that only cancels the dialog, so the filter screen stays open.
 */
public final class CancelBitmapDialogListener implements DialogInterface.OnClickListener {
    public CancelBitmapDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
