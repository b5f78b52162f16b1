/*
 * One click listener serving four screens, chosen by kind: two back buttons, the licence birth
 * date picker, and the expense form's save button. The save path checks the form, fills in a
 * default description, writes any flagged images and a six-field text record under one file name,
 * then shows a toast and closes the screen. Edit mode reuses the record's existing file name. New
 * mode builds a name from the current time and the chosen date, so two saves in new mode give two
 * separate records.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Toast;

import bratanix.info.detailappvahan.BikeInfoActivity;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;

import util.ListenerHelper;

/**
 * Kinds 0 and 1 go back from the bike and challan screens. Kind 2 opens the licence birth date
 * picker. Any other kind validates and saves an expense, then closes the screen.
 */
public final class BackDateSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public BackDateSaveClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must be the activity class that each kind expects; otherwise the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                ((BikeInfoActivity) this.host).onBackPressed();
                break;
            }
            case 1: {
                ((ChallanInfoActivity) this.host).onBackPressed();
                break;
            }
            case 2: {
                // The date the user picks is passed to LicenseDateSetListener, made for this
                // activity.
                LicenseInfoActivity activity = (LicenseInfoActivity) this.host;

                DatePickerDialog.OnDateSetListener listener = new LicenseDateSetListener(activity);
                // The picker opens on the stored birth year, month and day. The month is
                // zero-based, as in Calendar.
                DatePickerDialog datePicker = new DatePickerDialog(activity, listener, activity.birthYear, activity.birthMonth, activity.birthDay);
                Calendar minDate = Calendar.getInstance();

                // This subtracts 18 years from today's date, so the latest date the user can pick
                // is exactly 18 years ago. On 29 February, the lenient Calendar rolls to 1 March,
                // because the year 18 years back is never a leap year.
                minDate.set(minDate.get(Calendar.YEAR) - 18, minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));

                // The cap is fixed in milliseconds when the button is tapped, so a picker left
                // open past midnight keeps the previous day's limit.
                long maxDate = minDate.getTimeInMillis();

                // Only a maximum date is set, so any earlier year can be chosen.
                datePicker.getDatePicker().setMaxDate(maxDate);
                datePicker.show();
                break;
            }
            default: {
                // host is held as a plain Object here, so every use below casts it to
                // VehicleExpenseDetailsActivity.
                Object object = this.host;

                // Checks run in order: account, category, then amount, and the first failure stops
                // the save. Account and category are not trimmed. An amount of spaces only is
                // rejected.
                if (((VehicleExpenseDetailsActivity) object).selectAccountText.getText().toString().length() == 0) {
                    // A missing account or category only shows a toast, while a blank amount puts
                    // an inline error on the field. In every failure case nothing is written and
                    // the screen stays open.
                    Toast.makeText(((VehicleExpenseDetailsActivity) object), StringDecoder.decode(-120743233985888L), Toast.LENGTH_SHORT).show();
                } else if (((VehicleExpenseDetailsActivity) object).selectCategoryText.getText().toString().length() == 0) {
                    Toast.makeText(((VehicleExpenseDetailsActivity) object), StringDecoder.decode(-120829133331808L), Toast.LENGTH_SHORT).show();
                } else if (((VehicleExpenseDetailsActivity) object).enterAmountText.getText().toString().trim().length() == 0) {
                    ((VehicleExpenseDetailsActivity) object).enterAmountText.setError(StringDecoder.decode(-120897852808544L));
                } else {
                    // A blank description is replaced with decoded default text, so the record
                    // never has an empty description field.
                    if (((VehicleExpenseDetailsActivity) object).enterDescriptionText.getText().toString().trim().length() == 0) {
                        // setText writes the default back into the field, so the record built
                        // below reads it from the field like any typed text. This must happen
                        // before the record is built.
                        String defaultDescription = StringDecoder.decode(-120949392416096L);
                        ((VehicleExpenseDetailsActivity) object).enterDescriptionText.setText(defaultDescription);
                    }
                    // Set by both branches and read once after them, for the shared toast.
                    long messageId;
                    // Edit mode reuses expenseFileName, with a decoded replacement applied. New
                    // mode builds a fresh name.
                    if (((VehicleExpenseDetailsActivity) object).isEditMode) {
                        // The new-record branch applies the same decoded replacement to the date
                        // text, so both branches shape file names in the same way.
                        String fileName = ((VehicleExpenseDetailsActivity) object).expenseFileName.replace(StringDecoder.decode(-124046063836512L), StringDecoder.decode(-121387479080288L));
                        // Each of up to three images is written only when its flag is set. The
                        // path is filesDir, then a separator, then expenseFolder, then a
                        // separator, then the file name.
                        if (((VehicleExpenseDetailsActivity) object).hasFirstImage) {
                            // All three images share one directory and file-name path. Only the
                            // decoded second argument differs, which keeps the first, second and
                            // third image apart.
                            VehicleExpenseDetailsActivity.saveBitmap(((VehicleExpenseDetailsActivity) object).getFilesDir() + StringDecoder.decode(-125459108076896L) + ((VehicleExpenseDetailsActivity) object).expenseFolder + StringDecoder.decode(-119338779680096L) + fileName, StringDecoder.decode(-121481968360800L), ((VehicleExpenseDetailsActivity) object).firstBitmap);
                        }
                        if (((VehicleExpenseDetailsActivity) object).hasSecondImage) {
                            VehicleExpenseDetailsActivity.saveBitmap(((VehicleExpenseDetailsActivity) object).getFilesDir() + StringDecoder.decode(-125459108076896L) + ((VehicleExpenseDetailsActivity) object).expenseFolder + StringDecoder.decode(-119338779680096L) + fileName, StringDecoder.decode(-121576457641312L), ((VehicleExpenseDetailsActivity) object).secondBitmap);
                        }
                        if (((VehicleExpenseDetailsActivity) object).hasThirdImage) {
                            VehicleExpenseDetailsActivity.saveBitmap(((VehicleExpenseDetailsActivity) object).getFilesDir() + StringDecoder.decode(-125459108076896L) + ((VehicleExpenseDetailsActivity) object).expenseFolder + StringDecoder.decode(-119338779680096L) + fileName, StringDecoder.decode(-121670946921824L), ((VehicleExpenseDetailsActivity) object).thirdBitmap);
                        }
                        // The record is six values in a fixed order: account, category, amount,
                        // description, date, then time. Both branches must keep this same order.
                        StringBuilder record = new StringBuilder();
                        // All five calls pass the same decoded id. The time field is appended
                        // last, straight onto the builder and not through appendText, so the
                        // record ends with the time.
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).selectAccountText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).selectCategoryText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).enterAmountText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).enterDescriptionText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).selectDateText, record, -121679536856416L);

                        ((VehicleExpenseDetailsActivity) object).writeExpenseFile((VehicleExpenseDetailsActivity) object, fileName, record.append(((VehicleExpenseDetailsActivity) object).selectTimeText.getText().toString()).toString());

                        // Only the message id differs between the branches, so one Toast and one
                        // finish serve both.
                        messageId = -121314464636256L;
                    } else {
                        // Example: timestamp 1700000000000, then a decoded separator, then the
                        // date text with a decoded substitution applied.
                        String fileName = System.currentTimeMillis() + StringDecoder.decode(-121370299211104L) + ((VehicleExpenseDetailsActivity) object).selectDateText.getText().toString().replace(StringDecoder.decode(-124046063836512L), StringDecoder.decode(-121387479080288L));
                        // The name begins with the time in milliseconds, so saves made at
                        // different moments never share a file name.
                        if (((VehicleExpenseDetailsActivity) object).hasFirstImage) {
                            VehicleExpenseDetailsActivity.saveBitmap(((VehicleExpenseDetailsActivity) object).getFilesDir() + StringDecoder.decode(-125459108076896L) + ((VehicleExpenseDetailsActivity) object).expenseFolder + StringDecoder.decode(-119338779680096L) + fileName, StringDecoder.decode(-121481968360800L), ((VehicleExpenseDetailsActivity) object).firstBitmap);
                        }
                        if (((VehicleExpenseDetailsActivity) object).hasSecondImage) {
                            VehicleExpenseDetailsActivity.saveBitmap(((VehicleExpenseDetailsActivity) object).getFilesDir() + StringDecoder.decode(-125459108076896L) + ((VehicleExpenseDetailsActivity) object).expenseFolder + StringDecoder.decode(-119338779680096L) + fileName, StringDecoder.decode(-121576457641312L), ((VehicleExpenseDetailsActivity) object).secondBitmap);
                        }
                        if (((VehicleExpenseDetailsActivity) object).hasThirdImage) {
                            VehicleExpenseDetailsActivity.saveBitmap(((VehicleExpenseDetailsActivity) object).getFilesDir() + StringDecoder.decode(-125459108076896L) + ((VehicleExpenseDetailsActivity) object).expenseFolder + StringDecoder.decode(-119338779680096L) + fileName, StringDecoder.decode(-121670946921824L), ((VehicleExpenseDetailsActivity) object).thirdBitmap);
                        }
                        // Same field order as the edit branch, so a record reads the same
                        // whichever branch wrote it.
                        StringBuilder record = new StringBuilder();
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).selectAccountText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).selectCategoryText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).enterAmountText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).enterDescriptionText, record, -121679536856416L);
                        ListenerHelper.appendText(((VehicleExpenseDetailsActivity) object).selectDateText, record, -121679536856416L);

                        ((VehicleExpenseDetailsActivity) object).writeExpenseFile((VehicleExpenseDetailsActivity) object, fileName, record.append(((VehicleExpenseDetailsActivity) object).selectTimeText.getText().toString()).toString());

                        // A different message id from edit mode, so the toast tells the user which
                        // kind of save happened.
                        messageId = -121722486529376L;
                    }
                    // The toast is shown before finish; a short toast stays on screen after the
                    // activity closes.
                    Toast.makeText(((VehicleExpenseDetailsActivity) object), StringDecoder.decode(messageId), Toast.LENGTH_SHORT).show();
                    ((VehicleExpenseDetailsActivity) object).finish();
                }
                break;
            }
        }
    }
}
