package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener3 implements DialogInterface.OnClickListener {
    /**
     * cancel, unlike dismiss, also notifies any attached OnCancelListener.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
