// Stands in for the R8 outline of Context.bindService(Intent, int, Executor, ServiceConnection)
// (API 29) in play-services-basement.
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ExecutorBindHelper {
    private ExecutorBindHelper() {
    }

    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
