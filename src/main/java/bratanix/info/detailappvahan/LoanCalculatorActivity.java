/*
 * Sets up the loan calculator screen. onCreate starts an interstitial load handled by
 * LoanAdCallback and loads an adaptive banner sized to the screen width. It also looks up the
 * input fields, the result layout and its three result texts, fills the two-option term spinner,
 * and gives the back, calculate and share buttons listeners that receive this activity. No
 * calculation runs in this class; the fields are public and stay null until onCreate has run.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.ActionClickListener;
import app.listeners.LoanAdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.MultiClickListener;
import app.listeners.MultiScreenBackClickListener;
import app.listeners.ServiceHelper;

public class LoanCalculatorActivity extends AppCompatActivity {
    public EditText loanTitleEdit, loanAmountEdit, annualRateEdit, loanTermEdit;
    public Spinner termSpinner;
    /**
     * Two options, so a selected termSpinner position is 0 or 1.
     */
    public String[] termOptions = new String[]{StringDecoder.decode(-33280519970144L), StringDecoder.decode(-33306289773920L)};
    public TextView monthlyInstallmentText, totalInterestText, totalAmountText;
    public LinearLayout resultLayout;
    public FrameLayout adContainerView;
    public AdView adView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_calculator);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The full-screen ad loads asynchronously; LoanAdCallback is built with this activity and
        // receives the load outcome.
        InterstitialAd.load(this, getString(R.string.full), adRequest, new LoanAdCallback(this));

        adContainerView = findViewById(R.id.imp_ad_view_container);

        //Add Banner to activity
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));

        // Request for Ads
        AdRequest.Builder adRequestBuilder = AdRequestHelper.createBuilder(adContainerView, adView);
        AdRequest bannerRequest = adRequestBuilder.build();

        // Size the banner to the screen width
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        // Pixels divided by density give width in dp; for example, 720 px at density 2.0 gives 360
        // dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));

        adView.setAdSize(adSize);
        adView.loadAd(bannerRequest);

        findViewById(R.id.back_btn).setOnClickListener(new MultiScreenBackClickListener(this, 2));

        loanTitleEdit = findViewById(R.id.loan_title_txt);
        loanAmountEdit = findViewById(R.id.loan_amount_txt);
        annualRateEdit = findViewById(R.id.annual_rate_txt);
        loanTermEdit = findViewById(R.id.loan_term_txt);
        resultLayout = findViewById(R.id.result_ly);
        monthlyInstallmentText = findViewById(R.id.monthly_installment_txt);
        totalInterestText = findViewById(R.id.total_interest_paid_txt);
        totalAmountText = findViewById(R.id.total_amount_paid_txt);

        termSpinner = findViewById(R.id.term_spinner);
        // The closed spinner uses the app's spinner_text layout, while the open list uses the
        // platform dropdown item.
        ArrayAdapter<String> termAdapter = new ArrayAdapter<>(this, R.layout.spinner_text, termOptions);
        termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        termSpinner.setAdapter(termAdapter);

        ImageView calculate = findViewById(R.id.calculate_btn);
        calculate.setOnClickListener(new ActionClickListener(this, 1));

        ImageView share = findViewById(R.id.sharebtn);
        share.setOnClickListener(new MultiClickListener(this, 1));
    }
}
