/*
 * Handles clicks for several unrelated screens, choosing the behaviour from the action id given at
 * construction and casting the host activity to the type that case expects. Case 0 rotates the
 * crop preview, and case 1 validates the loan fields and shows installment figures. Case 2
 * schedules a delayed runnable, case 3 confirms through a dialog, case 4 hands exam counts to the
 * result screen, and case 5 opens settings unless tracking is running. Every other id opens a
 * month, year or date range picker for the expense screen. State lives in the host activity's
 * fields and in static fields of CropImageActivity, ExamResultStore and SpeedometerActivity, which
 * the cases read or update.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import app.exam.ExamResultStore;
import util.HandlerHelper;
import bratanix.info.detailappvahan.CropImageActivity;
import bratanix.info.detailappvahan.LoanCalculatorActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MonthPicker.MonthPickerDialog;
import bratanix.info.detailappvahan.MonthPicker.MonthPickerView;
import bratanix.info.detailappvahan.MyDocPreviewActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.RTOResultActivity;
import bratanix.info.detailappvahan.SettingsActivity;
import bratanix.info.detailappvahan.SpeedometerActivity;
import bratanix.info.detailappvahan.VehicleExpenseSubManagerActivity;
import app.strings.StringDecoder;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Must be an instance of the activity class that the case for actionId casts to; any other
     * type makes onClick throw ClassCastException.
     */
    public final AppCompatActivity host;
    /**
     * Selects the switch case; 0 to 5 have their own branch, and every other value, negative ones
     * included, falls into the expense picker branch.
     */
    public final int actionId;

    public ActionClickListener(AppCompatActivity host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                CropImageActivity cropImageActivity = (CropImageActivity) this.host;
                Matrix matrix = new Matrix();
                // The stored rotation is the angle applied now, and it is then advanced by 90
                // degrees, with 360 wrapping back to 90; e.g. a stored 270 rotates by 270 and
                // stores 360. Any other stored value leaves the matrix as identity and the
                // rotation unchanged, so the unrotated source is shown.
                int currentRotation = cropImageActivity.rotation;
                if (currentRotation == 90) {
                    cropImageActivity.rotation = 180;
                    matrix.postRotate(90.0f);
                } else if (currentRotation == 180) {
                    cropImageActivity.rotation = 270;
                    matrix.postRotate(180.0f);
                } else if (currentRotation == 270) {
                    cropImageActivity.rotation = 360;
                    matrix.postRotate(270.0f);
                } else if (currentRotation == 360) {
                    cropImageActivity.rotation = 90;
                    matrix.postRotate(360.0f);
                }
                // The rotation is always applied to the static source bitmap, not to the one on
                // screen, so each click shows an absolute angle instead of adding to the last
                // turn; createScaledBitmap with the source's own size yields a same-size bitmap.
                Bitmap sourceBitmap = CropImageActivity.cropBitmap;
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(), CropImageActivity.cropBitmap.getHeight(), true);
                // For 90 and 270 degrees the resulting bitmap has width and height swapped
                // relative to the source.
                Bitmap newBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                cropImageActivity.cropView.setImageBitmap(newBitmap);
                break;
            case 1:
                LoanCalculatorActivity loanCalculatorActivity = (LoanCalculatorActivity) this.host;
                // Fields are checked in this order, and only the first blank one, or the first
                // figure that holds no number, gets an error.
                if (loanCalculatorActivity.loanTitleEdit.getText().toString().trim().length() == 0) {
                    loanCalculatorActivity.loanTitleEdit.setError(StringDecoder.decode(-34981327019360L));
                } else if (app.ui.widgets.ActionClickListener.noNumber(loanCalculatorActivity.loanAmountEdit)) {
                    loanCalculatorActivity.loanAmountEdit.setError(StringDecoder.decode(-35032866626912L));
                } else if (app.ui.widgets.ActionClickListener.noNumber(loanCalculatorActivity.annualRateEdit)) {
                    loanCalculatorActivity.annualRateEdit.setError(StringDecoder.decode(-35084406234464L));
                } else if (loanCalculatorActivity.loanTermEdit.getText().toString().trim().length() == 0) {
                    loanCalculatorActivity.loanTermEdit.setError(StringDecoder.decode(-35135945842016L));
                } else {
                    // Hides the soft keyboard from whichever view holds focus; with nothing
                    // focused there is no window token, and the step is skipped.
                    View currentFocus = loanCalculatorActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) loanCalculatorActivity.getSystemService(StringDecoder.decode(-35187485449568L))).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    // Spinner position 1 means the term was entered in months, so 18 becomes 1.5
                    // years; every other position reads it as years. It is multiplied back by 12
                    // below, so either way it becomes a count of monthly payments.
                    float years = loanCalculatorActivity.termSpinner.getSelectedItemPosition() == 1
                            ? Float.parseFloat(loanCalculatorActivity.loanTermEdit.getText().toString()) / 12.0f
                            : Float.parseFloat(loanCalculatorActivity.loanTermEdit.getText().toString());
                    float principal = Float.parseFloat(loanCalculatorActivity.loanAmountEdit.getText().toString());
                    // Turns the annual percentage into a monthly fraction: 12 becomes 12 / 12 /
                    // 100 = 0.01.
                    float monthlyRate = (Float.parseFloat(loanCalculatorActivity.annualRateEdit.getText().toString()) / 12.0f) / 100.0f;
                    // Amortization with growthFactor = (1 + r)^n for n monthly payments, and
                    // installment = r·P·(1+r)^n / ((1+r)^n − 1). Example: P = 100000 at 12% a year
                    // for 1 year gives r = 0.01, n = 12, factor ≈ 1.1268, installment ≈ 8884.9,
                    // total ≈ 106618.6 and interest ≈ 6618.6.
                    float growthFactor = (float) Math.pow(monthlyRate + 1.0f, years * 12.0f);
                    // At 0% the growth factor is 1, so the installment is the principal spread evenly.
                    float monthlyInstallment = monthlyRate == 0.0f ? principal / (years * 12.0f) : (monthlyRate * principal * growthFactor) / (growthFactor - 1.0f);
                    // The total paid is payments times installment, and interest is that total
                    // minus the principal; all three figures are appended as raw float text with
                    // no rounding.
                    float totalAmount = years * 12.0f * monthlyInstallment;
                    loanCalculatorActivity.resultLayout.setVisibility(View.VISIBLE);
                    loanCalculatorActivity.monthlyInstallmentText.setText(StringDecoder.decode(-35243320024416L) + monthlyInstallment);
                    loanCalculatorActivity.totalInterestText.setText(StringDecoder.decode(-35251909959008L) + (totalAmount - principal));
                    loanCalculatorActivity.totalAmountText.setText(StringDecoder.decode(-35260499893600L) + totalAmount);
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) this.host;
                // OpenAppShareSplashRunnable kind 0 runs 250 ms after the click.
                HandlerHelper.handlerFor(mainActivity, mainActivity.bikeServicesBtn).postDelayed(new OpenAppShareSplashRunnable(mainActivity, 0), 250L);
                break;
            case 3:
                MyDocPreviewActivity myDocPreviewActivity = (MyDocPreviewActivity) this.host;
                AlertDialog.Builder builder = new AlertDialog.Builder(myDocPreviewActivity);
                builder.setMessage(StringDecoder.decode(-64517817113952L));
                // Not cancelable, so back presses and taps outside do not close it; only the two
                // buttons dismiss it.
                builder.setCancelable(false);
                CharSequence negativeText = StringDecoder.decode(-64668140969312L);
                builder.setNegativeButton(negativeText, new CancelDialogListener());
                CharSequence positiveText = StringDecoder.decode(-64681025871200L);
                // The negative button gets CancelDialogListener kind 1, and the positive button
                // gets FinishOrDeleteImageListener kind 1 bound to this activity.
                builder.setPositiveButton(positiveText, new FinishOrDeleteImageListener(myDocPreviewActivity, 1));
                builder.create().show();
                break;
            case 4:
                RTOExamActivity examActivity = (RTOExamActivity) this.host;
                Intent intent = new Intent(examActivity, RTOResultActivity.class);
                Bundle bundle = new Bundle();
                // Both counts come from the ExamResultStore singleton, so they are whatever the
                // exam screen recorded there before this click; the result screen must read them
                // under these same keys.
                bundle.putInt(StringDecoder.decode(-88921821289824L), ExamResultStore.getInstance().correctCount);
                bundle.putInt(StringDecoder.decode(-88973360897376L), ExamResultStore.getInstance().wrongCount);
                intent.putExtras(bundle);
                examActivity.startActivity(intent);
                // Finishing the exam screen removes it from the back stack, so going back from the
                // results does not return to the questions.
                examActivity.finish();
                break;
            case 5:
                SpeedometerActivity speedometerActivity = (SpeedometerActivity) this.host;
                // While tracking runs, only a toast is shown and the screen stays open.
                if (speedometerActivity.isTracking) {
                    Toast.makeText(speedometerActivity, StringDecoder.decode(-115666582642016L), Toast.LENGTH_SHORT).show();
                } else {
                    // A static flag, set before leaving, so it outlives this activity instance.
                    SpeedometerActivity.sKeepScreenOn = true;
                    speedometerActivity.startActivity(new Intent(speedometerActivity, SettingsActivity.class));
                    speedometerActivity.finish();
                }
                break;
            default:
                VehicleExpenseSubManagerActivity subExpenseManagerActivity = (VehicleExpenseSubManagerActivity) this.host;
                MonthPickerDialog.MonthPickerBuilder monthPickerBuilder;
                // Sort position 0 builds a month-and-year picker and 1 builds a year-only picker.
                // Any other position builds a Material date range picker, which is shown inside
                // its own branch.
                if (subExpenseManagerActivity.sortSpinner.getSelectedItemPosition() == 0) {
                    // selectedMonth is one-based and the builder takes zero-based months, so March
                    // (3) becomes 2; a selectedMonth of 0 gives -1, which the activated-month
                    // check below rejects.
                    monthPickerBuilder = new MonthPickerDialog.MonthPickerBuilder(subExpenseManagerActivity, new MonthSelectListener(subExpenseManagerActivity), subExpenseManagerActivity.selectedYear, subExpenseManagerActivity.selectedMonth - 1);
                    monthPickerBuilder.activatedMonth = subExpenseManagerActivity.selectedMonth - 1;
                    monthPickerBuilder.activatedYear = subExpenseManagerActivity.selectedYear;
                } else if (subExpenseManagerActivity.sortSpinner.getSelectedItemPosition() == 1) {
                    monthPickerBuilder = new MonthPickerDialog.MonthPickerBuilder(subExpenseManagerActivity, new VehicleExpenseMonthListener(subExpenseManagerActivity), subExpenseManagerActivity.selectedYear, subExpenseManagerActivity.selectedMonth - 1);
                    monthPickerBuilder.activatedYear = subExpenseManagerActivity.selectedYear;
                    // In this branch activatedMonth keeps whatever the builder constructor set,
                    // and it is still checked below before the year-only step resets it to 0.
                    monthPickerBuilder.yearOnly = true;
                } else {
                    MaterialDatePicker.Builder<Pair<Long, Long>> rangeDateSelector = MaterialDatePicker.Builder.dateRangePicker();
                    Calendar limitCalendar = new GregorianCalendar();
                    // Calendar months are zero-based, hence the minus one; each calendar starts at
                    // the current moment and set changes only the date, so every millisecond value
                    // keeps the time of day of the click.
                    limitCalendar.set(subExpenseManagerActivity.initialToYear, subExpenseManagerActivity.initialToMonth - 1, subExpenseManagerActivity.initialToDay);
                    Calendar toCalendar = new GregorianCalendar();
                    toCalendar.set(subExpenseManagerActivity.toYear, subExpenseManagerActivity.toMonth - 1, subExpenseManagerActivity.toDay);
                    Calendar fromCalendar = new GregorianCalendar();
                    fromCalendar.set(subExpenseManagerActivity.fromYear, subExpenseManagerActivity.fromMonth - 1, subExpenseManagerActivity.fromDay);
                    Long fromMillis = fromCalendar.getTimeInMillis();
                    Long toMillis = toCalendar.getTimeInMillis();
                    Pair<Long, Long> selection = new Pair<>(fromMillis, toMillis);
                    CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                    long limitMillis = limitCalendar.getTimeInMillis();
                    // Only dates at or before the initial end date can be picked, so a range
                    // cannot reach past it.
                    DateValidatorPointBackward dateValidator = DateValidatorPointBackward.before(limitMillis);
                    ArrayList validators = new ArrayList<>();
                    validators.add(dateValidator);
                    constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators));
                    // Open on the selected start month; the picker's own bounds (1900 to 2100) hold it.
                    constraintsBuilder.setOpenAt(fromMillis);
                    CalendarConstraints constraints = constraintsBuilder.build();
                    rangeDateSelector.setSelection(selection);
                    // Button texts keep the picker's defaults, and the calendar view opens first.
                    rangeDateSelector.setTheme(R.style.MaterialCalendarTheme_RangeFill);
                    rangeDateSelector.setCalendarConstraints(constraints);
                    rangeDateSelector.setTitleText(R.string.mtrl_picker_range_header_title);
                    rangeDateSelector.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                    MaterialDatePicker<Pair<Long, Long>> datePicker = rangeDateSelector.build();
                    datePicker.addOnPositiveButtonClickListener(new VehicleExpenseDateListener(subExpenseManagerActivity));
                    FragmentManager fragmentManager = subExpenseManagerActivity.getSupportFragmentManager();
                    // The picker's own string form serves as the fragment tag.
                    String tag = datePicker.toString();
                    // Show the picker as a dialog fragment
                    datePicker.show(fragmentManager, tag);
                    // This break leaves the whole switch, so the month-builder checks below run
                    // only for sort positions 0 and 1.
                    break;
                }
                // These checks run in order, and the first one that fails throws
                // IllegalArgumentException before any dialog is created; the month lower bound is
                // fixed at 0.
                int maxMonth = monthPickerBuilder.maxMonth;
                if (maxMonth < 0) {
                    throw new IllegalArgumentException("Minimum month should always smaller then maximum month.");
                }
                int minYear = monthPickerBuilder.minYear;
                int maxYear = monthPickerBuilder.maxYear;
                if (minYear > maxYear) {
                    throw new IllegalArgumentException("Minimum year should always smaller then maximum year.");
                }
                int activatedMonth = monthPickerBuilder.activatedMonth;
                if (activatedMonth < 0 || activatedMonth > maxMonth) {
                    throw new IllegalArgumentException("Activated month should always in between Minimum and maximum month.");
                }
                int activatedYear = monthPickerBuilder.activatedYear;
                if (activatedYear < minYear || activatedYear > maxYear) {
                    throw new IllegalArgumentException("Activated year should always in between Minimum year and maximum year.");
                }
                // The dialog is built with the activated year and month and kept on the builder,
                // so the setters below reach its picker view.
                MonthPickerDialog monthPickerDialog = monthPickerBuilder.dialog = new MonthPickerDialog(monthPickerBuilder.context,
                        monthPickerBuilder.listener, monthPickerBuilder.activatedYear, monthPickerBuilder.activatedMonth);
                // Year-only mode: hide the month list and month header
                if (monthPickerBuilder.yearOnly) {
                    MonthPickerView pickerView = monthPickerDialog.pickerView;
                    pickerView.monthList.setVisibility(View.GONE);
                    pickerView.yearList.setVisibility(View.VISIBLE);
                    pickerView.monthLabel.setVisibility(View.GONE);
                    pickerView.yearLabel.setTextColor(pickerView.selectedHeaderColor);
                    // In year-only mode the month bound and activated month collapse to 0 after
                    // validation has already passed, so setMaxMonth and setActivatedMonth below
                    // receive 0.
                    monthPickerBuilder.maxMonth = 0;
                    monthPickerBuilder.activatedMonth = 0;
                }
                // Bounds are pushed onto the view in this order, minimums before maximums and
                // limits before activated values, and only then is the dialog shown.
                monthPickerBuilder.dialog.pickerView.setMinMonth(0);
                monthPickerBuilder.dialog.pickerView.setMaxMonth(monthPickerBuilder.maxMonth);
                monthPickerBuilder.dialog.pickerView.setMinYear(monthPickerBuilder.minYear);
                monthPickerBuilder.dialog.pickerView.setMaxYear(monthPickerBuilder.maxYear);
                monthPickerBuilder.dialog.pickerView.setActivatedMonth(monthPickerBuilder.activatedMonth);
                monthPickerBuilder.dialog.pickerView.setActivatedYear(monthPickerBuilder.activatedYear);
                monthPickerBuilder.dialog.show();
                break;
        }
    }
}
