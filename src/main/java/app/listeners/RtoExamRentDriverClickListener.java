/*
 * Click listener shared by the RTO exam and rent-a-driver buttons of MainActivity, with the mode
 * choosing between them. Neither branch does its work inside onClick. Each posts a runnable to run
 * 250 ms later on the handler HandlerHelper returns for that button, so the tap returns at once.
 */
package app.listeners;

import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;

public final class RtoExamRentDriverClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final MainActivity activity = this.activity;
                // The flag is set before the launch is posted, so it is already TRUE when
                // DelayedLaunchRunnable runs 250 ms later.
                MainActivity.rtoExamChosen = Boolean.TRUE;
                HandlerHelper.handlerFor(activity, activity.rtoExamBtn).postDelayed(new DelayedLaunchRunnable(activity, 0), 250L);
                return;
            }
            default: {
                final MainActivity activity2 = this.activity;
                // Any mode other than 0 posts LpgRentDriverLinkRunnable with mode 1, and unlike
                // mode 0 it leaves rtoExamChosen unchanged.
                HandlerHelper.handlerFor(activity2, activity2.rentADriverBtn).postDelayed(new LpgRentDriverLinkRunnable(activity2, 1), 250L);
                return;
            }
        }
    }

    public RtoExamRentDriverClickListener(final MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
