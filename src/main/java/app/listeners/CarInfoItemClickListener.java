package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CarInfoActivity;
import bratanix.info.detailappvahan.CarSubInfoActivity;

// Opens CarSubInfoActivity for the tapped car when online.
public final class CarInfoItemClickListener implements View.OnClickListener {
    private final CarInfoActivity.CarListAdapter holder;
    private final int position;

    public CarInfoItemClickListener(CarInfoActivity.CarListAdapter holder,
            int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CarInfoActivity.CarListAdapter holder = this.holder;
        int position = this.position;
        // When offline, nothing is launched and only a toast is shown.
        if (CarInfoActivity.isOnline(holder.activity)) {
            Intent intent = new Intent(
                    holder.activity, CarSubInfoActivity.class);
            // Each cars entry is split on a decoded delimiter, and parts 3 and 0 are sent. split
            // drops trailing empty parts, so an entry with fewer than four non-trailing-empty
            // parts throws ArrayIndexOutOfBoundsException.
            intent.putExtra(StringDecoder.decode(-5457721826656L),
                    holder.cars.get(position)
                            .split(StringDecoder.decode(-5955938032992L))[3]);
            intent.putExtra(StringDecoder.decode(-5492081565024L),
                    holder.cars.get(position)
                            .split(StringDecoder.decode(-5955938032992L))[0]);
            holder.activity.startActivity(intent);
        } else {
            Toast.makeText(holder.activity,
                    StringDecoder.decode(-5535031237984L),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
