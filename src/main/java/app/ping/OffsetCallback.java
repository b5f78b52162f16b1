/*
 * On each k call, passes the stored offset to x on the target. The second constructor argument is
 * discarded.
 */
package app.ping;

import r4.dm1;
import r4.h60;

public final class OffsetCallback implements dm1 {
    public int offset;

    public OffsetCallback(int offset, int ignored) {
        this.offset = offset;
    }

    @Override
    public final void k(Object target) {
        ((h60) target).x(this.offset);
    }
}
