/*
 * Click handler for one row of BikeInfoActivity's sub-info adapter. When the network check on the
 * adapter's activity passes, it opens BikeSubInfoActivity and passes two fields taken from that
 * row's string as extras. Otherwise it only shows a short toast. The row is fixed by the position
 * given at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.BikeInfoActivity;
import bratanix.info.detailappvahan.BikeSubInfoActivity;

public final class BikeSubInfoClickListener implements View.OnClickListener {

    public final int position;
    public final BikeInfoActivity.SubInfoAdapter adapter;

    public BikeSubInfoClickListener(final BikeInfoActivity.SubInfoAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (BikeInfoActivity.isNetworkAvailable(adapter.activity)) {
            Intent intent = new Intent(adapter.activity, BikeSubInfoActivity.class);
            // The item string is split on the same decoded separator twice, and the extras take
            // field 3 and field 0, so an item with fewer than four fields throws
            // ArrayIndexOutOfBoundsException here.
            intent.putExtra(StringDecoder.decode(-37473099104L),
                    adapter.items.get(position).split(StringDecoder.decode(-544279240032L))[3]);
            intent.putExtra(StringDecoder.decode(-71832837472L),
                    adapter.items.get(position).split(StringDecoder.decode(-544279240032L))[0]);
            adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(adapter.activity, StringDecoder.decode(-114782510432L), Toast.LENGTH_SHORT).show();
        }
    }
}
