/*
 * Click listener that, for kind 0, toggles whether a PasswordToggleDelegate's field masks its
 * text, and for any other kind sends a back press to MyDocumentFilterActivity.
 */
package app.ui.widgets;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import bratanix.info.detailappvahan.MyDocumentFilterActivity;

public final class ViewClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0 -> {
                PasswordToggleDelegate passwordToggleDelegate = ((PasswordToggleDelegate) this.target);
                TextView editText;
                PasswordTransformationMethod method;
                if (passwordToggleDelegate.editText != null) {
                    // The selection end is read before the swap and set again after it, so the
                    // cursor stays where it was; a negative value, meaning no selection, is
                    // skipped.
                    int selectionEnd = passwordToggleDelegate.editText.getSelectionEnd();
                    // A masked field gets a null method, which shows the text; any other field
                    // gets the masking instance.
                    if (passwordToggleDelegate.editText != null && passwordToggleDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText = passwordToggleDelegate.editText;
                        method = null;
                    } else {
                        editText = passwordToggleDelegate.editText;
                        method = PasswordTransformationMethod.getInstance();
                    }
                    editText.setTransformationMethod(method);
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the new state is set, so it reflects the change.
                    passwordToggleDelegate.refreshIcon();
                }
            }
            default -> {
                MyDocumentFilterActivity activity = (MyDocumentFilterActivity) this.target;
                activity.onBackPressed();
            }
        }
    }

    public ViewClickListener(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }
}
