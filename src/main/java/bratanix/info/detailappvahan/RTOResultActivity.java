/*
 * Shows the result of an exam under an adaptive banner ad. onCreate takes the question total from
 * questionTotals, using an index stored in shared preferences, and reads correctCount and
 * wrongCount from the ExamResultStore singleton. It then prints both counts against that total and
 * a whole-number percentage. That same percentage chooses the lose or win image, with 33 as the
 * threshold. The share, back and retry buttons are wired to listeners built with this activity and
 * an integer code.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.RotateShareCaptureClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.OcrBackSpeechClickListener;
import app.listeners.ServiceHelper;

import app.exam.ExamResultStore;

/**
 * SetTextI18n is suppressed because the result texts are built by string concatenation instead of
 * resources.
 */
@SuppressLint({"SetTextI18n"})
public class RTOResultActivity extends AppCompatActivity {
    public TextView percentText;
    public TextView scoreText;
    public TextView wrongText;
    public ImageView resultImage;
    public int totalQuestions;

    public FrameLayout adContainer;
    public AdView adView;

    // Five decoded strings, each parsed with Integer.parseInt as a question total; a non-numeric
    // entry would throw NumberFormatException in onCreate.
    public String[] questionTotals = {StringDecoder.decode(-90760067292512L), StringDecoder.decode(-90772952194400L), StringDecoder.decode(-90785837096288L), StringDecoder.decode(-90798721998176L), StringDecoder.decode(-90811606900064L)};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rto_result);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = builder.build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Banner width in dp is widthPixels / density, truncated to int, e.g. 720 px at density
        // 2.0 gives 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        resultImage = findViewById(R.id.winimg);
        // The stored index, defaulting to 2, must fall within 0..4 for questionTotals. Each option must
        // parse as a nonzero integer, because totalQuestions is the divisor below.
        this.totalQuestions = Integer.parseInt(this.questionTotals[getSharedPreferences(StringDecoder.decode(-108455332552032L), Context.MODE_PRIVATE).getInt(StringDecoder.decode(-108485397323104L), 2)]);
        findViewById(R.id.share_data).setOnClickListener(new RotateShareCaptureClickListener(this, 3));
        findViewById(R.id.back_btn).setOnClickListener(new OcrBackSpeechClickListener(this, 1));
        this.scoreText = findViewById(R.id.textView2);
        this.wrongText = findViewById(R.id.textView3);
        this.percentText = findViewById(R.id.textView4);
        // Renders the correct count, a decoded separator and the total; wrongText below uses the
        // same pattern with wrongCount.
        this.scoreText.setText(ExamResultStore.getInstance().correctCount + StringDecoder.decode(-90914686115168L) + this.totalQuestions);
        this.wrongText.setText(ExamResultStore.getInstance().wrongCount + StringDecoder.decode(-90923276049760L) + this.totalQuestions);
        // Integer division truncates the percentage: 7 correct of 20 gives 700 / 20 = 35, and 1 of
        // 3 gives 100 / 3 = 33.
        this.percentText.setText((ExamResultStore.getInstance().correctCount * 100) / this.totalQuestions + StringDecoder.decode(-90931865984352L));
        // Recomputes the same truncated percentage, so 1 of 3 (33) shows the win image while 6 of
        // 20 (30) shows the lose image.
        if ((ExamResultStore.getInstance().correctCount * 100) / this.totalQuestions < 33) {
            this.resultImage.setImageResource(R.mipmap.lose_illustration);
        } else {
            this.resultImage.setImageResource(R.mipmap.win_illustration);
        }
        findViewById(R.id.retry_exam).setOnClickListener(new NavigationClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
