// Stands in for Material's EndIconDelegate (material 1.7+ form; 1.2.1's is package-private and
// built on TextInputLayout): one end-icon mode of a text field. Modes override what they need; the
// rest keep these defaults (no icon, no listeners).
package app.ui.widgets;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.EndCompoundLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconHandler {
    public final EndCompoundLayout endLayout;
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;

    public EndIconHandler(EndCompoundLayout endLayout) {
        this.endLayout = endLayout;
        this.textInputLayout = endLayout.textInputLayout;
        this.endIconView = endLayout.endIconView;
    }

    public abstract void setUp();

    public void tearDown() {
    }

    /** Called after the edit text's content changed. */
    public void refreshClearIcon() {
    }

    /** Called when the suffix text is shown or hidden. */
    public void animateVisibility(boolean visible) {
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public int getIconRes() {
        return 0;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    public void setEditText(EditText editText) {
    }

    /** Called when the attached edit text was replaced or changed. */
    public void onAttachRefresh() {
    }

    public boolean isIconActivated() {
        return false;
    }

    public boolean isPasswordVisible() {
        return false;
    }

    /** Brings the icon's checkable and checked state in line with the mode. */
    public final void refreshIcon() {
        endIconView.setCheckable(isIconActivated());
        endIconView.setChecked(isIconActivated() && isPasswordVisible());
        endIconView.refreshDrawableState();
    }
}
