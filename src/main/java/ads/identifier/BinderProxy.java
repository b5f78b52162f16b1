/*
 * Wraps a remote IBinder so subclasses can send a request parcel and get a reply parcel back; the
 * same binder is returned by asBinder.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;

    public BinderProxy(final IBinder remote) {
        this.remote = remote;
    }

    /**
     * The payload is always recycled in finally, and the caller owns and must recycle the returned
     * reply. readException rethrows any exception the remote side wrote, and on a RuntimeException
     * the reply is recycled before rethrowing.
     */
    public final Parcel transactAndReceive(final Parcel payload, final int code) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, payload, reply, 0);
            reply.readException();
            return reply;
        } catch (final RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            payload.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
