/*
 * Performs one deferred UI action chosen by an int code fixed at construction: starting one of two
 * screens from MainActivity, or hiding an image. The caller must pair the code with a target of
 * the matching runtime type, because run() casts without checking.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import bratanix.info.detailappvahan.ExamPreparationOptionsActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.RTOInformationActivity;

// Delayed actions, selected by `type`:
//   0 → launch ExamPreparationOptionsActivity from MainActivity
//   1 → launch RTOInformationActivity from MainActivity
//   other → hide the target ImageView
public final class DelayedLaunchRunnable implements Runnable {
    private final int type;
    /**
     * Typed as KeyEvent.Callback so that both an Activity and a View fit here; the cast in run()
     * decides which it must be.
     */
    private final KeyEvent.Callback target;

    public DelayedLaunchRunnable(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // A ClassCastException follows if type is 0 or 1 but target is not a MainActivity.
                Context context = (MainActivity) target;
                context.startActivity(new Intent(
                        context, ExamPreparationOptionsActivity.class));
                break;
            }
            case 1: {
                Context context = (MainActivity) target;
                context.startActivity(new Intent(
                        context, RTOInformationActivity.class));
                break;
            }
            default: {
                // Any code other than 0 or 1, negatives included, lands here, so target must then
                // be an ImageView; GONE also frees its layout space.
                ImageView view = (ImageView) target;
                view.setVisibility(View.GONE);
                break;
            }
        }
    }
}
