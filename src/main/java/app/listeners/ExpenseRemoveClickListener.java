/*
 * Removes one account name from the activity's list, saves the changed list to the data file,
 * rebuilds the list's adapter and confirms with a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

public final class ExpenseRemoveClickListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity.AccountsAdapter adapter;
    public final int index;

    public ExpenseRemoveClickListener(VehicleExpenseDetailsActivity.AccountsAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // index was captured when the row was bound; remove(int) throws IndexOutOfBoundsException
        // if the list has since shrunk to that size or less.
        adapter.activity.accountNames.remove(index);
        VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity = adapter.activity;
        // The file receives the list's toString() text, so any reader of that file has to parse
        // that form.
        vehicleExpenseDetailsActivity.writeDataFile(vehicleExpenseDetailsActivity.accountNames.toString());
        VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity2 = adapter.activity;
        // A new adapter is built over the same list and set on the recycler, so every row rebinds
        // and gets a fresh index.
        vehicleExpenseDetailsActivity2.accountsAdapter = vehicleExpenseDetailsActivity2.new AccountsAdapter(vehicleExpenseDetailsActivity2.accountNames);
        VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity3 = adapter.activity;
        vehicleExpenseDetailsActivity3.accountsRecycler.setAdapter(vehicleExpenseDetailsActivity3.accountsAdapter);
        Toast.makeText(adapter.activity, StringDecoder.decode(-117947210276192L), Toast.LENGTH_SHORT).show();
    }
}
