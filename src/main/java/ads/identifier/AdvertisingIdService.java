/*
 * Declares the three calls the remote advertising-identifier service answers, each of which can
 * fail with RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;
    String getAdvertisingId() throws RemoteException;
    boolean isOptOut() throws RemoteException;
}
