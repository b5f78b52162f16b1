package app.listeners;

import android.content.DialogInterface;

/**
 * Every mode cancels the dialog the same way. cancel, unlike dismiss, also runs any
 * OnCancelListener.
 */
public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogCancelListener2(int mode) {
        this.mode = mode;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
        }
    }
}
