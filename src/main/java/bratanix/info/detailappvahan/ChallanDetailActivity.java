package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners.ServiceHelper;
import app.listeners.ButtonClickHandler;
import app.listeners.ChallanDetailCloseRunnable;

import java.util.ArrayList;

/**
 * Shows the first challan entry collected by ChallanInfoActivity, with banner and interstitial
 * ads.
 */
public class ChallanDetailActivity extends AppCompatActivity
{
    public TextView vehicleNumberText;
    public TextView  vehicleNumberValue;
    public ArrayList<String> challanPairs;
    public int nextIndex = 0;
    public InterstitialAd mInterstitialAd;
    public AdView mAdView;
    public FrameLayout adContainerView;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challan_detail);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        // The interstitial is shown as soon as it loads, over this screen.
        InterstitialAd.load(this,getString(R.string.full), adRequest,
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
                    {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(ChallanDetailActivity.this);
                    }
                });

        adContainerView = findViewById(R.id.imp_ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner));
        loadBanner();

        challanPairs = new ArrayList<>();

        // Pairs consecutive entries. There are size / 2 passes, and each reads two items and
        // advances nextIndex by 2. With 5 entries, pairs come from indexes 0–1 and 2–3, and entry
        // 4 is ignored.
        for(int i = 0; i < ChallanInfoActivity.challanNumbers.size() / 2;i++)
        {
            // Java evaluates operands left to right, so the even index comes first in each pair.
            challanPairs.add(ChallanInfoActivity.challanNumbers.get(nextIndex++) + StringDecoder.decode(-12840770608480L) + ChallanInfoActivity.challanNumbers.get(nextIndex++));
        }

        vehicleNumberText = findViewById(R.id.vehiclenumber);
        vehicleNumberValue = findViewById(R.id.svehiclenumber);

        // Needs at least two entries in challanNumbers; otherwise get(0) throws
        // IndexOutOfBoundsException.
        if(challanPairs.get(0).trim().equals(StringDecoder.decode(-12849360543072L)))
        {
             vehicleNumberText.setText(StringDecoder.decode(-12853655510368L));
             vehicleNumberValue.setText(StringDecoder.decode(-12913785052512L));
        }
        else
        {
            SpannableString highlightedValue = new SpannableString(challanPairs.get(0).split(StringDecoder.decode(-12840770608480L))[1]);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            // The span covers characters 0 to 10, so the second part must be at least 10
            // characters long or setSpan throws.
            highlightedValue.setSpan(colorSpan, 0,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            vehicleNumberText.setText(challanPairs.get(0).split(StringDecoder.decode(-12840770608480L))[0]);
            vehicleNumberValue.setText(highlightedValue);
        }

        ImageView shareData = findViewById(R.id.share_data);
        shareData.setOnClickListener(new ButtonClickHandler(this, 0));
    }

    //back button listener
    public void back_btn(View view)
    {
        onBackPressed();
    }

    //on back pressed method
    @Override
    public final void onBackPressed()
    {
        // The static flag is cleared before the dialog shows, so the next back press finishes
        // directly. The runnable receives this activity and the dialog and runs after 1000 ms.
        if (LicenseInfoActivity.showAdOnBack)
        {
            LicenseInfoActivity.showAdOnBack = false;
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black);
            LayoutInflater inflater = LayoutInflater.from(this);
            View overlay = inflater.inflate(R.layout.layout_remove_border, null);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.setContentView(overlay);
            dialog.setCancelable(false);
            new Handler().postDelayed(new ChallanDetailCloseRunnable(this,dialog), 1000);
            dialog.show();
        }
        else
        {
            finish();
        }
    }

    private void loadBanner()
    {
        // Create an ad request.
        AdRequest adRequest = getAdRequest();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Step 4 - Set the ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    // Determine the screen width to use the ideal ad size.
    // This method is only called when the Activity is first created.
    private AdSize getAdSize()
    {

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics dispMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        float density = dispMetrics.density;

        int adWidthPixels = dispMetrics.widthPixels;

        float adWidth = (adWidthPixels / density);

        // Step 3 - Get the ad size for that width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }

    // Returns the ad request.
    private AdRequest getAdRequest()
    {
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainerView, mAdView);
        return builder.build();
    }
}
