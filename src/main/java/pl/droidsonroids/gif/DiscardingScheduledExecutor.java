/*
 * Runs scheduled work on one thread; a task rejected, for example after shutdown, is dropped
 * without an exception.
 */
package pl.droidsonroids.gif;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A single-threaded {@link java.util.concurrent.ScheduledExecutorService} that silently discards rejected tasks.
 */
@SuppressWarnings("unused")
public final class DiscardingScheduledExecutor extends ScheduledThreadPoolExecutor {

    public DiscardingScheduledExecutor() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    @SuppressWarnings({"UnusedDeclaration"})
    public static final class InstanceHolder {
        // Built when InstanceHolder is first used, so the class loader creates it lazily and once.
        public static final DiscardingScheduledExecutor INSTANCE = new DiscardingScheduledExecutor();
    }
}
