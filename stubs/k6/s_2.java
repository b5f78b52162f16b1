/*
 * Stand-in for Material's dropdown end-icon delegate (DropdownMenuEndIconDelegate,
 * com.google.android.material:material) under the R8 name k6.s_2 that DelayedActionRunnable's default
 * case uses: R8 merged that delegate's popup-state runnable into the app's switch class. The real
 * class is package-private in the library, and no app job posts that case.
 */
package k6;

import android.widget.AutoCompleteTextView;

public final class s_2 {

    /** The text field whose dropdown the end icon opens. */
    public AutoCompleteTextView e;

    /** Set when the popup state changed and the icon must be brought in line on the next touch. */
    public boolean j;

    /** Whether the end icon is drawn as checked (dropdown open). */
    public boolean endIconChecked;

    /** Marks the end icon checked while the dropdown popup shows. */
    public void t(boolean checked) {
        this.endIconChecked = checked;
    }
}
