/*
 * End icon handler for a show/hide password toggle. setUp masks the field when its input type is a
 * password variation. A click goes through ViewClickListener kind 0, which swaps the masking and
 * calls refreshIcon. isPasswordVisible reads the state back by checking for
 * PasswordTransformationMethod, and tearDown masks the field again.
 */
package app.ui.widgets;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import bratanix.info.detailappvahan.R;

public final class PasswordToggleDelegate extends EndIconHandler {

    public final ViewClickListener toggleClickListener = new ViewClickListener(0, this);

    /** EditText 要切换密码可见性的文本视图 */
    public EditText editText;

    /** 密码切换按钮的图标。 */
    public int iconResId;

    @Override
    public final void setUp() {
        if (editText != null) {
            // The input type is compared for equality, so masking is applied only when it equals
            // one of the four constants exactly.
            if (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    public PasswordToggleDelegate(
            com.google.android.material.textfield.EndCompoundLayout endLayout, int passwordToggleDrawable) {
        super(endLayout);
        // A drawable id of 0 means none was given, so the default eye drawable stays.
        this.iconResId = R.drawable.design_password_eye;
        if (passwordToggleDrawable != 0) {
            iconResId = passwordToggleDrawable;
        }
    }

    @Override
    public final void onAttachRefresh() {
        refreshIcon();
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return iconResId;
    }

    @Override
    public final boolean isIconActivated() {
        return true;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return toggleClickListener;
    }

    @Override
    public final boolean isPasswordVisible() {
        // With no field attached the password counts as visible.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIcon();
    }

    @Override
    public final void tearDown() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
