package app.listeners;

import android.content.DialogInterface;

import bratanix.info.detailappvahan.MainActivity;

/**
 * Does nothing on click.
 */
public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
