// Stands in for Material's IconHelper (material 1.7+; not in the served 1.2.1): clickability and
// tint of a text field's icon button.
package app.ui.widgets;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class IconButtonHelper {
    private IconButtonHelper() {
    }

    /** An icon button starts with nothing to click. */
    public static void initIconButton(CheckableImageButton button) {
        updateClickable(button, null);
    }

    /** The button takes focus and clicks only while it has a click or long-click listener. */
    public static void updateClickable(CheckableImageButton button, View.OnLongClickListener longClickListener) {
        boolean hasClick = button.hasOnClickListeners();
        boolean hasLongClick = longClickListener != null;
        boolean clickable = hasClick || hasLongClick;
        button.setFocusable(clickable);
        button.setClickable(hasClick);
        button.setPressable(hasClick);
        button.setLongClickable(hasLongClick);
        button.setImportantForAccessibility(clickable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void applyTint(TextInputLayout textInputLayout, CheckableImageButton button, ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable drawable = button.getDrawable();
        if (drawable == null || (tintList == null && tintMode == null)) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        if (tintList != null) {
            DrawableCompat.setTintList(drawable, tintList);
        }
        if (tintMode != null) {
            DrawableCompat.setTintMode(drawable, tintMode);
        }
        if (button.getDrawable() != drawable) {
            button.setImageDrawable(drawable);
        }
    }

    /** Tints the icon with the colour its tint list gives for the text field's current state. */
    public static void refreshTint(TextInputLayout textInputLayout, CheckableImageButton button, ColorStateList tintList) {
        Drawable drawable = button.getDrawable();
        if (drawable == null || tintList == null) {
            return;
        }
        int color = tintList.getColorForState(textInputLayout.getDrawableState(), tintList.getDefaultColor());
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        button.setImageDrawable(drawable);
    }
}
