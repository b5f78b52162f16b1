/*
 * Runs one timed question of an exam. onCreate picks the question at ExamResultStore's
 * currentIndex from the level's list, fills the screen, advances the index and posts CountdownTask
 * on the shared handler. CountdownTask ticks once a second, updating the wheel and the tick sound.
 * When time runs out it counts the question as wrong, marks the correct option and reveals either
 * the next or the finish button. The isPaused flag is set by the back dialog and the lifecycle
 * callbacks, and the countdown holds in place while it is set. The option, back, next and finish
 * controls hand their clicks to listener objects built with this activity.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import click.NextQuestionClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.ActionClickListener;
import app.listeners.MultiOwnerClickListener;
import app.listeners.MultiClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.ThirdOptionBackClickListener;
import app.listeners.MultiScreenBackClickListener;
import app.listeners.RTOExamDialogListener;
import app.listeners.ServiceHelper;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.Progresswheel.ProgressWheel;

import ads.AdRequestHelper;

import app.exam.ExamResultStore;
import model.ExamQuestion;

import data.QuestionProvider;

public class RTOExamActivity extends AppCompatActivity {
    /**
     * Handler on the main thread that drives CountdownTask; onDestroy removes the task from it.
     */
    public final Handler handler = new Handler();
    public TextView questionText, questionNumber, option1Text, option2Text, option3Text;
    public ImageView questionImage, correctIcon1, correctIcon2, correctIcon3,
            nextButton, finishButton, wrongIcon1, wrongIcon2, wrongIcon3;
    public ProgressWheel countdownWheel;
    public ExamQuestion question;
    /**
     * secondsLeft counts down from secondTotal, and secondTotal stays fixed as the divisor for the
     * wheel's progress, so it must not be zero.
     */
    public int secondsLeft, secondTotal;
    public RelativeLayout option1Layout, option2Layout, option3Layout;
    public Vibrator vibrator;
    public AdView adView;
    public MediaPlayer winPlayer;
    public MediaPlayer wrongPlayer;
    public MediaPlayer timerPlayer;
    /**
     * Set by the back dialog, onPause and onStop; while true, the countdown reposts itself without
     * counting down.
     */
    public boolean isPaused = false;
    /**
     * Indexed by a stored preference to give the question total shown in the number label; each
     * entry must parse as an int.
     */
    public String[] questionTotals = new String[]{
            StringDecoder.decode(-88342000704864L),
            StringDecoder.decode(-88354885606752L),
            StringDecoder.decode(-88367770508640L),
            StringDecoder.decode(-88380655410528L),
            StringDecoder.decode(-88393540312416L)};
    /**
     * Indexed by a stored preference to give the seconds per question; each entry must parse as an
     * int, and the index must fall within these five entries.
     */
    public String[] secondsOptions = new String[]{
            StringDecoder.decode(-88406425214304L),
            StringDecoder.decode(-88419310116192L),
            StringDecoder.decode(-88432195018080L),
            StringDecoder.decode(-88445079919968L),
            StringDecoder.decode(-88457964821856L)};
    public final CountdownTask countdownTask = new CountdownTask();
    public FrameLayout adContainer;
    /**
     * These are static, so their values outlive this activity instance; onCreate resets all three
     * for each new question, and CountdownTask sets sQuestionDone on time-out.
     */
    public static Boolean sQuestionDone = false, sOption2Answered, sOption1Answered;

    @Override
    public final void onBackPressed() {
        // Holds the countdown while the confirmation dialog is open; both dialog listeners receive
        // this activity to act on.
        isPaused = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringDecoder.decode(-89024900504928L));
        builder.setPositiveButton(StringDecoder.decode(-89179519327584L),
                new DialogActionClickListener(this, 1));
        builder.setNegativeButton(StringDecoder.decode(-89196699196768L),
                new RTOExamDialogListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtoexam);
        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder requestBuilder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = requestBuilder.build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The anchored adaptive banner takes its width in dp, so the pixel width is divided by
        // density: 1080 px at density 3.0 gives 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The stored index, defaulting to 1, selects an entry of secondsOptions; the same lookup
        // fills secondTotal, so both start equal and the wheel starts full.
        secondsLeft = Integer.parseInt(secondsOptions[getSharedPreferences(StringDecoder.decode(-108545526865248L),
                Context.MODE_PRIVATE).getInt(StringDecoder.decode(-108575591636320L), 1)]);
        secondTotal = Integer.parseInt(secondsOptions[getSharedPreferences(StringDecoder.decode(-108545526865248L),
                Context.MODE_PRIVATE).getInt(StringDecoder.decode(-108575591636320L), 1)]);

        // Clears the flags left set by the previous question's screen.
        sOption2Answered = sOption1Answered = sQuestionDone = false;
        winPlayer = MediaPlayer.create(this, R.raw.win);
        timerPlayer = MediaPlayer.create(this, R.raw.timer);
        wrongPlayer = MediaPlayer.create(this, R.raw.wrong);

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MultiScreenBackClickListener(this, 6));

        correctIcon1 = findViewById(R.id.true_icon1);
        correctIcon2 = findViewById(R.id.true_icon2);
        correctIcon3 = findViewById(R.id.true_icon3);

        wrongIcon1 = findViewById(R.id.wrong_icon1);
        wrongIcon2 = findViewById(R.id.wrong_icon2);
        wrongIcon3 = findViewById(R.id.wrong_icon3);

        QuestionProvider provider = new QuestionProvider(this);

        int level = getSharedPreferences(StringDecoder.decode(-21542374350176L),
                Context.MODE_PRIVATE).getInt(StringDecoder.decode(-21851611995488L), 1);

        // items maps the exam position currentIndex to an index in the level's question list, so
        // the question shown depends on the order stored in ExamResultStore.
        question = provider.forLevel(level).
                get(ExamResultStore.getInstance().items.get(ExamResultStore.getInstance().currentIndex));

        questionText = findViewById(R.id.textView1);

        questionNumber = findViewById(R.id.qno);

        option1Text = findViewById(R.id.op1);

        option2Text = findViewById(R.id.op2);

        option3Text = findViewById(R.id.op3);

        questionImage = findViewById(R.id.img);

        option1Layout = findViewById(R.id.opp1);
        option2Layout = findViewById(R.id.opp2);
        option3Layout = findViewById(R.id.opp3);

        nextButton = findViewById(R.id.button1);
        finishButton = findViewById(R.id.button2);

        countdownWheel = findViewById(R.id.countdown_timer);

        // With an empty imageName the image view keeps its layout state; a name that matches no
        // drawable makes getIdentifier return 0.
        if (!question.imageName.isEmpty()) {
            questionImage.setImageResource(
                    getResources().getIdentifier(question.imageName, StringDecoder.decode(-88724252794208L),
                            getPackageName()));
            questionImage.setVisibility(View.VISIBLE);
        }

        // The suffix is appended only when the question text doesn't already contain the checked
        // text.
        if(question.question.contains(StringDecoder.decode(-88762907499872L))){
            questionText.setText(question.question);
        } else {
            questionText.setText(question.question + StringDecoder.decode(-88771497434464L));
        }

        option1Text.setText(question.option1);
        option2Text.setText(question.option2);
        option3Text.setText(question.option3);

        // currentIndex is still the zero-based position here, so the first question reads as 1;
        // the total comes from questionTotals through a stored index that defaults to 2.
        questionNumber.setText(StringDecoder.decode(-88780087369056L) +
                (ExamResultStore.getInstance().currentIndex + 1) +
                StringDecoder.decode(-88823037042016L) +
                Integer.parseInt(questionTotals[getSharedPreferences(StringDecoder.decode(-108455332552032L),
                                Context.MODE_PRIVATE)
                        .getInt(StringDecoder.decode(-108485397323104L), 2)]));

        // Advancing after the label means currentIndex now counts the questions shown.
        // CountdownTask compares it with questionCount to choose between the next and finish
        // buttons.
        ExamResultStore.getInstance().currentIndex++;

        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-88685598088544L));

        // Runs the first tick at once; each later tick is posted by the task itself, one second
        // apart.
        handler.post(countdownTask);

        finishButton.setOnClickListener(new ActionClickListener(this, 4));
        nextButton.setOnClickListener(new NextQuestionClickListener() {
        });

        option1Layout.setOnClickListener(new MultiClickListener(this, 4));

        option2Layout.setOnClickListener(new MultiOwnerClickListener(2, this));

        option3Layout.setOnClickListener(new ThirdOptionBackClickListener(this, 0));

    }

    // Ticks once a second while not paused; when the time is up, marks the correct option.
    private final class CountdownTask implements Runnable {
        @Override
        public void run() {
            // While paused, the task keeps polling every second without using up time, so the
            // countdown resumes at the same value.
            if (isPaused) {
                handler.postDelayed(this, 1000);
                return;
            }

            // Ticks show secondsLeft from secondTotal down to 0, so a 30-second setting gives 31
            // ticks, and the time-out comes one second after the tick showing 0.
            if (secondsLeft >= 0) {
                countdownWheel.setText(String.valueOf(secondsLeft));
                // Integer arithmetic maps the remaining time to degrees of the wheel: 15 of 30
                // seconds gives 15*360/30 = 180.
                countdownWheel.setProgress(secondsLeft * 360 / secondTotal);
                // The next tick is queued before the sound plays and the counter drops.
                handler.postDelayed(this, 1000);


                if (timerPlayer != null)
                    timerPlayer.start();

                secondsLeft--;
            } else {
                // After onCreate's increment, equality with questionCount means this was the last
                // question.
                if (ExamResultStore.getInstance().currentIndex != ExamResultStore.getInstance().questionCount) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    finishButton.setVisibility(View.VISIBLE);
                }

                // A timed-out question counts as wrong.
                ExamResultStore.getInstance().wrongCount++;

                // Any answer other than 1 or 2 is treated as option 3.
                if (question.answer == 1) {
                    option1Layout.setBackgroundResource(R.drawable.rightoptionbg);
                    correctIcon1.setVisibility(View.VISIBLE);
                } else if (question.answer == 2) {
                    option2Layout.setBackgroundResource(R.drawable.rightoptionbg);
                    correctIcon2.setVisibility(View.VISIBLE);
                } else {
                    option3Layout.setBackgroundResource(R.drawable.rightoptionbg);
                    correctIcon3.setVisibility(View.VISIBLE);
                }

                // Nothing is reposted on this branch, so the countdown ends here.
                sQuestionDone = true;
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // timerPlayer may be null if MediaPlayer.create failed, and the catch keeps the pause
            // from crashing.
            isPaused = true;
            timerPlayer.pause();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Lets the countdown run again after onPause or onStop.
        isPaused = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            isPaused = true;
            timerPlayer.pause();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onDestroy() {
        // The countdown ends with the screen; it would otherwise repost itself while paused.
        handler.removeCallbacks(countdownTask);
        // Each player has its own try, so a failure on one still lets the others be released.
        try {
            timerPlayer.stop();
            timerPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            winPlayer.stop();
            winPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            wrongPlayer.stop();
            wrongPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
