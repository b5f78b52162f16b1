/*
 * Month picker callback that stores the chosen month and year on VehicleExpenseSubManagerActivity,
 * writes them into its date text and reloads its list.
 */
package app.listeners;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MonthPicker.MonthPickerDialog;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

public final class MonthSelectListener implements MonthPickerDialog.OnMonthSelectedListener {

    public final VehicleExpenseSubManagerActivity activity;

    public MonthSelectListener(final VehicleExpenseSubManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMonthSelected(int month, int year) {
        VehicleExpenseSubManagerActivity activity = this.activity;
        {
            // The month is stored one higher than the picker reports, so month 0 is kept as 1 and
            // month 11 as 12.
            activity.selectedMonth = month + 1;
            activity.selectedYear = year;
            activity.dateText.setText((String.format(StringDecoder.decode(- 127387548392800L), activity.selectedMonth) + StringDecoder.decode(- 127409023229280L) + year));
            // refreshList runs only after both fields and the label are updated, so it reads the
            // new selection.
            activity.refreshList();
        }
    }
}
