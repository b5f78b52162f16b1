package app.listeners;

import android.view.View;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * Copies the tapped account's shown name into the account field and closes the chooser dialog.
 */
public final class ExpenseItemClickListener implements View.OnClickListener {
    public final VehicleExpenseDetailsActivity.CategoryListAdapter adapter;
    public final VehicleExpenseDetailsActivity.CategoryListAdapter.CategoryViewHolder holder;

    public ExpenseItemClickListener(VehicleExpenseDetailsActivity.CategoryListAdapter adapter, VehicleExpenseDetailsActivity.CategoryListAdapter.CategoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Reads the row text at click time, so it follows what the holder shows after recycling.
        this.adapter.activity.selectAccountText.setText(this.holder.categoryNameText.getText().toString());
        this.adapter.activity.accountDialog.dismiss();
    }
}
