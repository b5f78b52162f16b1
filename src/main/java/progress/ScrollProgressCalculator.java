/*
 * Base for mapping a RecyclerView's scroll state, or a touch point, to a progress value;
 * subclasses read the shared scrollRange, whose min and max bound the scroller's touchable span.
 */
package progress;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import bounds.ScrollRange;

/** Turns a list's scroll state, or a touch on the scroll bar, into a progress from 0 (top) to 1 (end). */
public abstract class ScrollProgressCalculator {
    public final ScrollRange scrollRange;

    public ScrollProgressCalculator(ScrollRange scrollRange) {
        this.scrollRange = scrollRange;
    }

    public abstract float calculateScrollProgress(RecyclerView recyclerView);

    /** The event's position must be in the scroller's coordinates, those of scrollRange. */
    public abstract float calculateScrollProgress(MotionEvent event);
}
