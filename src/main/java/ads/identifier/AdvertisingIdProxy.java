/*
 * Client side of a Binder interface for an advertising-identifier service. Each method writes the
 * interface token into a freshly obtained request parcel and passes it to the inherited
 * transactAndReceive with a fixed transaction code. It then reads one value from the reply and
 * recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {

    public AdvertisingIdProxy(final IBinder remote) {
        super(remote);
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        final Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Only this call adds an int argument of 1 after the token; it uses transaction code 2,
        // and the reply's int counts as true when nonzero.
        requestParcel.writeInt(1);
        final Parcel responseParcel = transactAndReceive(requestParcel, 2);
        final boolean isLimitAdTrackingEnabled = (responseParcel.readInt() != 0);
        responseParcel.recycle();
        return isLimitAdTrackingEnabled;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        final Parcel payload = Parcel.obtain();
        payload.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 with no arguments; the reply's string is returned as read.
        final Parcel response = transactAndReceive(payload, 1);
        final String id = response.readString();
        response.recycle();
        return id;
    }

    @Override
    public final boolean isOptOut() throws RemoteException {
        final Parcel payload = Parcel.obtain();
        payload.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 6; as above, any nonzero reply int means true.
        final Parcel response = transactAndReceive(payload, 6);
        final boolean isOptOut = (response.readInt() != 0);
        response.recycle();
        return isOptOut;
    }

}
