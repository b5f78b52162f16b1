/*
 * Restarts RTOExamActivity in place: the old instance is cleaned up and finished, and a new one is
 * started to take its place.
 */
package click;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import bratanix.info.detailappvahan.RTOExamActivity;

/**
 * The exam's next button: stops this question's countdown and its tick sound, opens the next
 * question (ExamResultStore.currentIndex already points at it) and closes this one.
 */
public class NextQuestionClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // A view's context can be a wrapper, such as a themed one, so base contexts are unwrapped
        // until an Activity appears; anything other than RTOExamActivity makes the cast throw.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        RTOExamActivity activity = (RTOExamActivity) context;
        activity.handler.removeCallbacks(activity.countdownTask);
        if (activity.timerPlayer != null) {
            activity.timerPlayer.pause();
        }
        activity.startActivity(new Intent(activity, RTOExamActivity.class));
        activity.finish();
    }
}
