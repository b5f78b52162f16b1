package bratanix.info.detailappvahan;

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

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdRequestHelper;

import app.listeners.ActivityClickListener;
import app.listeners.ResaleValueCallback;
import app.listeners.ResaleValueRunnable;
import app.listeners.ServiceHelper;
import app.listeners.ShareClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the resale value reply that VehicleResaleValueActivity's ValueTask hands over, with the
 * vehicle title, a share button and the interstitial on leaving.
 *
 * The reply is a JSON object; its fields go to the seven text views by these keys: "maker",
 * "model", "variant", "year", "km", "price" (the new price) and "value" (the resale value). A
 * missing key leaves its view empty; a reply that is not a JSON object leaves all of them empty.
 */
public class VehicleResaleValueDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int dialogCounter = 0;

    public InterstitialAd interstitialAd;
    public AdView adView;
    public FrameLayout adContainer;
    public TextView makerText, modelText, variantText, yearText, kmText, priceText, valueText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_resale_value_detail);

        // The result of the interstitial load goes to ResaleValueCallback, which keeps the ad here.
        InterstitialAd.load(this, getString(R.string.full), new AdRequest.Builder().build(), new ResaleValueCallback(this));

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, adView).build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(adRequest);

        findViewById(R.id.back_btn).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.share_data).setOnClickListener(new ShareClickListener(this, 2));

        makerText = findViewById(R.id.maker_txt);
        modelText = findViewById(R.id.model_txt);
        variantText = findViewById(R.id.variant_txt);
        yearText = findViewById(R.id.year_txt);
        kmText = findViewById(R.id.km_txt);
        priceText = findViewById(R.id.price_txt);
        valueText = findViewById(R.id.value_txt);

        // Read with the keys VehicleResaleValueActivity.ValueTask puts them under.
        Bundle extras = getIntent().getExtras();
        String reply = extras.getString(StringDecoder.decode(-144434273590624L));
        ((TextView) findViewById(R.id.tv1)).setText(extras.getString(StringDecoder.decode(-144481518230880L)));

        try {
            JSONObject result = new JSONObject(reply);
            makerText.setText(result.optString("maker"));
            modelText.setText(result.optString("model"));
            variantText.setText(result.optString("variant"));
            yearText.setText(result.optString("year"));
            kmText.setText(result.optString("km"));
            priceText.setText(result.optString("price"));
            valueText.setText(result.optString("value"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The same 1000 ms non-cancelable overlay as the car and bike spec screens, after which
        // ResaleValueRunnable shows the interstitial if loaded and finishes.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new ResaleValueRunnable(this, dialog), 1000);
    }
}
