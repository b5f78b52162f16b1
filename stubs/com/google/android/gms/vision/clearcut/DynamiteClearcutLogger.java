// Stands in for Mobile Vision's DynamiteClearcutLogger (play-services-vision, which needs Play
// services): usage events that would go to Google's logging service are written to the log.
package com.google.android.gms.vision.clearcut;

import android.util.Log;

import proto.OptionsMessage;

public class DynamiteClearcutLogger {
    /** The logger that sends the events; here the same object. */
    public static DynamiteClearcutLogger zza(DynamiteClearcutLogger logger) {
        return logger;
    }

    public void zza(int eventCode, OptionsMessage event) {
        Log.d("Vision", "usage event " + eventCode + " (" + event + ")");
    }
}
