/*
 * Two final bounds that the constructor stores as given, without checking that min is not above
 * max.
 */
package bounds;

/** The span, in the scroller's own coordinates, that the fast scroller's handle may take. */
public final class ScrollRange {
    public final float min;
    public final float max;

    public ScrollRange(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
