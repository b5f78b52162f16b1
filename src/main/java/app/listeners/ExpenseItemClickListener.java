/*
 * Handles a tap on one row of the accounts chooser, reading the row's text through its view holder
 * and writing it into the activity's account field.
 */
package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * Copies the tapped account's shown name into the account field and closes the chooser dialog.
 */
public final class ExpenseItemClickListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity.AccountsAdapter adapter;
    public final VehicleExpenseDetailsActivity.AccountsAdapter.AccountHolder holder;

    public ExpenseItemClickListener(VehicleExpenseDetailsActivity.AccountsAdapter adapter, VehicleExpenseDetailsActivity.AccountsAdapter.AccountHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The row text is copied as a String, so the field keeps this value even if the row is
        // rebound later.
        this.adapter.activity.selectAccountText.setText(this.holder.nameText.getText().toString());
        // The dialog closes only after the field has been set.
        this.adapter.activity.accountDialog.dismiss();
    }
}
