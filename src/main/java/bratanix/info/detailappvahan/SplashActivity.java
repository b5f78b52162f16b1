/*
 * Shows a full-screen GIF once, then after 2500 ms hands control to OpenAppShareSplashRunnable;
 * when MainActivity.exitRequested is set, it skips the animation and opens MainActivity directly.
 */
package bratanix.info.detailappvahan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import app.listeners.OpenAppShareSplashRunnable;

public class SplashActivity extends AppCompatActivity {
    public GifImageView img;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        img = findViewById(R.id.s1anim);
        if (!MainActivity.exitRequested) {
            try {
				GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.s1);
				// A loop count of 1 plays the animation once instead of repeating.
				gifFromResource.setLoopCount(1);
				img.setImageDrawable(gifFromResource);
            } catch (IOException e) {
                // If the GIF cannot be loaded the image stays empty, but the delayed handoff is
                // still posted.
                e.printStackTrace();
            }

            new Handler().postDelayed(new OpenAppShareSplashRunnable(this, 2), 2500);
        } else {
        	startActivity(new Intent(this, MainActivity.class));
        	finish();
        }
    }
}
