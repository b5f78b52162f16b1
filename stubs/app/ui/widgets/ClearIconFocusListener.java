// Stands in for the focus listener of Material's ClearTextEndIconDelegate (material 1.7+): a focus
// change of the field or the icon shows or hides the clear icon.
package app.ui.widgets;

import android.view.View;

public final class ClearIconFocusListener implements View.OnFocusChangeListener {
    public final EndIconClearDelegate delegate;

    public ClearIconFocusListener(EndIconClearDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        delegate.animateClearIcon(delegate.isClearVisible());
    }
}
