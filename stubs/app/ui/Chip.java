// Stands in for Material's Chip as of material 1.7+, which keeps the user's checked-change listener
// in a field of its own and relays each checked change to it through ChipCheckedListener. The
// served 1.2.1 Chip hands that listener to CompoundButton, out of reach.
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class Chip extends com.google.android.material.chip.Chip {
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
