/*
 * Stores the date chosen in a DatePickerDialog on LicenseInfoActivity and shows it in the birth
 * date field. The raw fields keep the picker's zero-based month, while the displayed text adds
 * one.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import bratanix.info.detailappvahan.LicenseInfoActivity;
import app.strings.StringDecoder;

public final class LicenseDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final LicenseInfoActivity activity;

    public LicenseDateSetListener(LicenseInfoActivity licenseInfoActivity) {
        this.activity = licenseInfoActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        LicenseInfoActivity licenseInfoActivity = this.activity;
        licenseInfoActivity.birthYear = year;
        // birthMonth keeps the zero-based value exactly as the picker gives it, so it can be
        // passed back to a picker unchanged.
        licenseInfoActivity.birthMonth = month;
        licenseInfoActivity.birthDay = day;
        // The text shows day, month plus one, then year, with decoded separators between them; a
        // picker month of 0 is shown as 1 and 11 as 12.
        licenseInfoActivity.birthDateText.setText(day + StringDecoder.decode(-33263340100960L) + (month + 1) + StringDecoder.decode(-33271930035552L) + year);
    }
}
