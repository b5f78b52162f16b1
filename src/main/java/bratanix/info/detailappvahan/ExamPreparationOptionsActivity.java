/*
 * Builds the exam-preparation options screen in onCreate. It sizes the native ad container from
 * the screen height, starts one native ad request through an AdLoader, wires the back, settings,
 * category and start buttons to listeners that receive this activity, and fills a three-item
 * language spinner. The static MainActivity.rtoExamChosen flag is read once there to pick the
 * visible layout. startSelectedExam turns the spinner position into a stored code and opens
 * RTOExamPreparationActivity, and it relies on onCreate having set languageSpinner and
 * examPreferences first. onDestroy releases nativeAds when it has been set.
 */
package bratanix.info.detailappvahan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import android.util.Log;

import app.listeners.ActivityNavClickListener;
import app.listeners.ButtonClickHandler;
import app.listeners.ExamSymbolCategoryClickListener;
import ads.ExamOptionsNativeAdListener;
import app.listeners.NativeAdFailureListener;
import app.listeners.ExamSymbolDateClickListener;
import app.listeners.SettingsSymbolAccountClickListener;

/**
 * Exam options screen. MainActivity.rtoExamChosen picks between the start-exam layout and the two
 * question-category buttons.
 */
public class ExamPreparationOptionsActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance and lasts for the life of the process, not
     * of this screen.
     */
    public static Boolean signSymbolsChosen = false;

    public ImageView drivingQuestions, signsymbolQuestions, setting, start;

    public Spinner languageSpinner;
    /**
     * Three entries, one per spinner row; their order lines up with the codes 1 to 3 that
     * startSelectedExam writes for positions 0 to 2.
     */
    public String[] languages = new String[]{
            StringDecoder.decode(-21379165592928L),
            StringDecoder.decode(-21413525331296L),
            StringDecoder.decode(-21439295135072L)
    };
    /**
     * Stays null until something assigns it; onDestroy only destroys it when it is set.
     */
    public NativeAd nativeAds;
    public LinearLayout nativeExit;
    public TextView headingText;
    public String[] questionTypes = new String[]{
            StringDecoder.decode(-21477949840736L),
            StringDecoder.decode(-21490834742624L),
            StringDecoder.decode(-21503719644512L),
            StringDecoder.decode(-21516604546400L),
            StringDecoder.decode(-21529489448288L)
    };
    public ImageView mExamIllustration;
    /**
     * Opened in onCreate as a private preferences file; startSelectedExam writes into it without a
     * null check, so it must be set before that method runs.
     */
    public SharedPreferences examPreferences;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exam_preparation_options);

        mExamIllustration = findViewById(R.id.imageobj);
        nativeExit = findViewById(R.id.tv_nativeexit);

        // height starts as the window height. If the real display is taller, the difference is
        // added back, so height ends up equal to the real display height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(realMetrics);
        int windowHeight = realMetrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        if (realHeight > windowHeight) {
            height += realHeight - windowHeight;
        }
        // Bands on pixel height: above 1920 gives 320 dp, exactly 1920 or at most 1280 gives 250
        // dp, and 1281 to 1919 gives 300 dp. For example 2340 -> 320, 1920 -> 250, 1600 -> 300.
        if (height > 1920) {
            // The params object is edited in place while still in onCreate, before the first
            // layout pass, so no setLayoutParams call follows.
            ViewGroup.LayoutParams layoutParams = nativeExit.getLayoutParams();
            layoutParams.height = (int) scaleToDensity(320.0F);
        } else if (height >= 1920 || height <= 1280) {
            ViewGroup.LayoutParams layoutParams = nativeExit.getLayoutParams();
            layoutParams.height = (int) scaleToDensity(250.0F);
        } else {
            ViewGroup.LayoutParams layoutParams = nativeExit.getLayoutParams();
            layoutParams.height = (int) scaleToDensity(300.0F);
        }

        // The ad unit id comes from the native_id string resource; every option below is set on
        // this one builder before build().
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.native_id));

        ExamOptionsNativeAdListener adListener = new ExamOptionsNativeAdListener(this);

        // Each builder step catches any exception and logs it, so a failed step does not stop
        // the rest of the ad setup or the screen.
        try {
            adLoaderBuilder.forNativeAd(adListener);
        } catch (Exception e) {
            Log.e("Ads", "Failed to add google native ad listener", e);
        }

        // Video assets in the native ad start muted; these VideoOptions are wrapped in
        // NativeAdOptions below.
        VideoOptions.Builder nativeAdOptionsBuilder = new VideoOptions.Builder();
        nativeAdOptionsBuilder.setStartMuted(true);
        VideoOptions mainOptions = nativeAdOptionsBuilder.build();
        try {
            adLoaderBuilder
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(mainOptions).build());
        } catch (Exception e) {
            Log.e("Ads", "Failed to specify native ad options", e);
        }

        NativeAdFailureListener adMessage = new NativeAdFailureListener();
        try {
            adLoaderBuilder.withAdListener(adMessage);
        } catch (Exception e) {
            Log.e("Ads", "Failed to set AdListener.", e);
        }
        // Build the AdLoader
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder builder = new AdRequest.Builder();
        // Load the native ads with a normal request.
        adLoader.loadAd(builder.build());

        ImageView back = findViewById(R.id.btn_back);
        back.setOnClickListener(new ActivityNavClickListener(this, 0));

        setting = findViewById(R.id.settings_btn);
        setting.setOnClickListener(new SettingsSymbolAccountClickListener(this, 0));

        headingText = findViewById(R.id.tv_title);
        languageSpinner = findViewById(R.id.lang_spinner);
        // The spinner lists languages, which has three entries, so startSelectedExam can
        // only see positions 0 to 2 or INVALID_POSITION.
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, languages);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(languageAdapter);

        start = findViewById(R.id.startexam);
        examPreferences = getSharedPreferences(StringDecoder.decode(-21542374350176L), Context.MODE_PRIVATE);

        drivingQuestions = findViewById(R.id.driving_questions);
        drivingQuestions.setOnClickListener(new ExamSymbolCategoryClickListener(this, 0));

        signsymbolQuestions = findViewById(R.id.signsymbol_questions);
        signsymbolQuestions.setOnClickListener(new ExamSymbolDateClickListener(this, 0));

        start = findViewById(R.id.startexam);
        start.setOnClickListener(new ButtonClickHandler(this, 1));

        // The flag is read only here, so a later change takes effect only when the activity is
        // recreated. The RTO branch shows settings and start with a 250 dp illustration; the other
        // branch shows the two category buttons with a 210 dp one.
        if (MainActivity.rtoExamChosen) {
            setting.setVisibility(View.VISIBLE);
            mExamIllustration.setImageResource(R.mipmap.rtoexam_illustration);
            signsymbolQuestions.setVisibility(View.GONE);
            drivingQuestions.setVisibility(View.GONE);
            start.setVisibility(View.VISIBLE);
            headingText.setText(StringDecoder.decode(-21581029055840L));
            ViewGroup.LayoutParams layoutParams = mExamIllustration.getLayoutParams();
            layoutParams.height = (int) scaleToDensity(250.0F);
        } else {
            setting.setVisibility(View.GONE);
            mExamIllustration.setImageResource(R.mipmap.exam_preparation_illustration);
            signsymbolQuestions.setVisibility(View.VISIBLE);
            drivingQuestions.setVisibility(View.VISIBLE);
            start.setVisibility(View.GONE);
            headingText.setText(StringDecoder.decode(-21619683761504L));
            ViewGroup.LayoutParams layoutParams = mExamIllustration.getLayoutParams();
            layoutParams.height = (int) scaleToDensity(210.0F);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // destroy releases the ad's resources before super.onDestroy runs.
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        super.onDestroy();
    }

    // Converts a dp value to pixels for the screen density
    public float scaleToDensity(float size) {
        // densityDpi / 160 is the dp-to-px factor. For example, at 480 dpi, 250 dp becomes 3.0 *
        // 250 = 750 px. Callers cast the float to int, which drops any fraction.
        return getResources().getDisplayMetrics().densityDpi / 160.0F * size;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores 1, 2 or 3 for positions 0, 1 and 2 under one key, then opens
     * RTOExamPreparationActivity. Any other position only shows a toast and starts nothing. For
     * example, the third language is position 2, so 3 is saved.
     */
    public void startSelectedExam() {
        int selectedPosition = languageSpinner.getSelectedItemPosition();
        Intent intent;
        if (selectedPosition == 0) {
            SharedPreferences.Editor editor = examPreferences.edit();
            editor.putInt(StringDecoder.decode(-21692698205536L), 1);
            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so a reader of the same file in the started activity sees the new value.
            editor.apply();
            intent = new Intent(ExamPreparationOptionsActivity.this, RTOExamPreparationActivity.class);
            startActivity(intent);
        } else if (selectedPosition == 1) {
            SharedPreferences.Editor editor = examPreferences.edit();
            editor.putInt(StringDecoder.decode(-21692698205536L), 2);
            editor.apply();
            startActivity(new Intent(ExamPreparationOptionsActivity.this, RTOExamPreparationActivity.class));
        } else if (selectedPosition == 2) {
            SharedPreferences.Editor editor = examPreferences.edit();
            editor.putInt(StringDecoder.decode(-21692698205536L), 3);
            editor.apply();
            startActivity(new Intent(ExamPreparationOptionsActivity.this, RTOExamPreparationActivity.class));
        } else {
            Toast.makeText(this, StringDecoder.decode(-21782892518752L), Toast.LENGTH_SHORT).show();
        }
    }
}
