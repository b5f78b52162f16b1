// Stands in for Play services' Preconditions (com.google.android.gms.common.internal), inlined into the
// OCR code under this name; Play services can't run here. Only the check the OCR path calls.
package common;

public final class Checks {
    private Checks() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
