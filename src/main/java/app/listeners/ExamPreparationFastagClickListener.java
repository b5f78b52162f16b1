/*
 * Schedules one of two MainActivity actions on a handler from HandlerHelper, tied to the clicked
 * button, instead of running them inside the click. Mode 0 posts DelayedLaunchRunnable with mode
 * 0, and any other mode posts PucFastagLinkRunnable with mode 1.
 */
package app.listeners;

import android.view.View;

import util.HandlerHelper;
import bratanix.info.detailappvahan.MainActivity;

/**
 * Mode 0 clears rtoExamChosen and schedules the exam preparation action. Other modes schedule the
 * action tied to checkFastagBtn. Both actions run 250 ms after the click.
 */
public final class ExamPreparationFastagClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ExamPreparationFastagClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                // rtoExamChosen is cleared at click time, before the delayed task runs.
                MainActivity.rtoExamChosen = Boolean.FALSE;
                // The 250L delay is in milliseconds. The runnable runs later on the handler's
                // thread, so it sees the flag already set to FALSE.
                HandlerHelper.handlerFor(mainActivity, mainActivity.examPreparationBtn).postDelayed(new DelayedLaunchRunnable(mainActivity, 0), 250L);
                return;
            default:
                // Every non-zero mode maps to PucFastagLinkRunnable with mode 1, whatever this
                // listener's own mode value is.
                HandlerHelper.handlerFor(mainActivity, mainActivity.checkFastagBtn).postDelayed(new PucFastagLinkRunnable(mainActivity, 1), 250L);
                return;
        }
    }
}
