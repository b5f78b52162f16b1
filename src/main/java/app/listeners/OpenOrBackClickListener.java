/*
 * Shared click handler that runs one of five actions, each on the host activity cast to the type
 * that the type field selects. Most branches only start an activity or go back. The search branch
 * flips the city field between gone and visible. The last branch builds a non-cancelable
 * add-account dialog whose close and add buttons get their own listeners, and those listeners
 * share the dialog, its text field and the activity. Extra keys and values are decoded with
 * StringDecoder at click time.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.CityListActivity;
import bratanix.info.detailappvahan.MileageCalculatorActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.PrivacyPolicyActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.SettingsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

// Click handlers for several activities, selected by `type`:
//   0 → CityListActivity: toggles the search field and shows the keyboard
//   1 → MileageCalculatorActivity back
//   2 → MyDocumentsActivity: opens MySubDocumentsActivity
//   3 → SettingsActivity: opens PrivacyPolicyActivity
//   other → VehicleExpenseDetailsActivity: shows the add account dialog
public final class OpenOrBackClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 0 to 3 pick named branches, and every other value, negative ones
     * included, falls to the expense dialog branch.
     */
    private final int type;
    /**
     * Must be the activity class the chosen branch casts to; for example, 0 needs CityListActivity
     * and 2 needs MyDocumentsActivity.
     */
    private final AppCompatActivity host;

    public OpenOrBackClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must be the activity type that matches `type`, or the cast throws
        // ClassCastException.
        switch (type) {
            case 0: {
                CityListActivity activity = (CityListActivity) host;
                // Only GONE counts as hidden, so a field that is INVISIBLE is set to GONE on click
                // rather than shown.
                if (activity.search_city.getVisibility()
                        == View.GONE) {
                    activity.search_city.setVisibility(View.VISIBLE);
                    // The field takes focus before showSoftInput, because the keyboard attaches to
                    // the focused view. Flag 2 is InputMethodManager.SHOW_FORCED.
                    activity.search_city.requestFocus();
                    ((InputMethodManager) activity.getSystemService(
                            StringDecoder.decode(
                                    -19983301221728L)))
                            .showSoftInput(activity.search_city, InputMethodManager.SHOW_FORCED);
                } else {
                    // Hiding the field does not hide the keyboard here.
                    activity.search_city.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                MileageCalculatorActivity activity =
                        (MileageCalculatorActivity) host;
                // Back goes through the activity's own onBackPressed, so it acts the same as a
                // hardware back press on that screen.
                activity.onBackPressed();
                break;
            }
            case 2: {
                MyDocumentsActivity activity = (MyDocumentsActivity) host;
                // Each extra pairs two decoded strings; the first value is fixed, while the second
                // one below depends on the activity.
                Intent subDocIntent = new Intent(
                        activity, MySubDocumentsActivity.class);
                // Both the extra keys and their values are decoded when the click happens. The
                // second value is subtitleValue with a decoded suffix.
                subDocIntent.putExtra(StringDecoder.decode(-67528589188448L),
                        StringDecoder.decode(-66416192658784L));
                // String concatenation turns a null subtitleValue into the text null before the
                // decoded suffix is added.
                subDocIntent.putExtra(StringDecoder.decode(-67567243894112L),
                        activity.subtitleValue + StringDecoder.decode(-66532156775776L));
                activity.startActivity(subDocIntent);
                break;
            }
            case 3: {
                SettingsActivity activity = (SettingsActivity) host;
                activity.startActivity(new Intent(
                        activity, PrivacyPolicyActivity.class));
                break;
            }
            default: {
                VehicleExpenseDetailsActivity activity =
                        (VehicleExpenseDetailsActivity) host;
                // The account dialog is dismissed first, so it and the new add-account dialog are
                // never shown together.
                activity.accountDialog.dismiss();
                // A new dialog is built on each click; the activity keeps no reference to it, and
                // only the listeners below do.
                Dialog dialog = new Dialog(activity);
                // FEATURE_NO_TITLE has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so closing is left to the close and add listeners, which share
                // this dialog, editText and activity.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_add_account);
                // The field belongs to the dialog's layout, so it can only be found after
                // setContentView; an earlier lookup would return null.
                EditText editText = dialog.findViewById(R.id.enter_account);
                // This is posted before show(), but it only runs after this click handler returns,
                // so the dialog is already showing when InputFocusRunnable gets editText.
                new Handler().postDelayed(
                        new InputFocusRunnable(activity, editText), 150L);
                dialog.findViewById(R.id.close_btn)
                        .setOnClickListener(
                                new HideKeyboardClickListener(
                                        dialog, editText, activity));
                dialog.findViewById(R.id.add_btn)
                        .setOnClickListener(
                                new ExpenseNoteClickListener(
                                        dialog, editText, activity));
                // show() comes last, after the layout, both button listeners and the delayed focus
                // task are in place.
                dialog.show();
                break;
            }
        }
    }
}
