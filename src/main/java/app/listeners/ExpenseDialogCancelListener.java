package app.listeners;

import android.content.DialogInterface;

/**
 * Negative-button handler that only cancels the dialog, which also runs any cancel listener.
 */
public final class ExpenseDialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
