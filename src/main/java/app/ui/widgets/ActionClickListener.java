/*
 * Handles clicks for several screens, choosing the action by the kind given at construction and
 * casting target to the type that action needs. Kind 0 empties the field of an
 * EndIconClearDelegate. Kind 1 validates three number fields on MileageCalculatorActivity and
 * fills its result views. Kind 2 opens MySubDocumentsActivity with two extras, and every other
 * kind opens a share chooser from SettingsActivity. A target of the wrong type for its kind throws
 * ClassCastException on click.
 */
package app.ui.widgets;

import android.text.Editable;

import app.strings.StringDecoder;

import bratanix.info.detailappvahan.MileageCalculatorActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.SettingsActivity;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final java.lang.Object target;

    public ActionClickListener(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0 -> {
                EndIconClearDelegate endIconClearDelegate = (EndIconClearDelegate) this.target;
                // With no EditText attached the click does nothing, not even an icon refresh.
                if (endIconClearDelegate.editText != null) {
                    Editable text = endIconClearDelegate.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    endIconClearDelegate.refreshIcon();
                }
            }
            case 1 -> {
                MileageCalculatorActivity mileageCalculatorActivity = (MileageCalculatorActivity) this.target;
                // Fields are checked in order. The first one that holds no number (empty, blank or
                // a lone point) gets an error and ends the click, so only one error shows at a time.
                if (noNumber(mileageCalculatorActivity.fuelAmountEdit)) {
                    mileageCalculatorActivity.fuelAmountEdit.setError(StringDecoder.decode(-63976651234656L));
                    return;
                }
                if (noNumber(mileageCalculatorActivity.totalFuelEdit)) {
                    mileageCalculatorActivity.totalFuelEdit.setError(StringDecoder.decode(-64028190842208L));
                    return;
                }
                if (noNumber(mileageCalculatorActivity.travelKmEdit)) {
                    mileageCalculatorActivity.travelKmEdit.setError(StringDecoder.decode(-64079730449760L));
                    return;
                }
                // The keyboard is hidden only when some view has focus, since its window token is
                // needed for the call.
                android.view.View currentFocus = mileageCalculatorActivity.getCurrentFocus();
                if (currentFocus != null) {
                    ((android.view.inputmethod.InputMethodManager) mileageCalculatorActivity.getSystemService(StringDecoder.decode(-64131270057312L))).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Results become visible only after all three fields passed the checks above.
                mileageCalculatorActivity.resultLayout.setVisibility(android.view.View.VISIBLE);
                // Each value parses, as checked above, while a zero divisor yields Infinity or
                // NaN. With totalFuel 500 and fuelAmount 100 this first value is 5.
                float fuelUsed = java.lang.Float.valueOf(mileageCalculatorActivity.totalFuelEdit.getText().toString()).floatValue() / java.lang.Float.valueOf(mileageCalculatorActivity.fuelAmountEdit.getText().toString()).floatValue();
                mileageCalculatorActivity.totalFuelText.setText(new java.text.DecimalFormat(StringDecoder.decode(-64187104632160L)).format(fuelUsed) + StringDecoder.decode(-64212874435936L));
                // mileage is travelKm times fuelAmount over totalFuel; with travelKm 300,
                // fuelAmount 100 and totalFuel 500 it is 300 × 100 / 500 = 60.
                float mileage = (java.lang.Float.valueOf(mileageCalculatorActivity.travelKmEdit.getText().toString()).floatValue() * java.lang.Float.valueOf(mileageCalculatorActivity.fuelAmountEdit.getText().toString()).floatValue()) / java.lang.Float.valueOf(mileageCalculatorActivity.totalFuelEdit.getText().toString()).floatValue();
                mileageCalculatorActivity.mileageText.setText(new java.text.DecimalFormat(StringDecoder.decode(-64225759337824L)).format(mileage) + StringDecoder.decode(-64251529141600L));
                // The third value is totalFuel over travelKm, placed after a fixed prefix; with
                // 500 and 300 it is about 1.67 before the DecimalFormat pattern is applied.
                mileageCalculatorActivity.costPerKmText.setText(StringDecoder.decode(-64277298945376L) + new java.text.DecimalFormat(StringDecoder.decode(-64285888879968L)).format(java.lang.Float.valueOf(mileageCalculatorActivity.totalFuelEdit.getText().toString()).floatValue() / java.lang.Float.valueOf(mileageCalculatorActivity.travelKmEdit.getText().toString()).floatValue()));
            }
            case 2 -> {
                MyDocumentsActivity myDocumentsActivity = (MyDocumentsActivity) this.target;
                android.content.Intent intent = new android.content.Intent(myDocumentsActivity, MySubDocumentsActivity.class);
                intent.putExtra(StringDecoder.decode(-67528589188448L), StringDecoder.decode(-66231509065056L));
                // The second extra joins subtitleValue with a fixed suffix.
                intent.putExtra(StringDecoder.decode(-67567243894112L), myDocumentsActivity.subtitleValue + StringDecoder.decode(-66325998345568L));
                myDocumentsActivity.startActivity(intent);
            }
            // Any kind other than 0, 1 or 2 lands here, including negative ones, so its target
            // must be a SettingsActivity.
            default -> {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                android.content.Intent shareIntent = new android.content.Intent(StringDecoder.decode(-111521939201376L));
                shareIntent.setType(StringDecoder.decode(-111637903318368L));
                shareIntent.putExtra(StringDecoder.decode(-111685147958624L), settingsActivity.getResources().getString(R.string.app_name));
                // The shared text is built from a fixed opening, the app name, two fixed pieces
                // and the package name, in that order.
                shareIntent.putExtra(StringDecoder.decode(-112376637693280L), new java.lang.StringBuilder(StringDecoder.decode(-111809702010208L)).append(settingsActivity.getResources().getString(R.string.app_name)).append(StringDecoder.decode(-111899896323424L)).append(StringDecoder.decode(-112174774230368L)).append(settingsActivity.getPackageName()).toString());
                // createChooser shows the app picker each time instead of going to a saved
                // default.
                settingsActivity.startActivity(android.content.Intent.createChooser(shareIntent, StringDecoder.decode(-112488306842976L)));
            }
        }
    }

    /** True when the field's text is no number, such as an empty field or a lone point. */
    public static boolean noNumber(android.widget.EditText edit) {
        // Float.valueOf trims surrounding whitespace and also accepts forms such as NaN, Infinity
        // or a trailing f or d, so those count as numbers here; only a NumberFormatException marks
        // the field.
        try {
            java.lang.Float.valueOf(edit.getText().toString());
            return false;
        } catch (java.lang.NumberFormatException e) {
            return true;
        }
    }
}
