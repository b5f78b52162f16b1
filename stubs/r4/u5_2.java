/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package r4;

import android.util.SparseArray;

/** A transport-stream reader; e holds the payload readers by packet id. */
public final class u5_2 {

    public final SparseArray<o5_2> e = new SparseArray<>();
}
