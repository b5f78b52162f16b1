/*
 * Shows a document image whose file path arrives as an Intent extra, with an adaptive banner.
 * onCreate decodes the file into docImageView and wires share, delete and back to listeners that
 * receive this activity. When a result arrives for request code 102 with RESULT_OK, the file at
 * docPath goes to the media scanner, a toast is shown and the screen closes.
 */
package bratanix.info.detailappvahan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdRequestHelper;

import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;
import app.listeners.MultiScreenBackClickListener;
import app.listeners.ServiceHelper;

public class MyDocPreviewActivity extends AppCompatActivity {
    public ImageView backButton, docImageView, shareButton, deleteButton;
    public String docPath;
    public FrameLayout adContainerView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doc_preview);

        adContainerView = findViewById(R.id.imp_ad_view_container);

        //Add Banner to activity
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));

        // Request for Ads
        AdRequest.Builder adRequestBuilder = AdRequestHelper.createBuilder(adContainerView, adView);
        AdRequest adRequest = adRequestBuilder.build();

        // Size the banner to the screen width
        DisplayMetrics metrics = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


        // A default VmPolicy.Builder enables no checks, so this replaces the process-wide VM
        // policy with one that detects nothing; it stays in effect after this screen closes.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        backButton = findViewById(R.id.back);
        docImageView = findViewById(R.id.docimageview);
        shareButton = findViewById(R.id.share_btn);
        deleteButton = findViewById(R.id.delete_btn);

        Intent intent = getIntent();
        // The intent and its extras bundle are both checked before reading. With no extras,
        // docPath stays null and the image is left empty.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String path = intent.getStringExtra(StringDecoder.decode(-67485639515488L));
                docPath = path;
                if (path != null) {
                    // decodeFile returns null when the file is missing or cannot be decoded, and a
                    // null bitmap leaves the view blank.
                    Bitmap bitmap = BitmapFactory.decodeFile(docPath);
                    docImageView.setImageBitmap(bitmap);
                }
            }
        }

        shareButton.setOnClickListener(new MultiScreenBackClickListener(this, 4));
        deleteButton.setOnClickListener(new ActionClickListener(this, 3));
        backButton.setOnClickListener(new MultiClickListener(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with RESULT_OK acts; any other result leaves the screen open. The scan
        // is given only docPath, with no MIME type and no callback.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                MediaScannerConnection.scanFile(this, new String[]{docPath}, null, null);
                Toast.makeText(this, StringDecoder.decode(-64354608356704L), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
