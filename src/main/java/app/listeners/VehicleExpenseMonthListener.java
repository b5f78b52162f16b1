/*
 * Applies a month picker choice to the expense sub-manager screen. It stores the year, shows it
 * after a decoded prefix in the date text and refreshes the list.
 */
package app.listeners;

import bratanix.info.detailappvahan.MonthPicker.MonthPickerDialog;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

import app.strings.StringDecoder;

public final class VehicleExpenseMonthListener implements MonthPickerDialog.OnMonthSelectedListener {
    public final VehicleExpenseSubManagerActivity activity;

    public VehicleExpenseMonthListener(VehicleExpenseSubManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMonthSelected(int month, int year) {
        VehicleExpenseSubManagerActivity vehicleExpenseSubManagerActivity = this.activity;
        vehicleExpenseSubManagerActivity.selectedYear = year;
        // The label is the decoded prefix followed by the year's digits, e.g. 2024.
        vehicleExpenseSubManagerActivity.dateText.setText(StringDecoder.decode(-127383253425504L) + year);
        // Called after selectedYear is set, so the refresh runs with the new year in place.
        vehicleExpenseSubManagerActivity.refreshList();
    }
}
