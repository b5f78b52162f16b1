/*
 * One click listener shared by three list adapters, with mode choosing the action. Mode 0 reads a
 * saved challan file as JSON and opens its detail, 1 opens the bike info screen for a brand when
 * the network is available, and any other value removes a category. The holder is cast to the
 * adapter type the mode expects, so a mismatched mode and adapter throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.BikeInfoActivity;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import org.json.JSONObject;

import util.ListenerHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter holder;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        RecyclerView.Adapter holder = this.holder;
        switch (mode) {
            case 0:
                ChallanInfoActivity.VehicleHistoryAdapter adapter = (ChallanInfoActivity.VehicleHistoryAdapter) holder;
                StringBuilder builder = new StringBuilder();
                // The shared static challan number list is reset before every open, even when the
                // read then fails.
                ChallanInfoActivity.challanNumbers = new ArrayList<>();
                // Lines are joined with no separator, so the file's JSON must still parse with its
                // newlines removed. Read and parse errors are only printed, and no detail opens.
                try (BufferedReader reader = new BufferedReader(new FileReader(adapter.files.get(position)))) {
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                    }
                    adapter.activity.openChallanDetail(new JSONObject(builder.toString()));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                MainActivity.BikeBrandAdapter brandAdapter = (MainActivity.BikeBrandAdapter) holder;
                MainActivity activity = brandAdapter.activity;
                if (activity.isNetworkAvailable()) {
                    Intent intent = new Intent(brandAdapter.activity, BikeInfoActivity.class);
                    // Each brand item is split on the same decoded delimiter. Field 2 and field 0
                    // go into the two extras, so an item with fewer than three fields throws
                    // ArrayIndexOutOfBoundsException.
                    intent.putExtra(StringDecoder.decode(-35286269697376L), brandAdapter.brandItems.get(position).split(StringDecoder.decode(-36918357269856L))[2]);
                    intent.putExtra(StringDecoder.decode(-35320629435744L), brandAdapter.brandItems.get(position).split(StringDecoder.decode(-36918357269856L))[0]);
                    brandAdapter.activity.startActivity(intent);
                    return;
                }
                // With no network, a toast is shown in place of the new screen.
                ListenerHelper.showToast(-35363579108704L, brandAdapter.activity, Toast.LENGTH_SHORT);
                return;
            default:
                VehicleExpenseDetailsActivity.CategoriesAdapter accountListAdapter = (VehicleExpenseDetailsActivity.CategoriesAdapter) holder;
                // The category is removed by index, and the list is saved as its toString() text.
                // A new adapter is then set on the recycler so the view redraws.
                accountListAdapter.activity.categoryNames.remove(position);
                accountListAdapter.activity.writeFilesDirFile(accountListAdapter.activity.categoryNames.toString());
                VehicleExpenseDetailsActivity expenseActivity = accountListAdapter.activity;
                expenseActivity.categoriesAdapter = expenseActivity.new CategoriesAdapter(expenseActivity.categoryNames);
                VehicleExpenseDetailsActivity detailsActivity = accountListAdapter.activity;
                detailsActivity.categoriesRecycler.setAdapter(detailsActivity.categoriesAdapter);
                Toast.makeText(accountListAdapter.activity, StringDecoder.decode(-117981570014560L), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
