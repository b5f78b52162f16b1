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

import e.h_2;

import strings.StringDecoder;

import f3.e_2;
import f3.f_2;
import f3.g_2;

import ads.AdRequestHelper;

import listeners.ActionClickListener;
import app.listeners.MultiClickListener;
import app.listeners.NavigationClickListener3;
import app.listeners.ServiceHelper;

public class MyDocPreviewActivity extends h_2 {
    public ImageView mBackBtn, docimageview, btnshare, btndelete;
    public String docpath;
    public static final int defaultAlpha = 0;
    public FrameLayout adContainerView;
    public g_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doc_preview);

        adContainerView = findViewById(R.id.imp_ad_view_container);

        //Add Banner to activity
        adView = new g_2(this);
        adView.setAdUnitId(getString(R.string.banner));

        // Request for Ads
        e_2.a_2 adRequestBuilder = AdRequestHelper.buildRequest(adContainerView, adView);
        e_2 adRequest = new e_2(adRequestBuilder);

        // Size the banner to the screen width
        DisplayMetrics adSize = ServiceHelper.getMetrics(getWindowManager().getDefaultDisplay());

        f_2 adSizes = f_2.a(this, (int) (adSize.widthPixels / adSize.density));

        adView.setAdSize(adSizes);
        adView.a(adRequest);


        // An empty builder installs a VM policy with no checks, turning off every StrictMode VM
        // detection, file-URI exposure included, for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        mBackBtn = findViewById(R.id.back);
        docimageview = findViewById(R.id.docimageview);
        btnshare = findViewById(R.id.share_btn);
        btndelete = findViewById(R.id.delete_btn);

        // docpath is set only when the intent has extras. Otherwise it stays null and no image is
        // shown.
        Intent i = getIntent();
        if (i != null) {
            Bundle bundle = i.getExtras();
            if (bundle != null) {
                String path = i.getStringExtra(StringDecoder.decode(-64311658683744L));
                docpath = path;
                if (path != null) {
                    // decodeFile returns null for a missing or unreadable file, which leaves the
                    // image view empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(docpath);
                    docimageview.setImageBitmap(bitmap);
                }
            }
        }

        btnshare.setOnClickListener(new NavigationClickListener3(this, 4));
        btndelete.setOnClickListener(new ActionClickListener(this, 3));
        mBackBtn.setOnClickListener(new MultiClickListener(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with RESULT_OK is handled. It rescans docpath so the media store
        // reflects the change, then closes the screen. Other results are ignored.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                MediaScannerConnection.scanFile(this, new String[]{docpath}, null, null);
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
