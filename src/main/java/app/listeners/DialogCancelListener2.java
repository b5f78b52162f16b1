package app.listeners;

import android.content.DialogInterface;

import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.SpeedometerActivity;

/**
 * Every mode cancels the dialog the same way, and mode only changes which static field is read
 * first. cancel, unlike dismiss, also runs any OnCancelListener.
 */
public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogCancelListener2(int i2) {
        this.mode = i2;
    }

    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.mode) {
            case 0:
                String str = CityListActivity.defaultValue;
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                boolean keepScreenOn = SpeedometerActivity.sKeepScreenOn;
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
        }
    }
}
