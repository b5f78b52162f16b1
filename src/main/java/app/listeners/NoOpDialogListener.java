package app.listeners;

import android.content.DialogInterface;

/**
 * Does nothing on click.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
