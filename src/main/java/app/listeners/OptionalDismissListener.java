/*
 * Dialog button handler that either ignores the press or dismisses the dialog, depending on the
 * kind it was built with.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Kind 0 does nothing; any other kind dismisses the dialog explicitly.
 */
public final class OptionalDismissListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 means no action; every other value dismisses.
     */
    public final int kind;

    public OptionalDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
