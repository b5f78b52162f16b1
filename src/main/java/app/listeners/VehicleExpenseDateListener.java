/*
 * Turns a Material date-range selection into the from and to dates of the expense sub-manager
 * screen, then refreshes its list. The selection's text form is rewritten by two replacements,
 * split into two millisecond values and formatted by the activity. Each formatted date is then
 * split into day, month and year fields. The steps must run in this order, because the numeric
 * fields are parsed from the formatted text set just before.
 */
package app.listeners;

import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import app.strings.StringDecoder;

public final class VehicleExpenseDateListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final VehicleExpenseSubManagerActivity activity;

    public VehicleExpenseDateListener(VehicleExpenseSubManagerActivity vehicleExpenseSubManagerActivity) {
        this.activity = vehicleExpenseSubManagerActivity;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        VehicleExpenseSubManagerActivity vehicleExpenseSubManagerActivity = this.activity;
        // Depends on the selection's toString text, which two replacements of decoded substrings
        // rewrite before splitting.
        String cleaned = selection.toString().replace(StringDecoder.decode(-127168505060704L), StringDecoder.decode(-127194274864480L)).replace(StringDecoder.decode(-127198569831776L), StringDecoder.decode(-127207159766368L));
        // Piece 0 is the start and piece 1 the end, parsed as epoch milliseconds; text that
        // doesn't yield two numeric pieces throws.
        String fromMillis = cleaned.split(StringDecoder.decode(-127211454733664L))[0];
        String toMillis = cleaned.split(StringDecoder.decode(-127220044668256L))[1];
        vehicleExpenseSubManagerActivity.fromDateText = vehicleExpenseSubManagerActivity.formatDate(Long.parseLong(fromMillis), StringDecoder.decode(-127228634602848L));
        vehicleExpenseSubManagerActivity.toDateText = vehicleExpenseSubManagerActivity.formatDate(Long.parseLong(toMillis), StringDecoder.decode(-127275879243104L));
        // Fields are taken by position after splitting on a decoded separator (index 0 day, 1
        // month, 2 year), so formatDate's pattern must produce them in that order.
        vehicleExpenseSubManagerActivity.fromYear = Integer.parseInt(vehicleExpenseSubManagerActivity.fromDateText.split(StringDecoder.decode(-127323123883360L))[2]);
        vehicleExpenseSubManagerActivity.fromMonth = Integer.parseInt(vehicleExpenseSubManagerActivity.fromDateText.split(StringDecoder.decode(-127331713817952L))[1]);
        vehicleExpenseSubManagerActivity.fromDay = Integer.parseInt(vehicleExpenseSubManagerActivity.fromDateText.split(StringDecoder.decode(-127340303752544L))[0]);
        vehicleExpenseSubManagerActivity.toYear = Integer.parseInt(vehicleExpenseSubManagerActivity.toDateText.split(StringDecoder.decode(-127348893687136L))[2]);
        vehicleExpenseSubManagerActivity.toMonth = Integer.parseInt(vehicleExpenseSubManagerActivity.toDateText.split(StringDecoder.decode(-127357483621728L))[1]);
        vehicleExpenseSubManagerActivity.toDay = Integer.parseInt(vehicleExpenseSubManagerActivity.toDateText.split(StringDecoder.decode(-127366073556320L))[0]);
        // Shows both dates joined by a decoded separator before the list is rebuilt.
        vehicleExpenseSubManagerActivity.dateText.setText(vehicleExpenseSubManagerActivity.fromDateText + StringDecoder.decode(-127374663490912L) + vehicleExpenseSubManagerActivity.toDateText);
        vehicleExpenseSubManagerActivity.refreshList();
    }
}
