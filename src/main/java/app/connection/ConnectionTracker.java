/*
 * Tracks service bindings so each ServiceConnection is registered in boundConnections while a bind
 * made through bind is in place, and unbind later looks the connection up there. bind refuses
 * explicit targets whose package is STOPPED. It then records the connection and binds through an
 * Executor on API 29 and up when one is given. It drops the record again if binding fails or
 * throws. UntrackedConnection instances skip the map on both paths, and one shared instance comes
 * from getInstance.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import common.Checks;
import common.UntrackedConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import wrappers.PackageManagerWrappers;

public final class ConnectionTracker {

    /**
     * 记录已绑定的连接，用于检测重复绑定。
     * 以{@link ServiceConnection} 为键，{@link ServiceConnection} 为值。
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> boundConnections =
            new ConcurrentHashMap<>();

    /**
     * Errors of the three caught kinds are swallowed, so unbinding a connection that is not bound,
     * or unbinding twice, does nothing.
     */
    public final void unbind(Context context, ServiceConnection connection) {
        // Tracked connections unbind the stored value, and the finally block removes the entry
        // even when unbindService throws something not caught here.
        if (!(connection instanceof UntrackedConnection) && boundConnections.containsKey(connection)) {
            try {
                ServiceConnection registered = boundConnections.get(connection);
                try {
                    context.unbindService(registered);
                } catch (IllegalArgumentException
                        | IllegalStateException
                        | NoSuchElementException e) {
                }
            } finally {
                boundConnections.remove(connection);
            }
        } else {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException
                    | IllegalStateException
                    | NoSuchElementException e) {
            }
        }
    }

    /** 将服务连接绑定到服务。Android 10 及以上且 Executor 不为空时使用该 Executor，
     * 否则使用 Context.bindService。目标包处于 STOPPED 状态时不绑定。 */
    public final boolean bind(
            Context context,
            String tag,
            Intent serviceIntent,
            ServiceConnection serviceConnection,
            int flags,
            @Nullable Executor executor) {
        // Only intents with an explicit component are checked for a stopped package; implicit
        // intents go straight to binding.
        ComponentName component = serviceIntent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // An unknown package raises NameNotFoundException, which is ignored, so the bind is
            // still attempted.
            try {
                ApplicationInfo applicationInfo =
                        PackageManagerWrappers.forContext(context).getApplicationInfo(0, packageName);
                if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        if (!(serviceConnection instanceof UntrackedConnection)) {
            // The entry is written before binding and putIfAbsent keeps the first registration; a
            // failed bind removes it below.
            ServiceConnection existing =
                    boundConnections.putIfAbsent(serviceConnection, serviceConnection);
            // A warning is logged only when the stored entry is a different object from the one
            // passed in.
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, tag, serviceIntent.getAction()));
            }

            boolean res;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && executor != null) {
                    res = ExecutorBindHelper.bindService(flags, context, serviceIntent, serviceConnection, executor);
                } else {
                    res = context.bindService(serviceIntent, serviceConnection, flags);
                }
            } catch (Throwable th) {
                // remove(key, value) drops the entry only while it still maps to this connection,
                // so an entry held by another object stays; the throwable is then rethrown
                // unchanged.
                boundConnections.remove(serviceConnection, serviceConnection);
                throw th;
            }
            // A false result means the system did not bind, so the record is dropped and a later
            // unbind takes the untracked path.
            if (!res) {
                boundConnections.remove(serviceConnection, serviceConnection);
            }
            return res;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && executor != null) {
                return ExecutorBindHelper.bindService(flags, context, serviceIntent, serviceConnection, executor);
            } else {
                return context.bindService(serviceIntent, serviceConnection, flags);
            }
        }
    }

    public static final Object LOCK = new Object();
    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock.
     */
    @Nullable public static volatile ConnectionTracker instance = null;

    /** 返回 ConnectionTracker 的单例 */
    public static ConnectionTracker getInstance() {
        // The unlocked read skips the lock once the instance exists, and the second check inside
        // LOCK stops two threads from both creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker tracker = instance;
        Checks.checkNotNull(tracker);
        return tracker;
    }
}
