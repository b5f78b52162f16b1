/*
 * On click of a trending row, checks whether a network of either of two decoded type names is
 * connected. If one is, it starts a TrendingVehicleLookupTask for that row's trendingNumber;
 * otherwise it shows a toast. Each click starts a new task, so repeated clicks run several
 * lookups.
 */
package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;
import app.vehicle.TrendingVehicleLookupTask;
import bratanix.info.detailappvahan.TrendingInformationActivity;

public final class TrendingDownloadListener implements View.OnClickListener {
    public final TrendingInformationActivity.TrendingAdapter holder;
    public final int position;

    public TrendingDownloadListener(TrendingInformationActivity.TrendingAdapter trendingAdapter, int position) {
        this.holder = trendingAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        TrendingInformationActivity.TrendingAdapter trendingAdapter = this.holder;
        int position = this.position;
        Context context = trendingAdapter.activity;
        boolean firstTypeConnected = false;
        boolean secondTypeConnected = false;
        // Every entry is scanned, so a connected network of either type anywhere in the list is
        // enough.
        for (NetworkInfo networkInfo : ((ConnectivityManager) context.getSystemService(StringDecoder.decode(-116632950283616L))).getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-116688784858464L)) && networkInfo.isConnected()) {
                firstTypeConnected = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(-116710259694944L)) && networkInfo.isConnected()) {
                secondTypeConnected = true;
            }
        }
        if (firstTypeConnected || secondTypeConnected) {
            // execute gets an empty String array, so the task's only input is the trendingNumber
            // passed to its constructor. position indexes items as captured when this listener was
            // built.
            new TrendingVehicleLookupTask(trendingAdapter.activity, trendingAdapter.items.get(position).trendingNumber).execute(new String[0]);
            return;
        }
        // Reached only when no matching network is connected. The return above keeps the toast
        // from showing after a lookup starts.
        Toast.makeText(trendingAdapter.activity, StringDecoder.decode(-115932870614368L), Toast.LENGTH_SHORT).show();
    }
}
