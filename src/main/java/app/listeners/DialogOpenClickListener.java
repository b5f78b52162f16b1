/*
 * Runs one of three click actions picked by `kind`, each on the host activity cast to the type it
 * needs. Kind 0 sends a back press to BikeInfoFinalActivity. Kind 1 opens MySubDocumentsActivity
 * from MyDocumentsActivity with two extras. Any other value builds and shows an add-expense dialog
 * on VehicleExpenseManagerActivity. The close and add buttons of that dialog get listeners that
 * share the same activity, text field and dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.BikeInfoFinalActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;

import app.strings.StringDecoder;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Although it comes first, Java still sends 0 and 1 to their own cases below. Any
            // other kind lands here.
            default:
                VehicleExpenseManagerActivity activity = (VehicleExpenseManagerActivity) this.host;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background leaves only the layout's own drawing visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // This must come before the findViewById calls below, because they search this
                // layout. Called earlier, they would return null.
                dialog.setContentView(R.layout.dialog_add_vehicle_expense);
                EditText editText = dialog.findViewById(R.id.enter_number);
                dialog.findViewById(R.id.close_btn).setOnClickListener(new ExpenseDialogClickListener(activity, editText, dialog));
                // DelayedFocusRunnable runs 150 ms later on this thread's looper, after the
                // dialog.show() below.
                new Handler().postDelayed(new DelayedFocusRunnable(activity, editText), 150L);
                dialog.findViewById(R.id.add_btn).setOnClickListener(new FolderNameClickListener(activity, editText, dialog));
                dialog.show();
                return;
            case 1:
                MyDocumentsActivity documentsActivity = (MyDocumentsActivity) this.host;
                Intent intent = new Intent(documentsActivity, MySubDocumentsActivity.class);
                intent.putExtra(StringDecoder.decode(-67528589188448L), StringDecoder.decode(-67021783047520L));
                // This extra is the activity's subtitle with a decoded suffix appended. A null
                // subtitle would be joined as the text "null".
                intent.putExtra(StringDecoder.decode(-67567243894112L), documentsActivity.subtitleValue + StringDecoder.decode(-67146337099104L));
                documentsActivity.startActivity(intent);
                return;
            case 0:
                BikeInfoFinalActivity bikeActivity = (BikeInfoFinalActivity) this.host;
                bikeActivity.onBackPressed();
                return;
        }
    }

    public DialogOpenClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
