/*
 * Deferred task that, when run, casts its target to MainActivity and starts
 * TrendingInformationActivity with one string extra whose key and value are both decoded at run
 * time. The kind field is stored but run never reads it, so every instance does the same thing.
 */
package app.listeners;

import android.content.Intent;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.TrendingInformationActivity;

/**
 * Posted as kind 1 by ActressChargingStationClickListener for actress_trend, with a MainActivity:
 * opens the trending screen for the category that screen shows with the woman icon. The extra key
 * and the category are the ids TrendingInformationActivity reads and compares.
 */
public final class OpenActressTrendRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public OpenActressTrendRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A target that is not a MainActivity makes this cast throw ClassCastException when the
        // runnable runs.
        MainActivity activity = (MainActivity) this.target;
        Intent intent = new Intent(activity, TrendingInformationActivity.class);
        intent.putExtra(StringDecoder.decode(-116061719633248L), StringDecoder.decode(-115864151137632L));
        activity.startActivity(intent);
    }
}
