// Stands in for play-services-flags' strict-mode helper (runWithLaxStrictMode, named x4.c_2 in this
// build): runs a task that may read the disk with the thread's disk-read check lifted.
package x4;

import android.os.StrictMode;

import java.util.concurrent.Callable;

public final class c_2 {
    private c_2() {
    }

    public static <T> T a(Callable<T> task) throws Exception {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return task.call();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
