package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.strings.StringDecoder;
import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOSymbolsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

import java.io.File;
import java.io.IOException;

/**
 * The mode sets the host type and action. Mode 0 is ChallanInfoActivity camera capture, 1 is an
 * RTOSymbolsActivity detail, and 2 is the VehicleExpenseDetailsActivity image dialog. Anything
 * else runs the VehicleResaleValueActivity task.
 */
public final class ExpenseImageOptionsListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final ChallanInfoActivity activity = (ChallanInfoActivity) host;
                final EditText editText = ChallanInfoActivity.numberInput;
                // Without a network the branch stops before any file is created.
                if (!activity.isNetworkConnected()) {
                    Toast.makeText(activity, StringDecoder.decode(-17475040320864L), 1).show();
                    return;
                }
                // The current time in milliseconds names the new file, so captures in different
                // milliseconds get different names.
                activity.nameText = String.valueOf(System.currentTimeMillis());
                final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-17208752348512L) + activity.nameText + StringDecoder.decode(-17230227184992L));
                try {
                    // A failed create is only logged. The capture intent is still sent with that
                    // file's URI.
                    file.createNewFile();
                }
                catch (final IOException ex) {
                    ex.printStackTrace();
                }
                final Intent intent = new Intent(StringDecoder.decode(-17251702021472L));
                // The authority is the package name plus a suffix. It has to match a FileProvider
                // the app declares, or getUriForFile throws IllegalArgumentException.
                final Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + StringDecoder.decode(-17402025876832L), file);
                intent.putExtra(StringDecoder.decode(-17444975549792L), uriForFile);
                // Flag 1 grants the receiving app read access to the URI.
                intent.addFlags(1);
                // The result returns to the activity with request code 10.
                activity.startActivityForResult(intent, 10);
                return;
            }
            case 1: {
                final RTOSymbolsActivity activity2 = (RTOSymbolsActivity) host;
                final int idx_DEFAULT = RTOSymbolsActivity.DEFAULT_INDEX;
                activity2.openDetail(StringDecoder.decode(-92323435388256L));
                return;
            }
            case 2: {
                final VehicleExpenseDetailsActivity activity3 = (VehicleExpenseDetailsActivity) host;
                // Show the saved image if there is one, otherwise offer gallery or camera
                if (activity3.hasSecondImage) {
                    final Dialog dialog = new Dialog(activity3);
                    // Feature 1 drops the title bar. It must be requested before setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_preview_image);
                    ((ImageView) dialog.findViewById(R.id.close_btn)).setOnClickListener(new DismissClickListener2(2, dialog));
                    ((ImageView) dialog.findViewById(R.id.image_preview)).setImageBitmap(activity3.secondBitmap);
                    dialog.findViewById(R.id.delete_btn).setOnClickListener(new DialogActionListener(activity3, dialog, 2));
                    dialog.show();
                }
                else {
                    final Dialog dialog2 = new Dialog(activity3);
                    dialog2.requestWindowFeature(1);
                    dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog2.setCancelable(false);
                    dialog2.setContentView(R.layout.dialog_add_image);
                    ((ImageView) dialog2.findViewById(R.id.close_btn)).setOnClickListener(new DocumentMenuClickListener(2, dialog2));
                    dialog2.findViewById(R.id.gallery_btn).setOnClickListener(new DialogOptionClickListener(activity3, dialog2, 1));
                    dialog2.findViewById(R.id.camera_btn).setOnClickListener(new ExpensePhotoCaptureListener(activity3, dialog2));
                    dialog2.show();
                }
                return;
            }
            default: {
                final VehicleResaleValueActivity activity4 = (VehicleResaleValueActivity) host;
                // An empty field is rejected. Any other text starts the task.
                if (activity4.kmDrivenEditText.getText().length() == 0) {
                    activity4.kmDrivenEditText.setError(StringDecoder.decode(-148544557292896L));
                    return;
                }
                activity4.new ValueTask().execute(new String[0]);
                return;
            }
        }
    }

    public ExpenseImageOptionsListener(final AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
