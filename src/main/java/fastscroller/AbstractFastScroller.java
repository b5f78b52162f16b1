/*
 * Connects a touchable bar to a RecyclerView in both directions: the scroll listener maps list
 * scrolling to a handle position, and a shared touch listener maps touches on the bar or handle to
 * a list position and a handle position. The progress calculator exists only after layout has run,
 * so until then scroll events and touches are ignored.
 */
package fastscroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bratanix.info.detailappvahan.R;

import progress.ScrollProgressCalculator;

/**
 * A fast scroller beside a RecyclerView: a bar with a handle. The handle follows the list as it
 * scrolls, and touching or dragging along the bar scrolls the list to the matching item.
 * Subclasses give the layout (holding views scroll_bar and scroll_handle), the progress
 * calculator made once the bar is laid out, and how the handle is placed for a progress.
 */
public abstract class AbstractFastScroller extends FrameLayout {
    protected final View bar;
    protected final View handle;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            ScrollProgressCalculator calculator = getScrollProgressCalculator();
            if (calculator != null) {
                setScrollPosition(calculator.calculateScrollProgress(recyclerView));
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public AbstractFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs from the subclass's super call, before the subclass's fields are set, so
        // getLayoutResourceId must not depend on them.
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this, true);
        bar = findViewById(R.id.scroll_bar);
        handle = findViewById(R.id.scroll_handle);
        // One listener serves both views, and onDrag converts each event out of the touched view's
        // coordinates.
        OnTouchListener dragListener = (view, event) -> onDrag(view, event);
        bar.setOnTouchListener(dragListener);
        handle.setOnTouchListener(dragListener);
    }

    /** Builds the progress calculator from the bar's laid-out bounds. */
    public abstract void initScroller();

    public abstract int getLayoutResourceId();

    public abstract ScrollProgressCalculator getScrollProgressCalculator();

    /** Places the handle for a progress from 0 to 1. */
    public abstract void setScrollPosition(float progress);

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Add this to the RecyclerView so the handle follows its scrolling. */
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change gives new bar bounds, and a missing calculator means none has been built
        // yet; either way it is rebuilt and the handle is placed for the list's current offset.
        if (changed || getScrollProgressCalculator() == null) {
            initScroller();
            if (recyclerView != null) {
                setScrollPosition(getScrollProgressCalculator().calculateScrollProgress(recyclerView));
            }
        }
    }

    private boolean onDrag(View view, MotionEvent event) {
        ScrollProgressCalculator calculator = getScrollProgressCalculator();
        if (calculator == null || recyclerView == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The range is in this scroller's coordinates; the event is in the touched view's.
            MotionEvent local = MotionEvent.obtain(event);
            // The copy is shifted by the touched view's position in this layout, and the original
            // event stays unchanged for the caller.
            local.offsetLocation(view.getX(), view.getY());
            float progress = calculator.calculateScrollProgress(local);
            // obtain takes the copy from a pool, so it is returned as soon as it has been used.
            local.recycle();
            scrollListTo(progress);
            setScrollPosition(progress);
            // Stops a scrolling parent from taking over the gesture mid-drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true claims the whole gesture, so up and cancel events also arrive here,
        // though they do nothing.
        return true;
    }

    private void scrollListTo(float progress) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        // Example: with 50 items, progress 0.5 gives position 25, and progress 1.0 gives 50, which
        // is clamped to the last index, 49.
        recyclerView.scrollToPosition(Math.min((int) (progress * count), count - 1));
    }
}
