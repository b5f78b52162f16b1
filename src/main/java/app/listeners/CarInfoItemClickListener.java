/*
 * Handles a tap on one row of CarInfoActivity's car list. When the device is online it starts
 * CarSubInfoActivity with two fields cut from that row's delimited string; otherwise it only shows
 * a short toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CarInfoActivity;
import bratanix.info.detailappvahan.CarSubInfoActivity;

// Opens CarSubInfoActivity for the tapped car when online.
public final class CarInfoItemClickListener implements View.OnClickListener {
    private final CarInfoActivity.CarListAdapter adapter;
    /**
     * Fixed when the listener is built, so a tap reads whatever entry sits at this index in
     * adapter.cars at that moment.
     */
    private final int position;

    public CarInfoItemClickListener(CarInfoActivity.CarListAdapter adapter,
            int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (CarInfoActivity.isOnline(adapter.activity)) {
            Intent intent = new Intent(
                    adapter.activity, CarSubInfoActivity.class);
            // The entry is split on the same separator once per extra, and fields 3 and 0 go into
            // two extras, so an entry with fewer than four fields throws
            // ArrayIndexOutOfBoundsException here.
            intent.putExtra(StringDecoder.decode(-5457721826656L),
                    adapter.cars.get(position)
                            .split(StringDecoder.decode(-5955938032992L))[3]);
            intent.putExtra(StringDecoder.decode(-5492081565024L),
                    adapter.cars.get(position)
                            .split(StringDecoder.decode(-5955938032992L))[0]);
            adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(adapter.activity,
                    StringDecoder.decode(-5535031237984L),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
