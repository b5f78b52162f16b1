/*
 * Picks one of three click actions by mode, casting target to match. Mode 0 sets signSymbolsChosen
 * and starts the selected exam, and mode 1 opens a fixed RTO symbol detail. The default reads day,
 * month and year from selectDateText, opens a DatePickerDialog at that date with
 * ExpenseDateSetListener as its callback, and blocks any date after the current moment.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.ExamPreparationOptionsActivity;
import bratanix.info.detailappvahan.RTOSymbolsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.util.Calendar;

/**
 * Mode 0 starts the selected exam, 1 opens a fixed symbols detail, any other value opens a date
 * picker preset from selectDateText.
 */
public final class ExamSymbolDateClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The value of mode also fixes which class target must be. The casts in onClick throw if they
     * disagree.
     */
    public final AppCompatActivity target;

    public ExamSymbolDateClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog;
        switch (this.mode) {
            case 0:
                ExamPreparationOptionsActivity activity = (ExamPreparationOptionsActivity) this.target;
                // The flag is set before the exam starts, so startSelectedExam already sees it as
                // TRUE.
                ExamPreparationOptionsActivity.signSymbolsChosen = Boolean.TRUE;
                activity.startSelectedExam();
                return;
            case 1:
                RTOSymbolsActivity symbolsActivity = (RTOSymbolsActivity) this.target;
                symbolsActivity.openDetail(StringDecoder.decode(-92546773687648L));
                return;
            default:
                VehicleExpenseDetailsActivity expenseActivity = (VehicleExpenseDetailsActivity) this.target;
                // selectDateText must hold three numeric parts split by the separator, or parseInt
                // or the index throws. Part 2 becomes the year, part 1 the month and part 0 the
                // day of the picker.
                expenseActivity.pickedYear = Integer.parseInt(expenseActivity.selectDateText.getText().toString().split(StringDecoder.decode(-124046063836512L))[2]);
                expenseActivity.pickedMonth = Integer.parseInt(expenseActivity.selectDateText.getText().toString().split(StringDecoder.decode(-124046063836512L))[1]);
                expenseActivity.pickedDay = Integer.parseInt(expenseActivity.selectDateText.getText().toString().split(StringDecoder.decode(-124046063836512L))[0]);
                // The picker's months are zero-based, hence pickedMonth - 1; a month part of 3
                // opens month index 2.
                datePickerDialog = new DatePickerDialog(expenseActivity, new ExpenseDateSetListener(expenseActivity), expenseActivity.pickedYear, expenseActivity.pickedMonth - 1, expenseActivity.pickedDay);
                Calendar today = Calendar.getInstance();
                // Setting YEAR, MONTH and DAY_OF_MONTH leaves the time
                // of day unchanged, so the maximum is the current moment.
                today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // getTimeInMillis gives milliseconds since the epoch, which is the unit setMaxDate
                // expects.
                long timeInMillis = today.getTimeInMillis();
                // Dates after today cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(timeInMillis);
                // The max date is set before show, so the picker opens with the limit already in
                // place.
                datePickerDialog.show();
                return;
        }
    }
}
