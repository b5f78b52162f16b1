/*
 * Builds the month-year picker entirely in code, with no layout file: a vertical LinearLayout
 * holding a header row of two labels and a row of two NumberPickers. Each list's change listener
 * refreshes the header, and every setter that moves a range or value does the same, so the labels
 * always show the lists' current values.
 */
package bratanix.info.detailappvahan.MonthPicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The picker body of MonthPickerDialog: a header with the chosen month and year, and below it a
 * month list (0-based, 0 is January) and a year list. The header label of the list in use is drawn
 * in selectedHeaderColor. Ranges must be set before the activated values.
 */
public class MonthPickerView extends LinearLayout {
    public final TextView monthLabel;
    public final TextView yearLabel;
    public final NumberPicker monthList;
    public final NumberPicker yearList;
    public int selectedHeaderColor = Color.BLACK;
    public int unselectedHeaderColor = Color.GRAY;
    /**
     * The short month names come from the default locale, and copying to 12 drops any thirteenth
     * entry the symbols carry, so indexes 0 to 11 match Calendar.JANUARY to DECEMBER.
     */
    public final String[] monthNames = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
    public int minMonth = Calendar.JANUARY;
    public int maxMonth = Calendar.DECEMBER;

    public MonthPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        monthLabel = new TextView(context);
        monthLabel.setTextSize(24);
        monthLabel.setTextColor(selectedHeaderColor);
        monthLabel.setPadding(16, 16, 16, 16);
        yearLabel = new TextView(context);
        yearLabel.setTextSize(24);
        yearLabel.setTextColor(unselectedHeaderColor);
        yearLabel.setPadding(16, 16, 16, 16);
        header.addView(monthLabel);
        header.addView(yearLabel);
        addView(header);

        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(HORIZONTAL);
        lists.setGravity(Gravity.CENTER);
        monthList = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        monthList.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        yearList = new NumberPicker(context);
        yearList.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        lists.addView(monthList);
        lists.addView(yearList);
        addView(lists);

        // Sets the month list to January through December before the change listeners are
        // attached; the year list has no range of its own until setMinYear and setMaxYear are
        // called.
        setMonthRange();
        monthList.setOnValueChangedListener((picker, oldValue, newValue) -> updateHeader());
        yearList.setOnValueChangedListener((picker, oldValue, newValue) -> updateHeader());
        updateHeader();
    }

    /** The displayed names must cover exactly the range, so they are cleared while it changes. */
    private void setMonthRange() {
        monthList.setDisplayedValues(null);
        monthList.setMinValue(minMonth);
        monthList.setMaxValue(maxMonth);
        // Example: min 3 and max 5 give the names at indexes 3, 4 and 5, which is three entries
        // for three values.
        monthList.setDisplayedValues(Arrays.copyOfRange(monthNames, minMonth, maxMonth + 1));
        updateHeader();
    }

    private void updateHeader() {
        // The month list's value is a Calendar month number, so it indexes monthNames directly,
        // whatever minMonth is.
        monthLabel.setText(monthNames[monthList.getValue()]);
        yearLabel.setText(String.valueOf(yearList.getValue()));
    }

    public void setMinMonth(int month) {
        minMonth = month;
        setMonthRange();
    }

    public void setMaxMonth(int month) {
        maxMonth = month;
        setMonthRange();
    }

    public void setMinYear(int year) {
        yearList.setMinValue(year);
        updateHeader();
    }

    public void setMaxYear(int year) {
        yearList.setMaxValue(year);
        updateHeader();
    }

    public void setActivatedMonth(int month) {
        // NumberPicker keeps its value within its current range, which is why the range has to be
        // in place before this call.
        monthList.setValue(month);
        updateHeader();
    }

    public void setActivatedYear(int year) {
        yearList.setValue(year);
        updateHeader();
    }

    public int getMonth() {
        return monthList.getValue();
    }

    public int getYear() {
        return yearList.getValue();
    }
}
