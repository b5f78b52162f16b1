/*
 * Holds two unrelated actions keyed by kind. Kind 0 scores a tap on option 3 in RTOExamActivity:
 * it updates the correct or wrong count in the shared ExamResultStore instance, plays a sound, and
 * marks the tapped option and the right one. It then sets the static sQuestionDone flag. If any of
 * the three static flags is already set, the handler stops right after showing the next or finish
 * button.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.TrendingInformationActivity;
import app.exam.ExamResultStore;

/**
 * Kind 0 handles a tap on the third answer option; any other kind closes
 * TrendingInformationActivity.
 */
public final class ThirdOptionBackClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public ThirdOptionBackClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // When currentIndex equals questionCount this is the last question: at 10 of 10
                // finishButton shows, at 9 of 10 nextButton shows. question.answer is unboxed with
                // intValue below, so it must not be null.
                RTOExamActivity examActivity = (RTOExamActivity) this.host;
                (ExamResultStore.getInstance().currentIndex == ExamResultStore.getInstance().questionCount ? examActivity.finishButton : examActivity.nextButton).setVisibility(View.VISIBLE);
                // The icon above is shown even if the tap is then ignored: finishButton on the last
                // question, nextButton otherwise. The three flags are unboxed here, so none may
                // be null.
                if (RTOExamActivity.sOption1Answered || RTOExamActivity.sOption2Answered || RTOExamActivity.sQuestionDone) {
                    return;
                }
                // The countdown is stopped before scoring, so the timer cannot also end this
                // question.
                examActivity.handler.removeCallbacks(examActivity.countdownTask);
                // Answer value 3 means this option is correct.
                if (examActivity.question.answer.intValue() == 3) {
                    // The counters live in the ExamResultStore singleton, not in the activity.
                    ExamResultStore.getInstance().correctCount++;
                    // Sound failures are only logged so that scoring and highlighting still
                    // happen.
                    try {
                        examActivity.winPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only option 3 is marked here; the other options keep their backgrounds.
                    examActivity.correctIcon3.setVisibility(View.VISIBLE);
                    examActivity.option3Layout.setBackgroundResource(R.drawable.rightoptionbg);
                } else {
                    ExamResultStore.getInstance().wrongCount++;
                    examActivity.option3Layout.setBackgroundResource(R.drawable.wrongoptionbg);
                    try {
                        examActivity.wrongPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    examActivity.wrongIcon3.setVisibility(View.VISIBLE);
                    // The correct option is highlighted: answer 1 marks option 1, and any other
                    // value marks option 2.
                    examActivity.vibrator.vibrate(500L);
                    // Highlight the option that was the right answer
                    if (examActivity.question.answer.intValue() == 1) {
                        examActivity.correctIcon1.setVisibility(View.VISIBLE);
                        examActivity.option1Layout.setBackgroundResource(R.drawable.rightoptionbg);
                    } else {
                        examActivity.correctIcon2.setVisibility(View.VISIBLE);
                        examActivity.option2Layout.setBackgroundResource(R.drawable.rightoptionbg);
                    }
                }
                // Set last, so later taps on this question return at the check above.
                RTOExamActivity.sQuestionDone = Boolean.TRUE;
                return;
            }
            default: {
                // Any kind other than 0 requires host to be TrendingInformationActivity, or the
                // cast throws.
                TrendingInformationActivity trendingActivity = (TrendingInformationActivity) this.host;
                trendingActivity.onBackPressed();
                return;
            }
        }
    }
}
