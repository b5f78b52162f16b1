/*
 * Plain Activity that shows a page in a WebView with JavaScript enabled, loading the address
 * returned by StringDecoder.decode. The back button gets a RotateShareCaptureClickListener with
 * code 2.
 */
package bratanix.info.detailappvahan;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import app.listeners.RotateShareCaptureClickListener;

import app.strings.StringDecoder;

public class PrivacyPolicyActivity extends Activity {
    public ImageView backBtn;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        backBtn = findViewById(R.id.back_btn);
        webView = findViewById(R.id.privacywebview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(StringDecoder.decode(-68958813298016L));
        backBtn.setOnClickListener(new RotateShareCaptureClickListener(this, 2));
    }
}
