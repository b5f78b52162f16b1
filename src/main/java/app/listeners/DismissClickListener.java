package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener whose only effect, for every type value, is to cancel the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches call cancel(), not dismiss(), so any cancel listener on the dialog also
        // runs.
        switch (type) {
            case 0: {
                dialog.cancel();
                break;
            }

            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
