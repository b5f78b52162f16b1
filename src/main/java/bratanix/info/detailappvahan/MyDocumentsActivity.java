/*
 * Shows a document-category menu titled with a string from the launching intent, with an
 * interstitial ad and an adaptive banner ad. The interstitial load starts first and reports to
 * DocumentsAdLoadCallback. Each of the six category buttons gets its own listener class, built
 * with this activity and an int code. Back shows a full-screen overlay dialog and hands it,
 * together with the activity, to a runnable posted one second later.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdRequestHelper;

import app.listeners.ServiceHelper;
import app.listeners.DismissAndFinishRunnable;
import app.listeners.DialogOpenClickListener;
import app.listeners.DocumentsAdLoadCallback;
import app.listeners.MenuActionClickListener;
import app.listeners.LocationOpenBackClickListener;
import app.listeners.OpenOrBackClickListener;
import app.listeners.BackOrShareClickListener;
import app.listeners.ActivityClickListener;

import app.ui.widgets.ActionClickListener;

import app.strings.StringDecoder;

public class MyDocumentsActivity extends AppCompatActivity {
    public TextView titleText;
    public String titleValue;
    public String subtitleValue;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView bannerAd;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_documents);

        //ADS section start
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Loads asynchronously. DocumentsAdLoadCallback receives the outcome together with this
        // activity.
        InterstitialAd.load(this, getString(R.string.full), interstitialRequest, new DocumentsAdLoadCallback(this));

        adContainer = findViewById(R.id.imp_ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, bannerAd).build();
        DisplayMetrics displayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The anchored adaptive banner needs its width in dp: 1440 px at density 3.5 gives 411 dp,
        // because the cast drops 411.4 to 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // ADS section end

        findViewById(R.id.back_btn).setOnClickListener(new BackOrShareClickListener(this, 1));

        titleText = findViewById(R.id.tv1);
        // getExtras is used without a null check, so this screen expects to be started with both
        // extras present. subtitleValue is kept in a field, but only titleValue is displayed.
        Bundle bundle = getIntent().getExtras();
        titleValue = bundle.getString(StringDecoder.decode(-66106955013472L));
        subtitleValue = bundle.getString(StringDecoder.decode(-66145609719136L));
        titleText.setText(titleValue);

        // Each button gets a different listener class, and each is passed an int code (1 or 2
        // here) alongside the activity.
        findViewById(R.id.license_doc_btn).setOnClickListener(new ActivityClickListener(this, 1));

        findViewById(R.id.insurance_doc_btn).setOnClickListener(new DialogOpenClickListener(this, 1));

        findViewById(R.id.puc_doc_btn).setOnClickListener(new MenuActionClickListener(this, 2));

        findViewById(R.id.rcbook_doc_btn).setOnClickListener(new LocationOpenBackClickListener(this, 1));

        findViewById(R.id.service_doc_btn).setOnClickListener(new OpenOrBackClickListener(this, 2));

        findViewById(R.id.others_doc_btn).setOnClickListener(new ActionClickListener(2, this));
    }

    @Override
    public void onBackPressed() {
        // Full-screen dialog in the Theme_Black style; its window background is then made
        // transparent, so only the inflated overlay layout shows.
        final Dialog dialog = new Dialog(MyDocumentsActivity.this, android.R.style.Theme_Black);
        View overlayView = LayoutInflater.from(MyDocumentsActivity.this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(overlayView);
        // Not cancelable, so back or an outside touch cannot dismiss it before the delayed
        // runnable receives it.
        dialog.setCancelable(false);
        final Handler handler = new Handler();
        // Posted before show(); the runnable gets both the activity and the dialog and runs 1000
        // ms later on this thread's looper.
        handler.postDelayed(new DismissAndFinishRunnable(this, dialog), 1000);
        dialog.show();
    }
}
