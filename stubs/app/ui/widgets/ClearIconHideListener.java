// Stands in for the hide-animation listener of Material's ClearTextEndIconDelegate (material 1.7+):
// the icon goes once the fade has ended.
package app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClearIconHideListener extends AnimatorListenerAdapter {
    public final EndIconClearDelegate delegate;

    public ClearIconHideListener(EndIconClearDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.textInputLayout.setEndIconVisible(false);
    }
}
