/*
 * Runs one of three deferred actions chosen by the action code. Codes 0 and 1 cast the callback to
 * MainActivity and open a custom tab at one of two decoded addresses. Any other code casts it to
 * ImageView and hides it.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.MainActivity;

public final class CallbackRunnable implements Runnable {
    public final int action;
    public final KeyEvent.Callback callback;

    /**
     * The callback's real type must match the action code, because run casts it without checking.
     */
    public CallbackRunnable(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                MainActivity activity = (MainActivity) callback;
                activity.openCustomTab(StringDecoder.decode(-57654459374944L));
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) callback;
                activity.openCustomTab(StringDecoder.decode(-54334449655136L));
                return;
            }
            default:
                ImageView imageView = (ImageView) callback;
                imageView.setVisibility(View.GONE);
        }
    }
}
