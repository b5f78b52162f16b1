/*
 * Handles a click in one of two ways picked by `kind`. Kind 0 closes a dialog over MainActivity
 * and opens VehicleResaleValueActivity with two fixed string extras. Any other kind opens
 * VehicleExpenseSubManagerActivity for one expense row, passing that row's shown name. Each click
 * casts the two Object fields to the types its branch expects.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

import app.strings.StringDecoder;

/**
 * The two Object fields change meaning with `kind`. For 0 they are a MainActivity and a Dialog.
 * Otherwise they are an ExpenseFileAdapter and one of its ExpenseFileViewHolders.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // Only 0 is matched here, so every other value takes the default branch. In that branch
        // the fields must hold an adapter and its view holder, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                // The dialog is dismissed before the new screen starts, so it is no longer showing
                // over MainActivity afterwards.
                dialog.dismiss();
                Intent intent = new Intent(mainActivity, VehicleResaleValueActivity.class);
                intent.putExtra(StringDecoder.decode(-146543102532960L), StringDecoder.decode(-60308749163872L));
                intent.putExtra(StringDecoder.decode(-146336944102752L), StringDecoder.decode(-60343108902240L));
                mainActivity.startActivity(intent);
                return;
            default:
                VehicleExpenseManagerActivity.ExpenseFileAdapter adapter = (VehicleExpenseManagerActivity.ExpenseFileAdapter) this.activity;
                VehicleExpenseManagerActivity.ExpenseFileAdapter.ExpenseFileViewHolder holder = (VehicleExpenseManagerActivity.ExpenseFileAdapter.ExpenseFileViewHolder) this.dialog;
                Intent subManagerIntent = new Intent(adapter.activity, VehicleExpenseSubManagerActivity.class);
                // The name is read from the holder's text view at click time. It is whatever the
                // row shows now, not a value fixed when the listener was built.
                subManagerIntent.putExtra(StringDecoder.decode(-126657403952480L), holder.nameText.getText().toString());
                adapter.activity.startActivity(subManagerIntent);
                return;
        }
    }

    public DialogClickListener(int kind, Object activity, Object dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }
}
