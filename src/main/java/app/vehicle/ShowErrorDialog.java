/*
 * Closes the loader's progress dialog and shows an alert whose message and button labels come from
 * StringDecoder, with the positive button handled by an OpenExternalDialogListener given the
 * loader.
 */
package app.vehicle;

import android.app.AlertDialog;

import app.listeners.OpenExternalDialogListener;
import app.listeners.OptionalDismissListener;
import app.strings.StringDecoder;

public final class ShowErrorDialog implements Runnable
{
    public final VehicleInfoLoader task;
    
    public ShowErrorDialog(final VehicleInfoLoader task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        // Dismissed first, so only the new alert stays on screen.
        task.loadingDialog.dismiss();
        new AlertDialog.Builder(task.activity).setMessage(StringDecoder.decode(-87440057572704L)).setPositiveButton(StringDecoder.decode(-87641921035616L), new OpenExternalDialogListener(1, task)).setNegativeButton(StringDecoder.decode(-87680575741280L), new OptionalDismissListener(1)).show();
    }
}
