/*
 * Holds a logger, an event code and a message so that a later run, on whatever thread executes
 * this Runnable, forwards the code and message through zza on that logger.
 */
package app.clearcut;

import proto.OptionsMessage;

import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class LogEventTask implements Runnable {
    public final DynamiteClearcutLogger logger;
    public final int eventCode;
    public final OptionsMessage event;

    public LogEventTask(DynamiteClearcutLogger logger, int eventCode, OptionsMessage event) {
        this.logger = logger;
        this.eventCode = eventCode;
        this.event = event;
    }

    @Override
    public final void run() {
        DynamiteClearcutLogger.zza(this.logger).zza(this.eventCode, this.event);
    }
}
