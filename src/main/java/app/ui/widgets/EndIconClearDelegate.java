/*
 * End icon handler for a clear-text button shown only while its field has focus and holds text.
 * setUp must run before any call to animateClearIcon, since it builds the show set and hide fade
 * that method starts and cancels. Focus changes reach the delegate through one
 * ClearIconFocusListener, and a click clears the text through ActionClickListener kind 0. Either
 * refreshClearIcon or animateVisibility drives the icon, depending on whether suffix text is set.
 */
package app.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import bratanix.info.detailappvahan.R;

import com.google.android.material.animation.AnimationUtils;

public final class EndIconClearDelegate extends EndIconHandler {
    public ValueAnimator hideAnimator;
    public final ActionClickListener clickListener;
    public final ClearIconFocusListener focusListener;
    public EditText editText;
    public AnimatorSet showAnimator;

    @Override
    public final void refreshClearIcon() {
        // refreshClearIcon acts only when endLayout.suffixText is null and animateVisibility only
        // when it is not, so exactly one path drives the icon.
        if (endLayout.suffixText != null) {
            return;
        }
        animateClearIcon(isClearVisible());
    }

    @Override
    public final void animateVisibility(boolean visible) {
        if (endLayout.suffixText == null) {
            return;
        }
        animateClearIcon(visible);
    }

    @Override
    public final void setUp() {
        // Scale and fade start together but differ in length: the scale runs 150 ms and the fade
        // 100 ms, so the icon is fully opaque before it reaches full size.
        ValueAnimator scaleIn = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleIn.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        scaleIn.setDuration(150L);
        scaleIn.addUpdateListener(new ClearIconScaleListener(this));
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        android.animation.TimeInterpolator linearInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        fadeIn.setInterpolator(linearInterpolator);
        fadeIn.setDuration(100L);
        fadeIn.addUpdateListener(new ClearIconAlphaListener(this));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimator = animatorSet;
        animatorSet.playTogether(scaleIn, fadeIn);
        this.showAnimator.addListener(new ClearIconShowListener(this));
        // Hiding only fades, with no scale.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOut.setInterpolator(linearInterpolator);
        fadeOut.setDuration(100L);
        fadeOut.addUpdateListener(new ClearIconAlphaListener(this));
        this.hideAnimator = fadeOut;
        fadeOut.addListener(new ClearIconHideListener(this));
    }

    public EndIconClearDelegate(com.google.android.material.textfield.EndCompoundLayout endLayout) {
        super(endLayout);
        focusListener = new ClearIconFocusListener(this);
        // One focus listener instance serves both the end icon and the EditText.
        clickListener = new ActionClickListener(0, this);
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return focusListener;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Attaching the field sets the end icon's visibility at once from isClearVisible, without
        // animation.
        textInputLayout.setEndIconVisible(isClearVisible());
    }

    @Override
    public final void tearDown() {
        if (editText != null) {
            // Posting defers the call until the current message finishes; nothing is posted when
            // no field is attached.
            editText.post(new DeferredAction(0, this));
        }
    }

    public final void animateClearIcon(boolean show) {
        // When endLayout.isEndIconVisible() already equals show, the animator is started and ended at
        // once, jumping to its final values without a visible animation.
        boolean alreadyInState = endLayout.isEndIconVisible() == show;
        // A show request while the show set is running is ignored, so repeated calls do not
        // restart it.
        if (show && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (alreadyInState) {
                showAnimator.end();
            }
        } else if (!show) {
            showAnimator.cancel();
            hideAnimator.start();
            if (alreadyInState) {
                hideAnimator.end();
            }
        }
    }

    public final boolean isClearVisible() {
        // Focus on the icon itself also counts, so the icon stays while focus moves onto it for
        // the click.
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && editText.getText().length() > 0;
    }
}
