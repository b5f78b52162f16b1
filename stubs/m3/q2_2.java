/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * app's inlined MobileAds.initialize code (MyApplication) uses: the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt.
 */
package m3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Runs the settings manager's initialization on an executor. */
public class q2_2 implements Runnable {

    public final t2_2 manager;
    public final Context context;
    public final OnInitializationCompleteListener listener;

    public q2_2(t2_2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
