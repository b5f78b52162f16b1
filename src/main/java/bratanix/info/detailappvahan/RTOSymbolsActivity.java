/*
 * Presents a menu of seven sign and rule categories under an adaptive banner ad. onCreate wires
 * the back button and each category row to a listener constructed with this activity and an
 * integer code. openDetail starts RTOSymbolsDetailActivity and passes the given string as an extra
 * under a decoded key.
 */
package bratanix.info.detailappvahan;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.ActivityNavClickListener;
import app.listeners.ButtonClickHandler;
import app.listeners.ExamSymbolCategoryClickListener;
import app.listeners.CaptureOrOpenClickListener;
import app.listeners.SymbolFirstImageClickListener;
import app.listeners.ExamSymbolDateClickListener;
import app.listeners.ServiceHelper;
import app.listeners.SettingsSymbolAccountClickListener;

public class RTOSymbolsActivity extends AppCompatActivity {

    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rtosymbols);

        adContainer = findViewById(R.id.imp_ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest.Builder builder = AdRequestHelper.createBuilder(adContainer, adView);
        AdRequest adRequest = builder.build();
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner takes its width in dp, computed as widthPixels / density and
        // truncated to int.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Each listener receives this activity and an integer, so the action taken on a click is
        // decided inside the listener class, not here.
        findViewById(R.id.back_btn).setOnClickListener(new ActivityNavClickListener(this, 1));
        findViewById(R.id.cautionary_option).setOnClickListener(new SettingsSymbolAccountClickListener(this, 1));
        findViewById(R.id.informatory_option).setOnClickListener(new ExamSymbolCategoryClickListener(this, 1));
        findViewById(R.id.mandatory_option).setOnClickListener(new ExamSymbolDateClickListener(this, 1));
        findViewById(R.id.roadsingnals_option).setOnClickListener(new ButtonClickHandler(this, 2));
        findViewById(R.id.drivingrules_option).setOnClickListener(new SymbolFirstImageClickListener(this, 0));
        findViewById(R.id.trafficpolice_option).setOnClickListener(new CaptureOrOpenClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Public so that code outside this class can open the detail screen; the receiving activity
     * must read the extra under the same decoded key.
     */
    public final void openDetail(String data) {
        Intent intent = new Intent(this, RTOSymbolsDetailActivity.class);
        intent.putExtra(StringDecoder.decode(-92280485715296L), data);
        startActivity(intent);
    }
}
