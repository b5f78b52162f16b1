/*
 * Horizontal strip at the start of a TextInputLayout, holding a start icon button followed by a
 * prefix text view. The constructor reads icon and prefix settings from the layout's styled
 * attributes. Every visibility change ends in updateVisibility, which shows the strip when either
 * part is visible and asks the layout to lay out again. Prefix padding follows the layout's
 * EditText and is recomputed on each measure pass, since the EditText may be absent when the strip
 * is built.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import bratanix.info.detailappvahan.R;

import resources.ResourceHelper;

import androidx.core.widget.TextViewCompat;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ViewUtils;

@SuppressLint({"ViewConstructor"})
public final class StartIconView extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;
    public View.OnLongClickListener longClickListener;
    public boolean hintHidden;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public CharSequence prefixText;

    public StartIconView(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // The strip is pinned to the start edge.
        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        // The button is inflated without attaching, so it is added later in the order chosen
        // below.
        IconButtonHelper.initIconButton(startIconView);
        prefixTextView = new AppCompatTextView(getContext(), null);
        // With a large font scale the icon's end margin is set to 0.
        if (ResourceHelper.isLargeFontScale(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd(
                    (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        // The longClickListener field is still null during construction, so both updateClickable
        // calls get null and the icon starts with no click or long-click listener.
        View.OnLongClickListener longClickListener = this.longClickListener;
        startIconView.setOnClickListener(null);
        IconButtonHelper.updateClickable(startIconView, longClickListener);
        this.longClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconButtonHelper.updateClickable(startIconView, null);
        // Tint list and mode are read before the drawable so setStartIconDrawable can apply them.
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            iconTintList =
                    com.google.android.material.resources.MaterialResources.getColorStateList(getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            iconTintMode =
                    ViewUtils.parseTintMode(
                            attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence contentDescription = attributes.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // The description is compared by reference and set only when it is a different
                // object.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // The icon is checkable unless the attribute says otherwise; this is read only when a
            // drawable was given.
            startIconView.setCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        prefixTextView.setVisibility(View.GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        TextViewCompat.setTextAppearance(prefixTextView, attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixTextView.setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = attributes.getText(R.styleable.TextInputLayout_prefixText);
        // An empty prefix is stored as null so updateVisibility hides the prefix view, while the
        // view still receives the raw text.
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixTextView.setText(prefix);
        // The strip was set GONE at the start, so it shows only if the icon or prefix ended up
        // visible.
        updateVisibility();
        // Adding the icon before the prefix places it at the start edge.
        addView(startIconView);
        addView(prefixTextView);
    }

    public final void setStartIconDrawable(Drawable drawable) {
        startIconView.setImageDrawable(drawable);
        // A non-null drawable gets its tint before the icon is shown, then the tint is refreshed
        // against the layout.
        if (drawable != null) {
            IconButtonHelper.applyTint(textInputLayout, startIconView, iconTintList, iconTintMode);
            setStartIconVisible(true);
            IconButtonHelper.refreshTint(textInputLayout, startIconView, iconTintList);
        } else {
            // A null drawable hides the icon and also drops its listeners and content description.
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = this.longClickListener;
            startIconView.setOnClickListener(null);
            IconButtonHelper.updateClickable(startIconView, longClickListener);
            this.longClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconButtonHelper.updateClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Nothing happens when visibility already matches, so padding and layout are not redone.
        if ((startIconView.getVisibility() == View.VISIBLE) != visible) {
            startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        int paddingStart;
        TextView editText = textInputLayout.getEditText();
        if (editText == null) {
            // Without an EditText there is nothing to align with, so padding stays as it is;
            // onMeasure calls this again on the next pass.
            return;
        }
        // With the icon shown the prefix follows it and gets no start padding; otherwise it copies
        // the EditText's start padding to line up with the text.
        if (startIconView.getVisibility() == View.VISIBLE) {
            paddingStart = 0;
        } else {
            paddingStart = ViewCompat.getPaddingStart(editText);
        }
        AppCompatTextView prefixTextView = this.prefixTextView;
        // Top and bottom come from the EditText's compound padding so the prefix sits at the same
        // vertical offset as the typed text.
        int paddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize =
                getContext()
                        .getResources()
                        .getDimensionPixelSize(
                                R.dimen.material_input_text_to_prefix_suffix_padding);
        int paddingBottom = editText.getCompoundPaddingBottom();
        ViewCompat.setPaddingRelative(
                prefixTextView, paddingStart, paddingTop, dimensionPixelSize, paddingBottom);
    }

    public final void updateVisibility() {
        int prefixVisibility;
        // The prefix shows only when prefix text exists and hintHidden is false.
        if (this.prefixText != null && !this.hintHidden) {
            prefixVisibility = View.VISIBLE;
        } else {
            prefixVisibility = View.GONE;
        }
        setVisibility(startIconView.getVisibility() == View.VISIBLE || prefixVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        prefixTextView.setVisibility(prefixVisibility);
        // The parent is asked to lay out again because the strip's visibility changes the space it
        // takes.
        textInputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
