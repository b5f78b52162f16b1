/*
 * Handles taps on RecyclerView items for two adapters, with type and position fixed per listener.
 * Type 0 toggles the tapped position in the owning MySubDocumentsActivity's selectedPositions,
 * shows or hides deleteAllBtn to match, and redraws the list. Other types start
 * VehicleExpenseDetailsActivity with the screen title and the tapped expense's name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

// Two RecyclerView item click listeners, selected by `type`:
//   0 → Doc image adapter: tapping toggles item in selectedPositions and the group delete button
//   other → Expense adapter: open VehicleExpenseDetailsActivity with associated data
public final class DocSelectExpenseOpenClickListener implements View.OnClickListener {
    private final int type;
    /**
     * Held as the base adapter type and cast in onClick. The cast must match type, or the click
     * throws ClassCastException.
     */
    private final RecyclerView.Adapter holder;
    private final int position;

    public DocSelectExpenseOpenClickListener(RecyclerView.Adapter holder, int position, int type) {
        this.type = type;
        this.holder = holder;
        // The position is captured when the listener is made, so it names the item bound at that
        // time. If the items shift without a rebind, it points at a different entry.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MySubDocumentsActivity.DocImageAdapter adapter =
                        (MySubDocumentsActivity.DocImageAdapter) holder;
                // Example: with 2 and 5 selected, tapping position 5 leaves only 2, while tapping
                // 7 adds it so that 2, 5 and 7 are held.
                int position = this.position;
                // The boxed Integer makes remove match by value; on a List, an int argument would
                // call remove(int) and drop the element at that index instead.
                if (adapter.activity.selectedPositions.contains(Integer.valueOf(position))) {
                    adapter.activity.selectedPositions.remove(Integer.valueOf(position));
                } else {
                    adapter.activity.selectedPositions.add(Integer.valueOf(position));
                }
                // The delete button is visible exactly while at least one position is selected, so
                // deselecting the last item hides it.
                if (adapter.activity.selectedPositions.size() > 0) {
                    adapter.activity.deleteAllBtn.setVisibility(View.VISIBLE);
                } else {
                    adapter.activity.deleteAllBtn.setVisibility(View.GONE);
                }
                // Rebinds every item, not just the tapped one.
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                VehicleExpenseSubManagerActivity.ExpenseAdapter adapter =
                        (VehicleExpenseSubManagerActivity.ExpenseAdapter) holder;
                // position is fixed when the listener is created and must be a valid index into
                // adapter.items, or get throws.
                int position = this.position;
                Intent intent = new Intent(
                        adapter.activity,
                        VehicleExpenseDetailsActivity.class);
                // The first extra is the text shown in titleText, read at click time, so the
                // details screen gets the current title.
                intent.putExtra(StringDecoder.decode(-118484081188192L),
                        adapter.activity.titleText.getText().toString());
                intent.putExtra(StringDecoder.decode(-126215022320992L),
                        adapter.items.get(position).getName());
                adapter.activity.startActivity(intent);
                break;
            }
        }
    }
}
