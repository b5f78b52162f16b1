/*
 * Error step of the challan flow, written as a Runnable so the fetch task can post it; kind
 * decides how target is cast.
 */
package app.vehicle;

import android.app.AlertDialog;

import app.strings.StringDecoder;

/**
 * Runnable posted to the UI thread when a challan fetch fails (ChallanFetchTask, kind 1). Like
 * ShowErrorDialog for VehicleInfoLoader, it closes the loading dialog and shows an alert whose
 * positive button opens the fallback page in a Custom Tab and whose negative button only closes
 * it. The alert texts are the ones ShowErrorDialog shows.
 */
public final class ShowChallanErrorDialog implements Runnable {
    public final int kind;
    public final Object target;

    public ShowChallanErrorDialog(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 1 acts. Every other kind returns without touching target, so target may be any
        // object there.
        switch (this.kind) {
            case 1: {
                ChallanFetchTask task = (ChallanFetchTask) this.target;
                // The loading dialog is dismissed before the alert is built, so the two are never
                // on screen together.
                task.loadingDialog.dismiss();
                // AlertDialog.Builder takes the task's activity as its context. The positive
                // listener receives the whole task so that it can reach task.activity when tapped.
                new AlertDialog.Builder(task.activity).setMessage(StringDecoder.decode(-87440057572704L)).setPositiveButton(StringDecoder.decode(-87641921035616L), new ChallanCustomTabListener(task)).setNegativeButton(StringDecoder.decode(-87680575741280L), new DismissDialogListener()).show();
                return;
            }
            default:
                return;
        }
    }
}
