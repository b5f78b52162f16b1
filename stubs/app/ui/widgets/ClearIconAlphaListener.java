// Stands in for the fade-animation listener of Material's ClearTextEndIconDelegate (material 1.7+):
// fades the clear icon.
package app.ui.widgets;

import android.animation.ValueAnimator;

public final class ClearIconAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final EndIconClearDelegate delegate;

    public ClearIconAlphaListener(EndIconClearDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        delegate.endIconView.setAlpha((Float) animation.getAnimatedValue());
    }
}
