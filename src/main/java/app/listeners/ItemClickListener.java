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

/**
 * Mode picks the adapter type: 0 opens a saved challan, 1 opens a bike brand, any other value
 * removes an account. The adapter must match the mode or the cast throws.
 */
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
        int i = this.mode;
        int i2 = this.position;
        RecyclerView.Adapter holder = this.holder;
        switch (i) {
            case 0:
                ChallanInfoActivity.VehicleHistoryAdapter adapter = (ChallanInfoActivity.VehicleHistoryAdapter) holder;
                StringBuilder sb = new StringBuilder();
                // Reset before the saved result is opened.
                ChallanInfoActivity.challanNumbers = new ArrayList<>();
                // Lines are joined without separators before parsing as JSON; a read or parse
                // failure only logs.
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(adapter.files.get(i2)))) {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    adapter.activity.openChallanDetail(new JSONObject(sb.toString()));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                MainActivity.BikeBrandAdapter adapter2 = (MainActivity.BikeBrandAdapter) holder;
                MainActivity activity = adapter2.activity;
                // Without a network the brand screen is not opened.
                if (activity.isNetworkAvailable()) {
                    Intent intent = new Intent(adapter2.activity, BikeInfoActivity.class);
                    // Each brand entry must have at least three parts after splitting; part 2 and
                    // part 0 are passed as separate extras.
                    intent.putExtra(StringDecoder.decode(-35286269697376L), adapter2.brandItems.get(i2).split(StringDecoder.decode(-36918357269856L))[2]);
                    intent.putExtra(StringDecoder.decode(-35320629435744L), adapter2.brandItems.get(i2).split(StringDecoder.decode(-36918357269856L))[0]);
                    adapter2.activity.startActivity(intent);
                    return;
                }
                androidx.appcompat.widget.i2_2.a(-35363579108704L, adapter2.activity, 0);
                return;
            default:
                VehicleExpenseDetailsActivity.AccountListAdapter adapter3 = (VehicleExpenseDetailsActivity.AccountListAdapter) holder;
                // remove(int) drops by index, so the bound position must still match the list.
                adapter3.activity.categoryNames.remove(i2);
                // The list is saved in its toString() form after every removal.
                adapter3.activity.writeFilesDirFile(adapter3.activity.categoryNames.toString());
                VehicleExpenseDetailsActivity AccountListAdapter = adapter3.activity;
                // A new adapter over the shortened list refreshes the recycler and the positions
                // later rows bind.
                AccountListAdapter.accountAdapter = AccountListAdapter.new AccountListAdapter(AccountListAdapter.categoryNames);
                VehicleExpenseDetailsActivity activity2 = adapter3.activity;
                activity2.accountRecycler.setAdapter(activity2.accountAdapter);
                Toast.makeText(adapter3.activity, StringDecoder.decode(-117981570014560L), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
