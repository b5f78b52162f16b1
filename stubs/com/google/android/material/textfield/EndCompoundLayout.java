// Stands in for Material's EndCompoundLayout (material 1.7+; in the served 1.2.1 TextInputLayout
// keeps these parts private): the end icon parts of a text field that the end-icon delegates in
// app.ui.widgets read and set.
package com.google.android.material.textfield;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public class EndCompoundLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    public View.OnLongClickListener endIconOnLongClickListener;
    public CharSequence suffixText;

    public EndCompoundLayout(TextInputLayout textInputLayout, CheckableImageButton endIconView) {
        this.textInputLayout = textInputLayout;
        this.endIconView = endIconView;
    }

    public boolean isEndIconVisible() {
        return endIconView.getVisibility() == View.VISIBLE;
    }
}
