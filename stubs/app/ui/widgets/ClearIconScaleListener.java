// Stands in for the scale-animation listener of Material's ClearTextEndIconDelegate (material
// 1.7+): scales the clear icon.
package app.ui.widgets;

import android.animation.ValueAnimator;

public final class ClearIconScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final EndIconClearDelegate delegate;

    public ClearIconScaleListener(EndIconClearDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        delegate.endIconView.setScaleX(scale);
        delegate.endIconView.setScaleY(scale);
    }
}
