/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), under the name the
 * SDK leftovers in app/ping use (no app job reaches them): the SDK is not served by any registry this
 * build can use, and the ad service behind it is not rebuilt.
 */
package o3;

import android.os.RemoteException;

/** The service that sends buffered offline pings. */
public interface l0_2 {

    void zze(Object contextWrapper) throws RemoteException;
}
