package app.listeners;

import bratanix.info.detailappvahan.MonthPicker.MonthPickerDialog;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

import app.strings.StringDecoder;

public final class VehicleExpenseMonthListener implements MonthPickerDialog.OnMonthSelectedListener {
    public final VehicleExpenseSubManagerActivity activity;

    public VehicleExpenseMonthListener(VehicleExpenseSubManagerActivity vehicleExpenseSubManagerActivity) {
        this.activity = vehicleExpenseSubManagerActivity;
    }

    /**
     * Only the second argument is used. It becomes the selected year and the label text, and then
     * the list is rebuilt.
     */
    @Override
    public final void onMonthSelected(int i, int i2) {
        VehicleExpenseSubManagerActivity vehicleExpenseSubManagerActivity = this.activity;
        vehicleExpenseSubManagerActivity.selectedYear = i2;
        vehicleExpenseSubManagerActivity.dateText.setText(StringDecoder.decode(-127383253425504L) + i2);
        vehicleExpenseSubManagerActivity.refreshList();
    }
}
