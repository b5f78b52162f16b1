/*
 * Runnable whose action is picked by the type code given at construction; run casts target to the
 * class that type needs. Type 0 opens TrendingInformationActivity from a MainActivity. Type 1
 * opens a custom tab from a MainActivity. Any other type uses a k6.s_2. A target of the wrong
 * class makes run throw ClassCastException.
 */
package app.listeners;

import android.content.Intent;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.TrendingInformationActivity;

public final class DelayedActionRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DelayedActionRunnable(int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                {
                    Intent nextScreen = new Intent(activity, TrendingInformationActivity.class);
                    nextScreen.putExtra(StringDecoder.decode(-116061719633248L), StringDecoder.decode(-115799726628192L));
                    activity.startActivity(nextScreen);
                }
                break;
            }

            case 1: {
                MainActivity activity = (MainActivity) this.target;
                activity.openCustomTab(StringDecoder.decode(- 59119043222880L));
                break;
            }

            // Every type other than 0 and 1 lands here, negative values included.
            default: {
                k6.s_2 widget = (k6.s_2) this.target;
                boolean popupShowing = widget.e.isPopupShowing();
                widget.t(popupShowing);
                widget.j = popupShowing;
                break;
            }
        }
    }
}
