// Stands in for the show-animation listener of Material's ClearTextEndIconDelegate (material 1.7+):
// the icon appears as the animation starts.
package app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClearIconShowListener extends AnimatorListenerAdapter {
    public final EndIconClearDelegate delegate;

    public ClearIconShowListener(EndIconClearDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        delegate.textInputLayout.setEndIconVisible(true);
    }
}
