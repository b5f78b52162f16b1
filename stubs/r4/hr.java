/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * app's inlined MobileAds.initialize code (MyApplication) uses: the SDK is not served by any registry
 * this build can use, and the ad service behind it is not rebuilt.
 */
package r4;

import android.content.Context;

/** An ads flag with its built-in value, and the flags' set-up. */
public final class hr {

    /** Whether initialization may run on a background thread. */
    public static final hr p8 = new hr(Boolean.FALSE);

    public final Object value;

    private hr(Object value) {
        this.value = value;
    }

    /** Sets the flags up for a context: no flag service runs here, so the built-in values stay. */
    public static void b(Context context) {
    }
}
