/*
 * Builds an AlertDialog around a MonthPickerView and offers MonthPickerBuilder to hold the
 * starting month, year and year range. The dialog itself is the click listener for both of its
 * buttons, so every button press passes through onClick.
 */
package bratanix.info.detailappvahan.MonthPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * A month-and-year picker dialog. OK hands the chosen 0-based month and the year to the listener;
 * cancel closes it without a call. The caller sets pickerView's ranges and activated values (and
 * year-only mode) before show().
 */
public class MonthPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /** Receives the picked month (0-based, 0 is January) and year. */
    public interface OnMonthSelectedListener {
        void onMonthSelected(int month, int year);
    }

    public final MonthPickerView pickerView;
    public final OnMonthSelectedListener listener;

    public MonthPickerDialog(Context context, OnMonthSelectedListener listener, int year, int month) {
        super(context);
        this.listener = listener;
        pickerView = new MonthPickerView(context);
        setView(pickerView);
        // Passing this for both buttons routes them to onClick, which tells them apart by which.
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            if (listener != null) {
                // The picker's values are read at the moment of the click, not kept from earlier
                // changes.
                listener.onMonthSelected(pickerView.getMonth(), pickerView.getYear());
            }
        }
        // Dismissed on either button, whether or not a listener was set.
        dismiss();
    }

    /**
     * Holds the picker's settings until the caller checks them and builds the dialog. Months are
     * 0-based; the year range runs from DEFAULT_MIN_YEAR to the current year, widened to include
     * the given year.
     */
    public static class MonthPickerBuilder {
        public static final int DEFAULT_MIN_YEAR = 1970;

        public final Context context;
        public final OnMonthSelectedListener listener;
        public int activatedMonth;
        public int activatedYear;
        public int maxMonth = Calendar.DECEMBER;
        public int minYear;
        public int maxYear;
        public boolean yearOnly = false;
        public MonthPickerDialog dialog;

        public MonthPickerBuilder(Context context, OnMonthSelectedListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = year;
            this.activatedMonth = month;
            // The lower of the given year and 1970: year 1965 gives 1965, and year 2005 gives
            // 1970.
            this.minYear = Math.min(year, DEFAULT_MIN_YEAR);
            // The later of the given year and the current calendar year, so a future year stays
            // inside the range.
            this.maxYear = Math.max(year, Calendar.getInstance().get(Calendar.YEAR));
        }
    }
}
