package app.listeners;

import android.content.DialogInterface;

/**
 * cancel() fires the dialog's OnCancelListener, if set, before dismissing.
 */
public final class PlainCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
