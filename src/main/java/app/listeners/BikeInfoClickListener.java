/*
 * Handles a tap on one entry of the bike sub-info list. When the network check passes, it opens
 * BikeInfoFinalActivity with two extras built from the tapped variant string; otherwise it shows a
 * short toast. Both the activity and its variantList are reached through the fetch task the
 * listener was built with.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.BikeInfoFinalActivity;
import bratanix.info.detailappvahan.BikeSubInfoActivity;

import util.ListenerHelper;

public final class BikeInfoClickListener implements View.OnClickListener {
    public final BikeSubInfoActivity.FetchBikeSubInfoTask fetchTask;
    public final int position;

    public BikeInfoClickListener(BikeSubInfoActivity.FetchBikeSubInfoTask fetchTask, int position) {
        this.fetchTask = fetchTask;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BikeSubInfoActivity bikeSubInfoActivity = fetchTask.activity;
        if (BikeSubInfoActivity.isNetworkConnected(bikeSubInfoActivity)) {
            Intent bikeInfoIntent = new Intent(fetchTask.activity, BikeInfoFinalActivity.class);
            // The variant entry is split on a decoded separator, and part [0] becomes the first
            // extra. If an entry has no separator, the read of part [1] for the second extra
            // throws ArrayIndexOutOfBoundsException.
            bikeInfoIntent.putExtra(StringDecoder.decode(-4800591830368L), fetchTask.activity.variantList.get(position).split(StringDecoder.decode(-4104807128416L))[0]);
            String extraKey = StringDecoder.decode(-4834951568736L);
            StringBuilder builder = new StringBuilder();
            // The builder starts with whatever ListenerHelper.appendText puts in from titleText
            // and the given key, and the variant's second part is appended after it.
            ListenerHelper.appendText(fetchTask.activity.titleText, builder, -4869311307104L);
            bikeInfoIntent.putExtra(extraKey, builder.append(fetchTask.activity.variantList.get(position).split(StringDecoder.decode(-4104807128416L))[1]).toString());
            fetchTask.activity.startActivity(bikeInfoIntent);
        } else {
            Toast.makeText(fetchTask.activity, StringDecoder.decode(-4886491176288L), Toast.LENGTH_SHORT).show();
        }
    }
}
