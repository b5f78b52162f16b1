/*
 * Keyboard visibility callback whose handler has an empty body, so opening or closing the keyboard
 * changes nothing. The stored activity reference is never read.
 */
package app.listeners;

import bratanix.info.detailappvahan.RTOInformationActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * The keyboard visibility listener RTOInformationActivity registers. It holds only a reference to
 * the activity; a change of keyboard visibility needs nothing done on this screen.
 */
public final class RTOInformationKeyboardListener implements KeyboardVisibilityEventListener {
    public final RTOInformationActivity activity;

    public RTOInformationKeyboardListener(RTOInformationActivity rtoInformationActivity) {
        this.activity = rtoInformationActivity;
    }

    /**
     * isOpen is ignored, so both transitions are handled the same way.
     */
    @Override
    public final void onVisibilityChanged(boolean isOpen) {
    }
}
