/*
 * End icon handler that, on setup, removes any long-click listener from the end icon, both on the
 * layout and on the button, and passes null to IconButtonHelper.updateClickable for that button.
 */
package app.ui.widgets;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearEndIconDelegate extends EndIconHandler
{
    @Override
    public final void setUp()
    {
        com.google.android.material.textfield.EndCompoundLayout layout = endLayout;
        layout.endIconOnLongClickListener = null;
        CheckableImageButton checkableImageButton = layout.endIconView;
        checkableImageButton.setOnLongClickListener(null);
        IconButtonHelper.updateClickable(checkableImageButton, null);
    }

    public ClearEndIconDelegate(com.google.android.material.textfield.EndCompoundLayout endLayout)
    {
        super(endLayout);
    }
}
