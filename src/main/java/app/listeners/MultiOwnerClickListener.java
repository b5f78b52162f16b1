/*
 * Runs one of five click actions, chosen by mode, across four screens. It delays MainActivity's
 * license button work, closes a dialog, scores option 2 of an RTO exam question, opens an
 * add-category dialog over the expense screen, or starts the expense details screen with the
 * current title. The exam branch reads and writes static answered flags on RTOExamActivity and
 * counters on the shared ExamResultStore, so it depends on those flags being cleared for each new
 * question. Every branch casts owner, so owner must be passed together with its matching mode.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import app.exam.ExamResultStore;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

/**
 * mode selects the action, and owner's type must match it: MainActivity, Dialog, RTOExamActivity
 * or VehicleExpenseDetailsActivity for modes 0 to 3, and VehicleExpenseSubManagerActivity for any
 * other mode.
 */
public final class MultiOwnerClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Held as Object. The cast happens on click, so an owner that doesn't match its mode fails
     * only then, with ClassCastException.
     */
    public final Object owner;

    public MultiOwnerClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Set in the exam branch to the drawable for the option that was actually correct.
        int background;
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                // LicenseGarageRunnable runs 250 ms after the click, not at once.
                util.HandlerHelper.handlerFor(mainActivity, mainActivity.licenseInfoBtn).postDelayed(new LicenseGarageRunnable(0, mainActivity), 250);
                return;
            case 1:
                ((Dialog) this.owner).dismiss();
                return;
            case 2:
                // This branch reads the exam activity's fields and static flags directly. The
                // next-or-finish line runs on every tap, even after scoring. When currentIndex
                // equals questionCount (say 10 of 10), finish shows instead of next.
                RTOExamActivity examActivity = (RTOExamActivity) this.owner;
                (ExamResultStore.getInstance().currentIndex == ExamResultStore.getInstance().questionCount ? examActivity.finishButton : examActivity.nextButton).setVisibility(View.VISIBLE);
                // Scoring happens once per question, because sOption2Answered is set true at the end
                // and later taps skip this block until it is cleared.
                if (!RTOExamActivity.sOption1Answered && !RTOExamActivity.sOption2Answered && !RTOExamActivity.sQuestionDone) {
                    // The countdown is stopped first so it cannot fire after the answer is
                    // recorded.
                    examActivity.handler.removeCallbacks(examActivity.countdownTask);
                    // This branch handles option 2, so answer 2 is the correct one.
                    if (examActivity.question.answer.intValue() == 2) {
                        // The counter is on the shared ExamResultStore instance, so it adds up
                        // across the questions of an exam.
                        ExamResultStore.getInstance().correctCount++;
                        // A sound that fails to play is only logged, and the score is already
                        // counted.
                        try {
                            examActivity.winPlayer.start();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        examActivity.correctIcon2.setVisibility(View.VISIBLE);
                        // view is reused to hold the option layout whose background is set after
                        // the branch.
                        view = examActivity.option2Layout;
                        background = R.drawable.rightoptionbg;
                    } else {
                        ExamResultStore.getInstance().wrongCount++;
                        // The tapped option gets the wrong background here. The correct option
                        // gets the right background after the branch.
                        examActivity.option2Layout.setBackgroundResource(R.drawable.wrongoptionbg);
                        try {
                            examActivity.wrongPlayer.start();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // The vibration lasts 500 ms.
                        examActivity.vibrator.vibrate(500);
                        examActivity.wrongIcon2.setVisibility(View.VISIBLE);
                        // Any answer other than 1 marks option 3 as the correct one.
                        int answer = examActivity.question.answer.intValue();
                        if (answer == 1) {
                            examActivity.correctIcon1.setVisibility(View.VISIBLE);
                            view = examActivity.option1Layout;
                        } else {
                            examActivity.correctIcon3.setVisibility(View.VISIBLE);
                            view = examActivity.option3Layout;
                        }
                        background = R.drawable.rightoptionbg;
                    }
                    view.setBackgroundResource(background);
                    RTOExamActivity.sOption2Answered = true;
                    return;
                }
                // A tap after the question has been scored only changes whether the next or finish
                // button is visible.
                return;
            case 3:
                VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity = (VehicleExpenseDetailsActivity) this.owner;
                // The category dialog is closed first, so only the new add-category dialog is left
                // on screen.
                vehicleExpenseDetailsActivity.categoryDialog.dismiss();
                Dialog dialog = new Dialog(vehicleExpenseDetailsActivity);
                // With no title and a transparent window background, only the layout's own
                // background shows.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The dialog is not cancelable, so back presses do nothing and only close_btn and
                // add_btn close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_add_category);
                ImageView imageView = dialog.findViewById(R.id.close_btn);
                // This one field is handed to FocusInputRunnable and to both button listeners
                // below.
                EditText editText = dialog.findViewById(R.id.enter_category);
                // Focus is requested 150 ms later, after the dialog is shown.
                new Handler().postDelayed(new FocusInputRunnable(vehicleExpenseDetailsActivity, editText), 150);
                // Both button listeners get the same dialog, field and activity instances.
                imageView.setOnClickListener(new ExpenseDialogDismissListener(dialog, editText, vehicleExpenseDetailsActivity));
                dialog.findViewById(R.id.add_btn).setOnClickListener(new ExpenseAddItemListener(dialog, editText, vehicleExpenseDetailsActivity));
                dialog.show();
                return;
            default:
                VehicleExpenseSubManagerActivity vehicleExpenseSubManagerActivity = (VehicleExpenseSubManagerActivity) this.owner;
                Intent intent = new Intent(vehicleExpenseSubManagerActivity, VehicleExpenseDetailsActivity.class);
                // Passes the current title text on to the details screen.
                intent.putExtra(StringDecoder.decode(-118484081188192L), vehicleExpenseSubManagerActivity.titleText.getText().toString());
                vehicleExpenseSubManagerActivity.startActivity(intent);
                return;
        }
    }
}
