/*
 * Views that are not ImageViews get no animation; either way each call creates a new Handler bound
 * to the calling thread's Looper.
 */
package util;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import bratanix.info.detailappvahan.MainActivity;

/** Plays the main screen's zoom on the tapped button and gives the handler its action is posted to. */
public final class HandlerHelper {

    private HandlerHelper() {
    }

    public static Handler handlerFor(MainActivity activity, View view) {
        if (view instanceof ImageView) {
            activity.animateZoom((ImageView) view);
        }
        return new Handler();
    }
}
