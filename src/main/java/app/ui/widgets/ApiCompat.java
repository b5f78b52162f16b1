/*
 * Thin wrappers for two API 26 calls, so callers keep them behind their own version checks.
 */
package app.ui.widgets;

import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class ApiCompat {

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean value) {
        builder.setRequiresBatteryNotLow(value);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
