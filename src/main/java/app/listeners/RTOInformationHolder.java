package app.listeners;

import bratanix.info.detailappvahan.RTOInformationActivity;

/**
 * Holds only a reference to the activity; it has no behaviour of its own.
 */
public final class RTOInformationHolder {
    public final RTOInformationActivity activity;

    public RTOInformationHolder(RTOInformationActivity rtoInformationActivity) {
        this.activity = rtoInformationActivity;
    }
}
