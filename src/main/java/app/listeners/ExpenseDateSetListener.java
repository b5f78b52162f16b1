/*
 * Receives the date chosen in a DatePickerDialog and records it as three fields on
 * VehicleExpenseDetailsActivity. It then writes a day, separator, month, separator, year string
 * into that activity's date label.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

// Stores the picked date in VehicleExpenseDetailsActivity and shows it.
public final class ExpenseDateSetListener implements
        DatePickerDialog.OnDateSetListener {
    private final VehicleExpenseDetailsActivity activity;

    public ExpenseDateSetListener(VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Year, month + 1 and day are stored in pickedYear, pickedMonth and pickedDay, in that
        // order.
        activity.pickedYear = year;
        // DatePicker months run 0 to 11, so adding one stores a calendar month: picking March
        // arrives as 2 and is stored as 3.
        activity.pickedMonth = month + 1;
        activity.pickedDay = dayOfMonth;
        // Day and stored month each go through a format call, and the same separator string is
        // used twice; the year is appended as a plain int.
        activity.selectDateText.setText(
                String.format(StringDecoder.decode(-124024589000032L), dayOfMonth)
                        + StringDecoder.decode(-124046063836512L)
                        + String.format(StringDecoder.decode(-124054653771104L),
                                activity.pickedMonth)
                        + StringDecoder.decode(-124046063836512L)
                        + year);
    }
}
