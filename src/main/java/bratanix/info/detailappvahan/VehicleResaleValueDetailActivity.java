/*
 * On creation, starts an interstitial load, loads an adaptive banner into a container, wires the
 * back and share buttons, and fills two text views from the launching intent's extras. Pressing
 * back does not leave at once: it shows a full-screen overlay and hands the exit to
 * ResaleValueRunnable after a delay.
 */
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
import app.listeners.BackOrShareClickListener;

/**
 * Shows the resale value reply that VehicleResaleValueActivity's ValueTask hands over, with the
 * vehicle title, a share button and the interstitial on leaving.
 *
 * The reply comes as ValueTask read it, unparsed; its field names are not known here, so it is
 * shown whole in the value view and the other six views stay empty.
 */
public class VehicleResaleValueDetailActivity extends AppCompatActivity {
    /**
     * Starts out null and is given the loaded ad by ResaleValueCallback.
     */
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
        // The display metrics supply the pixel width and density used for the banner size below.
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive size wants the width in dp: for example, 1080 px at density 3 gives 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(adRequest);

        // The numbers 3 and 2 select the listeners' behaviour and are passed as they stand.
        findViewById(R.id.back_btn).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.share_data).setOnClickListener(new BackOrShareClickListener(this, 2));

        makerText = findViewById(R.id.maker_txt);
        modelText = findViewById(R.id.model_txt);
        variantText = findViewById(R.id.variant_txt);
        yearText = findViewById(R.id.year_txt);
        kmText = findViewById(R.id.km_txt);
        priceText = findViewById(R.id.price_txt);
        valueText = findViewById(R.id.value_txt);

        // Read with the keys VehicleResaleValueActivity.ValueTask puts them under.
        Bundle extras = getIntent().getExtras();
        // A missing key gives null from getString, which setText shows as empty text.
        valueText.setText(extras.getString(StringDecoder.decode(-144434273590624L)));
        ((TextView) findViewById(R.id.tv1)).setText(extras.getString(StringDecoder.decode(-144481518230880L)));
    }

    @Override
    public final void onBackPressed() {
        // The same 1000 ms non-cancelable overlay as the car and bike spec screens, after which
        // ResaleValueRunnable shows the interstitial if loaded and finishes.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black);
        // The overlay is inflated with a null parent because the dialog becomes its container.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(view);
        // Non-cancelable, so a second back press during the delay does not dismiss the overlay.
        dialog.setCancelable(false);
        dialog.show();
        // super.onBackPressed is never called here, so the activity stays open until
        // ResaleValueRunnable runs 1000 ms later, on the looper of the main thread where
        // onBackPressed runs.
        new Handler().postDelayed(new ResaleValueRunnable(this, dialog), 1000);
    }
}
