/*
 * Both overloads divide a position by a span, return 0 when the span is not positive so nothing is
 * divided by zero, and clamp the ratio into 0..1.
 */
package progress;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import bounds.ScrollRange;

/** Progress along a vertical list and a vertical scroll bar. */
public final class VerticalScrollProgressCalculator extends ScrollProgressCalculator {

    public VerticalScrollProgressCalculator(ScrollRange scrollRange) {
        super(scrollRange);
    }

    /** How far the list has scrolled of all it can scroll; 0 when it cannot scroll. */
    @Override
    public float calculateScrollProgress(RecyclerView recyclerView) {
        // The scrollable distance is the content height minus the visible height; for example
        // range 1000 and extent 400 give 600, so offset 300 yields 0.5.
        int scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (scrollable <= 0) {
            return 0f;
        }
        return clamp(recyclerView.computeVerticalScrollOffset() / (float) scrollable);
    }

    /** Where the touch lies between the top and the bottom of the handle's range. */
    @Override
    public float calculateScrollProgress(MotionEvent event) {
        // A touch at min + span/2 gives 0.5; touches above min or below max clamp to 0 or 1.
        float span = scrollRange.max - scrollRange.min;
        if (span <= 0) {
            return 0f;
        }
        return clamp((event.getY() - scrollRange.min) / span);
    }

    private static float clamp(float progress) {
        return Math.max(0f, Math.min(progress, 1f));
    }
}
