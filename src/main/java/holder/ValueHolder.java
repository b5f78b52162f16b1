/*
 * Pairs an int tag with any object, and both fields are final once constructed.
 */
package holder;

/** A value kept for later under a kind number; the vertical fast scroller keeps its ScrollRange in one (kind 10). */
public final class ValueHolder {
    public final int kind;
    public final Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
