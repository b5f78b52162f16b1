package app.listeners;

import android.content.DialogInterface;

/**
 * Closes the dialog through cancel, so its cancel listener also runs.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
