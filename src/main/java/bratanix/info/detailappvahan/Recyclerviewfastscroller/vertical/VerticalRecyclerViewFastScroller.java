/*
 * Fast scroller for a vertical list that works out the handle's travel range from the bar and
 * handle sizes in initScroller(), then moves the handle within that range in setScrollPosition().
 * Until initScroller() has run, setScrollPosition() leaves the handle where it is.
 */
package bratanix.info.detailappvahan.Recyclerviewfastscroller.vertical;

import android.content.Context;
import android.util.AttributeSet;

import bounds.ScrollRange;

import fastscroller.AbstractFastScroller;

import holder.ValueHolder;

import bratanix.info.detailappvahan.R;

import progress.ScrollProgressCalculator;
import progress.VerticalScrollProgressCalculator;

public class VerticalRecyclerViewFastScroller extends AbstractFastScroller {
    public VerticalScrollProgressCalculator scrollProgressCalculator;
    public ValueHolder rangeHolder;

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void initScroller() {
        // The range runs from the bar's top to its bottom minus the handle height, so the handle
        // never hangs below the bar. Example: a bar at Y 0 with height 500 and a handle of height
        // 50 give 0 to 450.
        ScrollRange scrollRange = new ScrollRange(bar.getY(), bar.getY() + bar.getHeight() - handle.getHeight());
        scrollProgressCalculator = new VerticalScrollProgressCalculator(scrollRange);
        // setScrollPosition() reads this same range back from the holder.
        rangeHolder = new ValueHolder(10, scrollRange);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.vertical_recycler_fast_scroller_layout;
    }

    @Override
    public ScrollProgressCalculator getScrollProgressCalculator() {
        return scrollProgressCalculator;
    }

    @Override
    public final void setScrollPosition(float y) {
        // rangeHolder is still null before initScroller(), so early calls are ignored.
        if (this.rangeHolder == null) {
            return;
        }
        // Keep the handle inside the range stored by initScroller()
        ScrollRange scrollRange = (ScrollRange) this.rangeHolder.value;
        // y is multiplied by the range maximum and then clamped to min and max. With the range 0
        // to 450, a y of 0.5 gives 225 and a y of 1.2 gives 540, which is clamped to 450.
        this.handle.setY(Math.max(scrollRange.min, Math.min(y * scrollRange.max, scrollRange.max)));
    }
}
