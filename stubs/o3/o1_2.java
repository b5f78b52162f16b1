/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package o3;

import android.content.Context;

/** Ads utilities. */
public final class o1_2 {

    /** The offline-ping sender service for a context: none runs here. */
    public static l0_2 F(Context context) {
        return null;
    }
}
