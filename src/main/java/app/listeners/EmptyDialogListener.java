package app.listeners;

import android.content.DialogInterface;

import bratanix.info.detailappvahan.MainActivity;

/**
 * Does nothing on click. The isLoaded read has no effect.
 */
public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Boolean loaded = MainActivity.isLoaded;
    }
}
