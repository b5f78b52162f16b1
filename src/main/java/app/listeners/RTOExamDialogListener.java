/*
 * Dialog button listener that resumes RTOExamActivity through its shared isPaused flag.
 */
package app.listeners;

import android.content.DialogInterface;

import bratanix.info.detailappvahan.RTOExamActivity;

// Clears RTOExamActivity.isPaused when the dialog button is pressed.
public final class RTOExamDialogListener implements DialogInterface.OnClickListener {
    private final RTOExamActivity activity;

    public RTOExamDialogListener(RTOExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so every button wired to this listener has the same
        // effect.
        activity.isPaused = false;
    }
}
