/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package o3;

import android.util.Log;

/** The ads client logger. */
public final class c1_2 {

    private c1_2() {
    }

    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
