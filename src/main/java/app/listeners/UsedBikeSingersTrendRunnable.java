/*
 * Deferred work for MainActivity buttons. SingersChallanClickListener posts it with mode 1. Mode 0
 * hands a fixed link to MainActivity.openCustomTab.
 */
package app.listeners;

import android.content.Intent;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.TrendingInformationActivity;

/**
 * Mode 0 opens a link through openCustomTab. Any other value opens TrendingInformationActivity
 * with one string extra.
 */
public final class UsedBikeSingersTrendRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public UsedBikeSingersTrendRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every mode value except 0, negatives included, takes the default branch.
        switch (mode) {
            case 0: {
                MainActivity activity = this.activity;
                activity.openCustomTab(StringDecoder.decode(-57547085192544L));
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // The intent is explicit and names TrendingInformationActivity directly, so no
                // other app can receive it.
                Intent intent = new Intent(activity, TrendingInformationActivity.class);
                // The extra key and value must match what TrendingInformationActivity reads.
                intent.putExtra(StringDecoder.decode(-116061719633248L), StringDecoder.decode(-115898510876000L));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
