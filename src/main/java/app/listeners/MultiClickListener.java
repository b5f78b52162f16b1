/*
 * One click handler shared by several screens. The action code fixed at construction picks a
 * branch, and each branch casts the host to the activity type it expects, so pairing a code with
 * the wrong activity throws ClassCastException. Branches finish an image crop, share loan or
 * speedometer summaries as text through a chooser, post delayed work on the main screen, close
 * screens or a dialog, and score option 1 of an exam question against the shared ExamResultStore
 * singleton.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import bratanix.info.detailappvahan.CropImageActivity;
import bratanix.info.detailappvahan.LoanCalculatorActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MyDocPreviewActivity;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.SpeedometerActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.exam.ExamResultStore;
import util.HandlerHelper;
import app.strings.StringDecoder;

import util.ListenerHelper;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 select their own case; any other value falls to default, which expects a
     * VehicleExpenseSubManagerActivity host.
     */
    public final int action;
    public final AppCompatActivity host;

    public MultiClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            case 0: {
                CropImageActivity activity = (CropImageActivity) this.host;

                Bitmap cropped = activity.cropView.getCroppedImage();
                // Kept in a static field, so the result outlives this activity instance.
                CropImageActivity.cropBitmap = cropped;

                // The expense details flow is checked first: if its temp bitmap is set, this
                // screen returns RESULT_OK and closes. Only otherwise is the documents flow
                // checked; with neither set, the click just stores the crop.
                if (VehicleExpenseDetailsActivity.tempBitmap != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();

                } else if (MySubDocumentsActivity.croppedBitmap != null) {
                    // Request code 100 identifies the filter screen's result when it returns to
                    // this activity.
                    activity.startActivityForResult(new Intent(activity, MyDocumentFilterActivity.class), 100);
                }
                break;
            }

            case 1: {
                LoanCalculatorActivity activity = (LoanCalculatorActivity) this.host;

                StringBuilder builder = new StringBuilder();
                // Builds a plain-text loan summary by alternating decoded labels with each field's
                // current text.
                builder.append(StringDecoder.decode(-33336354544992L));
                builder.append(activity.loanTitleEdit.getText().toString());
                builder.append(StringDecoder.decode(-33465203563872L));
                builder.append(activity.loanAmountEdit.getText().toString());
                builder.append(StringDecoder.decode(-33533923040608L));
                builder.append(activity.annualRateEdit.getText().toString());
                builder.append(StringDecoder.decode(-33619822386528L));
                builder.append(activity.loanTermEdit.getText().toString());
                builder.append(StringDecoder.decode(-33679951928672L));
                // getSelectedItem returns an Object appended via toString; with no selection it
                // appends the text "null".
                builder.append(activity.termSpinner.getSelectedItem());
                builder.append(StringDecoder.decode(-33688541863264L));
                ListenerHelper.appendText(activity.monthlyInstallmentText, builder, -33843160685920L);
                ListenerHelper.appendText(activity.totalInterestText, builder, -33946239901024L);
                builder.append(activity.totalAmountText.getText().toString());

                String result = builder.toString();
                Intent intent = new Intent(StringDecoder.decode(-34040729181536L));

                intent.setType(StringDecoder.decode(-34156693298528L));
                // The shared text is the summary followed by decoded separators, the app name from
                // resources and the package name.
                intent.putExtra(StringDecoder.decode(-34203937938784L), new StringBuilder(result).append(StringDecoder.decode(-34315607088480L)).append(activity.getResources().getString(R.string.app_name)).append(StringDecoder.decode(-34530355453280L)).append(activity.getPackageName()).toString());

                // createChooser makes the user pick a target app each time, under a decoded
                // chooser title.
                activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-34929787411808L)));
                break;
            }

            case 2: {
                MainActivity activity = (MainActivity) this.host;

                // Posts ActionRunnable with code 0 after 250 ms, through the handler HandlerHelper
                // returns for the activity and the accessories button.
                HandlerHelper.handlerFor(activity, activity.bikeAccessoriesBtn).postDelayed(new ActionRunnable(activity, 0), 250L);
                break;
            }

            case 3:
                ((MyDocPreviewActivity) this.host).onBackPressed();
                break;

            case 4: {
                RTOExamActivity activity = (RTOExamActivity) this.host;

                View targetIcon;
                // Once currentIndex equals questionCount the finish button is shown instead of
                // next; with questionCount 15, index 15 shows finish and index 14 shows next.
                if (ExamResultStore.getInstance().currentIndex == ExamResultStore.getInstance().questionCount) {
                    targetIcon = activity.finishButton;
                } else {
                    targetIcon = activity.nextButton;
                }
                targetIcon.setVisibility(View.VISIBLE);

                // The button is revealed before this check, but scoring is skipped if any of the
                // three static flags is already set, so a question is scored once.
                if (RTOExamActivity.sOption1Answered || RTOExamActivity.sOption2Answered || RTOExamActivity.sQuestionDone) {
                    break;
                }

                // Removes the pending countdown task so it does not run after the answer is given.
                activity.handler.removeCallbacks(activity.countdownTask);

                // answer is a boxed Integer; a null value throws NullPointerException on unboxing.
                int correctChoice = activity.question.answer.intValue();
                View correctLayout;

                // Answer 1 counts correct and marks option 1. Any other value counts wrong, marks
                // option 1 red and vibrates for 500 ms, then highlights option 2 for answer 2, or
                // option 3 for any other value, including values above 3.
                if (correctChoice == 1) {

                    ExamResultStore.getInstance().correctCount++;

                    // Sound failures are printed and ignored so scoring still completes.
                    try {
                        activity.winPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.correctIcon1.setVisibility(View.VISIBLE);
                    correctLayout = activity.option1Layout;

                } else {

                    ExamResultStore.getInstance().wrongCount++;

                    activity.option1Layout.setBackgroundResource(R.drawable.wrongoptionbg);

                    try {
                        activity.wrongPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.wrongIcon1.setVisibility(View.VISIBLE);
                    activity.vibrator.vibrate(500L);

                    if (correctChoice == 2) {

                        activity.correctIcon2.setVisibility(View.VISIBLE);
                        correctLayout = activity.option2Layout;

                    } else {

                        activity.correctIcon3.setVisibility(View.VISIBLE);
                        correctLayout = activity.option3Layout;
                    }
                }

                // Both branches end here, giving the correct option the right-answer background.
                correctLayout.setBackgroundResource(R.drawable.rightoptionbg);

                // Only this flag is set, yet any of the three flags blocks a second scoring pass
                // above.
                RTOExamActivity.sOption1Answered = true;
                break;
            }

            case 5: {
                SpeedometerActivity activity = (SpeedometerActivity) this.host;

                StringBuilder builder = new StringBuilder();
                // Same share flow as case 1, using the max, distance and average readings.
                builder.append(StringDecoder.decode(-114472581733728L));
                ListenerHelper.appendText(activity.maxText, builder, -114537006243168L);
                ListenerHelper.appendText(activity.distanceText, builder, -114597135785312L);
                builder.append(activity.averageText.getText().toString());

                String result = builder.toString();
                Intent intent = new Intent(StringDecoder.decode(-114678740163936L));

                intent.setType(StringDecoder.decode(-114794704280928L));
                intent.putExtra(StringDecoder.decode(-114841948921184L), new StringBuilder(result).append(StringDecoder.decode(-114953618070880L)).append(activity.getResources().getString(R.string.app_name)).append(StringDecoder.decode(-115215611075936L)).append(activity.getPackageName()).toString());

                activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-115615043034464L)));
                break;
            }

            // Closes only the category dialog; the details activity stays open.
            case 6:
                ((VehicleExpenseDetailsActivity) this.host).categoryDialog.dismiss();
                break;

            default:
                ((VehicleExpenseSubManagerActivity) this.host).onBackPressed();
                break;
        }
    }
}
