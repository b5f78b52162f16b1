/*
 * Shows the bitmap held in CropImageActivity.cropBitmap and lets the user pick a document filter
 * for it, under an adaptive banner ad. The original field and the static filteredBitmap start as
 * the same bitmap. Each of the six buttons gets a listener built with this activity, and the five
 * after the first also share one ImageProcessor. Back asks for confirmation through an AlertDialog
 * instead of closing at once.
 */
package bratanix.info.detailappvahan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.imaging.ImageProcessor;

import app.listeners.CloseScreenClickListener;
import app.listeners.RotateShareCaptureClickListener;
import app.listeners.LightenFilterClickListener;
import app.listeners.CancelDialogListener;
import app.listeners.DocumentFilterFinishListener;
import app.listeners.MagicFilterCameraClickListener;
import app.listeners.GreyscaleFilterClickListener;
import app.listeners.BlackAndWhiteFilterClickListener;
import app.listeners.ShadowRemovalFilterClickListener;
import app.listeners.ServiceHelper;

import app.ui.widgets.ViewClickListener;

import app.strings.StringDecoder;

public class MyDocumentFilterActivity extends AppCompatActivity {
    public ImageView docImageView, noneBtn, magicBtn, lightenBtn, blackAndWhiteBtn, greyscaleBtn, shadowRemovalBtn;
    public Bitmap originalBitmap;
    public ProgressDialog progressDialog;
    public static Bitmap filteredBitmap;
    public FrameLayout adContainer;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_document_filter);

        //ADS section start
        adContainer = findViewById(R.id.imp_ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        // AdRequestHelper.createBuilder receives both the container and the AdView before the
        // request is built. The unit id and the size are both set on the AdView before loadAd is
        // called.
        AdRequest adRequest = AdRequestHelper.createBuilder(adContainer, bannerAd).build();
        DisplayMetrics displayMetrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // Anchored adaptive banners take their width in dp, so the pixel width is divided by
        // density: 1080 px at density 2.75 gives 392 dp, with the cast dropping the fraction.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // ADS section end

        findViewById(R.id.back).setOnClickListener(new ViewClickListener(1, this));

        findViewById(R.id.filterapply).setOnClickListener(new CloseScreenClickListener(1, this));

        // Created once and kept in a public field; because it is not cancelable, back or an
        // outside touch cannot dismiss it, so it stays until code calls dismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(StringDecoder.decode(-65784832466272L));
        progressDialog.setCancelable(false);

        docImageView = findViewById(R.id.docfilterimageview);

        // Both fields point to the same Bitmap object, so until something replaces filteredBitmap,
        // the "filtered" result is the unmodified crop.
        originalBitmap = CropImageActivity.cropBitmap;
        filteredBitmap  = CropImageActivity.cropBitmap;
        docImageView.setImageBitmap(originalBitmap);

        noneBtn = findViewById(R.id.none_btn);
        magicBtn = findViewById(R.id.magic_btn);
        lightenBtn = findViewById(R.id.lighten_btn);
        blackAndWhiteBtn = findViewById(R.id.blackandwhite_btn);
        greyscaleBtn = findViewById(R.id.greyscale_btn);
        shadowRemovalBtn = findViewById(R.id.shadowremoval_btn);

        // A single ImageProcessor instance is handed to all five filter listeners below rather
        // than one per button.
        ImageProcessor filter = new ImageProcessor();

        noneBtn = findViewById(R.id.none_btn);
        noneBtn.setOnClickListener(new RotateShareCaptureClickListener(this, 1));

        magicBtn = findViewById(R.id.magic_btn);
        magicBtn.setOnClickListener(new MagicFilterCameraClickListener(this, filter, 0));

        lightenBtn = findViewById(R.id.lighten_btn);
        lightenBtn.setOnClickListener(new LightenFilterClickListener(this, filter));

        blackAndWhiteBtn = findViewById(R.id.blackandwhite_btn);
        blackAndWhiteBtn.setOnClickListener(new BlackAndWhiteFilterClickListener(this, filter));

        greyscaleBtn = findViewById(R.id.greyscale_btn);
        greyscaleBtn.setOnClickListener(new GreyscaleFilterClickListener(this, filter));

        shadowRemovalBtn = findViewById(R.id.shadowremoval_btn);
        shadowRemovalBtn.setOnClickListener(new ShadowRemovalFilterClickListener(this, filter));
    }

    @Override
    public void onBackPressed() {
        // The positive button runs DocumentFilterFinishListener with this activity; the negative
        // one runs CancelDialogListener, which is built without any reference to the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringDecoder.decode(-65870731812192L));
        builder.setPositiveButton(
                StringDecoder.decode(-66076890242400L), new DocumentFilterFinishListener(this));
        builder.setNegativeButton(
                StringDecoder.decode(-66094070111584L), new CancelDialogListener());
        builder.show();
    }
}
