/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * app's inlined MobileAds.initialize code (MyApplication) uses: the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt.
 */
package m3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The same initialization run as q2_2, queued on the SDK's other executor. */
public final class r2_2 extends q2_2 {

    public r2_2(t2_2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
