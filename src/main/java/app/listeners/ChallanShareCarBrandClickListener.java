/*
 * Click handler for rows of two different RecyclerView adapters, told apart by kind. The adapter
 * is cast in each branch, so kind and adapter type must agree. Kind 0 reads the row's history file
 * as JSON, rebuilds the static challanNumbers list from a decoded label and one JSON field, and
 * sends a text share through a chooser. Other kinds check MainActivity's network state, then
 * either start CarInfoActivity with two fields of the row's brand string or show a toast through
 * ListenerHelper.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import bratanix.info.detailappvahan.CarInfoActivity;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import org.json.JSONObject;

import util.ListenerHelper;

/**
 * kind 0 shares a saved history record through VehicleHistoryAdapter. Any other kind opens
 * CarInfoActivity for a brand from MainActivity.CarBrandAdapter. position is fixed when the
 * listener is made.
 */
public final class ChallanShareCarBrandClickListener implements View.OnClickListener {
    /**
     * Zero takes the share branch. Every other value takes the brand branch and expects a
     * MainActivity.CarBrandAdapter.
     */
    public final int kind;
    public final RecyclerView.Adapter<?> adapter;
    /**
     * Fixed when the listener is made. It indexes historyAdapter.files in kind 0 and brandItems
     * otherwise.
     */
    public final int position;

    public ChallanShareCarBrandClickListener(RecyclerView.Adapter<?> adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position;
        int i;
        switch (this.kind) {
            case 0: {
                ChallanInfoActivity.VehicleHistoryAdapter historyAdapter = (ChallanInfoActivity.VehicleHistoryAdapter) this.adapter;
                position = this.position;
                // Collects the raw file text only. The share text is built separately in
                // shareBuilder and extraBuilder below.
                StringBuilder builder = new StringBuilder();
                // challanNumbers is static and reset on every click, so a share carries only this
                // record's entries.
                ChallanInfoActivity.challanNumbers = new ArrayList<>();

                // Lines are joined without breaks before JSON parsing. A read, parse or
                // missing-key error is only logged, and nothing is shared.
                try (BufferedReader reader = new BufferedReader(new FileReader(historyAdapter.files.get(position)))) {

                    // try-with-resources closes the reader whether the loop finishes or an
                    // exception is thrown.
                    String line;
                    while((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    // An empty file yields an empty string, for which the JSONObject constructor
                    // throws, and the catch below logs it.
                    JSONObject json = new JSONObject(builder.toString());
                    ChallanInfoActivity.challanNumbers.add(app.strings.StringDecoder.decode(-15589549677920L));
                    // If getString throws, challanNumbers is left holding only the first entry
                    // added above.
                    ChallanInfoActivity.challanNumbers.add(json.getString(app.strings.StringDecoder.decode(-15628204383584L)));
                    StringBuilder shareBuilder = new StringBuilder();

                    // Every entry, the last included, is followed by the same separator.
                    for(i = 0; i < ChallanInfoActivity.challanNumbers.size(); ++i) {
                        // For entries A and B with separator S, shareBuilder becomes A S B S.
                        shareBuilder.append(ChallanInfoActivity.challanNumbers.get(i)).append(app.strings.StringDecoder.decode(-14275289685344L));
                    }

                    Intent intent = new Intent(app.strings.StringDecoder.decode(-14283879619936L));
                    String type = app.strings.StringDecoder.decode(-14399843736928L);
                    intent.setType(type);
                    String extraKey = app.strings.StringDecoder.decode(-14447088377184L);
                    StringBuilder extraBuilder = new StringBuilder();
                    // The share text is shareBuilder, a decoded string, the app name from
                    // resources, another decoded string and the package name, in that order.
                    extraBuilder.append(shareBuilder).append(app.strings.StringDecoder.decode(-14558757526880L)).append(historyAdapter.activity.getResources().getString(R.string.app_name)).append(app.strings.StringDecoder.decode(-14799275695456L)).append(historyAdapter.activity.getPackageName());
                    intent.putExtra(extraKey, extraBuilder.toString());
                    // createChooser wraps the send intent, so a target picker with a decoded title
                    // is always shown.
                    historyAdapter.activity.startActivity(Intent.createChooser(intent, app.strings.StringDecoder.decode(-15198707653984L)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                MainActivity.CarBrandAdapter brandAdapter = (MainActivity.CarBrandAdapter) this.adapter;
                position = this.position;
                // Used only for the network check. The later calls go through
                // brandAdapter.activity, which is the same object.
                MainActivity mainActivity = brandAdapter.activity;
                // Without a network, the fallback call runs and no activity starts.
                if (mainActivity.isNetworkAvailable()) {
                    Intent intent = new Intent(brandAdapter.activity, CarInfoActivity.class);
                    // Each brand item is split on a separator. For fields A, B and C, the first
                    // extra gets C and the second gets A. Fewer than three fields throws
                    // ArrayIndexOutOfBoundsException here, and nothing catches it.
                    intent.putExtra(app.strings.StringDecoder.decode(-35509607996768L), brandAdapter.brandItems.get(position).split(app.strings.StringDecoder.decode(-37425163410784L))[2]);
                    intent.putExtra(app.strings.StringDecoder.decode(-35543967735136L), brandAdapter.brandItems.get(position).split(app.strings.StringDecoder.decode(-37425163410784L))[0]);
                    brandAdapter.activity.startActivity(intent);
                } else {
                    ListenerHelper.showToast(-35586917408096L, brandAdapter.activity, Toast.LENGTH_SHORT);
                }
            }
        }

    }
}
