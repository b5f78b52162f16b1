/*
 * Sets up the mileage calculator screen. onCreate loads an adaptive banner, looks up the three
 * input fields, the result layout and its three result texts, and gives the back, calculate and
 * share buttons listeners that receive this activity. Unlike the loan screen it requests no
 * interstitial, and no calculation is done in this class.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.ClickActionListener;
import app.listeners.OpenOrBackClickListener;
import app.listeners.ServiceHelper;
import app.ui.widgets.ActionClickListener;

public class MileageCalculatorActivity extends AppCompatActivity {
    /**
     * Public and null until onCreate assigns them from activity_mileage_calculator.
     */
    public EditText fuelAmountEdit, totalFuelEdit, travelKmEdit;
    public LinearLayout resultLayout;
    public TextView mileageText, costPerKmText, totalFuelText;
    public FrameLayout adContainerView;
    public AdView adView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mileage_calculator);

        adContainerView = findViewById(R.id.imp_ad_view_container);

        //Add Banner to activity
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));

        // Request for Ads
        AdRequest.Builder adRequestBuilder = AdRequestHelper.createBuilder(adContainerView, adView);
        AdRequest bannerRequest = adRequestBuilder.build();

        // Size the banner to the screen width
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        // Width in dp is widthPixels / density; for example, 1440 px at 3.5 gives 411.43, cast to
        // 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));

        adView.setAdSize(adSize);
        adView.loadAd(bannerRequest);

        findViewById(R.id.back_btn).setOnClickListener(new OpenOrBackClickListener(this, 1));

        fuelAmountEdit = findViewById(R.id.enter_fuel_amount_txt);
        totalFuelEdit = findViewById(R.id.enter_total_fuel_amount_txt);
        travelKmEdit = findViewById(R.id.enter_travel_km_txt);
        resultLayout = findViewById(R.id.result_ly);
        mileageText = findViewById(R.id.mileage_txt);
        costPerKmText = findViewById(R.id.costperkm_txt);
        totalFuelText = findViewById(R.id.totalfuel_txt);

        ImageView calculate = findViewById(R.id.calculate_btn);
        // This ActionClickListener comes from app.ui.widgets, not app.listeners, and takes its int
        // before the activity.
        calculate.setOnClickListener(new ActionClickListener(1, this));

        ImageView share = findViewById(R.id.sharebtn);
        share.setOnClickListener(new ClickActionListener(this, 1));
    }
}
