/*
 * Iterates ints from start toward end in fixed steps, with end itself included, as a Kotlin
 * IntIterator.
 */
package util.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean inRange;
    public int next;

    public IntRangeIterator(final int start, final int end, final int step) {
        this.step = step;
        this.end = end;
        boolean nonEmpty;
        if (step > 0) {
            nonEmpty = start <= end;
        } else {
            nonEmpty = start >= end;
        }
        this.inRange = nonEmpty;
        // An empty range parks next at end with inRange false; for example, start 5, end 1, step 1
        // makes the first nextInt throw.
        this.next = nonEmpty ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.inRange;
    }

    @Override
    public final int nextInt() {
        final int value = this.next;
        // Hitting end returns it once and clears inRange; for example, 1 to 5 by 2 yields 1, 3, 5
        // and then stops.
        if (value == this.end) {
            if (!this.inRange) {
                throw new NoSuchElementException();
            } else {
                this.inRange = false;
            }
        } else {
            this.next = this.step + value;
        }

        return value;
    }
}
