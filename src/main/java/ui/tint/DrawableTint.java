/*
 * Applies an optional tint list and blend mode to a drawable through the AndroidX DrawableCompat
 * wrapper, and returns the drawable to use instead of the input.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableTint {
    public static Drawable tint(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
        // Below API 23, an untinted drawable is still mutated so later changes do not spread to
        // other drawables that share its constant state.
        boolean shouldMutate = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        if (drawable == null) {
            return null;
        }
        if (tint != null) {
            // The wrapper is mutated before tinting so the tint stays on this copy; callers must
            // use the returned drawable.
            Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, tint);
            if (mode != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(wrapped, mode);
                return wrapped;
            }
            return wrapped;
        } else if (shouldMutate) {
            drawable.mutate();
            return drawable;
        } else {
            return drawable;
        }
    }
}
