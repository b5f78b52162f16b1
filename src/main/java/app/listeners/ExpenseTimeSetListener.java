/*
 * Formats the hour and minute chosen in a TimePickerDialog with a SimpleDateFormat pattern and
 * shows the result in VehicleExpenseDetailsActivity's time field.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.sql.Time;
import java.text.SimpleDateFormat;

// Writes the picked time into VehicleExpenseDetailsActivity's time field.
public final class ExpenseTimeSetListener implements
        TimePickerDialog.OnTimeSetListener {
    private final VehicleExpenseDetailsActivity activity;

    public ExpenseTimeSetListener(VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The java.sql.Time hour, minute, second constructor builds the value with seconds set to
        // zero; a new formatter is created on every call.
        activity.selectTimeText.setText(
                new SimpleDateFormat(StringDecoder.decode(-119454743797088L)).format(
                        (Object) new Time(hourOfDay, minute, 0)));
    }
}
