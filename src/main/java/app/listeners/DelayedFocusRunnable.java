package app.listeners;

import android.os.Handler;
import android.widget.EditText;

import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

public final class DelayedFocusRunnable implements Runnable {
    public final VehicleExpenseManagerActivity activity;
    public final EditText editText;

    public DelayedFocusRunnable(VehicleExpenseManagerActivity vehicleExpenseManagerActivity, EditText editText2) {
        this.activity = vehicleExpenseManagerActivity;
        this.editText = editText2;
    }

    public final void run() {
        VehicleExpenseManagerActivity vehicleExpenseManagerActivity = this.activity;
        EditText editText2 = this.editText;
        int i2 = VehicleExpenseManagerActivity.START_INDEX;
        vehicleExpenseManagerActivity.getClass();
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        // ExpenseKeyboardRunnable then runs 200 ms later.
        new Handler().postDelayed(new ExpenseKeyboardRunnable(vehicleExpenseManagerActivity, editText2), 200);
    }
}
