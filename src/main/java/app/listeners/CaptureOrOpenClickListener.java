/*
 * Shared click handler for four activities. The mode fixed at construction decides both which
 * activity class host is cast to and what the click does. Mode 0 creates an empty picture file and
 * launches a capture intent pointing at it. Mode 2 opens one of two dialogs, depending on whether
 * a second image is already held. Mode 1 and the default call straight into their activity. A mode
 * and host that don't match fail with ClassCastException at the cast, so the pair given to the
 * constructor must agree.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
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
public final class CaptureOrOpenClickListener implements View.OnClickListener {
    /**
     * Picks the branch and, with it, the activity class host must be. Every value other than 0, 1
     * and 2, negatives included, means VehicleResaleValueActivity.
     */
    public final int mode;
    public final AppCompatActivity host;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final ChallanInfoActivity challanActivity = (ChallanInfoActivity) host;
                // Without a network the branch stops before any file is created.
                if (!challanActivity.isNetworkConnected()) {
                    Toast.makeText(challanActivity, StringDecoder.decode(-17475040320864L), Toast.LENGTH_LONG).show();
                    return;
                }
                // The current time in milliseconds names the new file, so captures in different
                // milliseconds get different names.
                challanActivity.photoName = String.valueOf(System.currentTimeMillis());
                // photoName is stored on the activity, so the timestamp outlives this click. The
                // file sits in the shared Pictures directory, named by a decoded prefix, the
                // timestamp and a decoded suffix.
                final File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-17208752348512L) + challanActivity.photoName + StringDecoder.decode(-17230227184992L));
                try {
                    // A failed create is only logged. The capture intent is still sent with that
                    // file's URI.
                    photoFile.createNewFile();
                }
                catch (final IOException ex) {
                    ex.printStackTrace();
                }
                // The action and extra key are decoded at run time. The extra carries a
                // FileProvider content URI rather than a raw file path.
                final Intent intent = new Intent(StringDecoder.decode(-17251702021472L));
                // The authority is the package name plus a suffix. It has to match a FileProvider
                // the app declares, or getUriForFile throws IllegalArgumentException.
                final Uri photoUri = FileProvider.getUriForFile(challanActivity, challanActivity.getPackageName() + StringDecoder.decode(-17402025876832L), photoFile);
                intent.putExtra(StringDecoder.decode(-17444975549792L), photoUri);
                // Flag 1 grants the receiving app read access to the URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The result returns to the activity with request code 10.
                challanActivity.startActivityForResult(intent, 10);
                return;
            }
            case 1: {
                final RTOSymbolsActivity symbolsActivity = (RTOSymbolsActivity) host;
                // The argument is a constant, so every mode 1 listener opens the same entry.
                symbolsActivity.openDetail(StringDecoder.decode(-92323435388256L));
                return;
            }
            case 2: {
                final VehicleExpenseDetailsActivity expenseActivity = (VehicleExpenseDetailsActivity) host;
                // Show the saved image if there is one, otherwise offer gallery or camera
                if (expenseActivity.hasSecondImage) {
                    // setCancelable(false) keeps back presses and outside taps from closing this
                    // dialog, leaving it to the buttons wired below.
                    final Dialog previewDialog = new Dialog(expenseActivity);
                    // Feature 1 drops the title bar. It must be requested before setContentView.
                    previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    previewDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    previewDialog.setCancelable(false);
                    previewDialog.setContentView(R.layout.dialog_preview_image);
                    // The close button gets UsedCarBackDismissClickListener and delete gets
                    // DialogActionListener mode 2 with the activity. The preview relies on
                    // secondBitmap being set whenever hasSecondImage is true.
                    previewDialog.findViewById(R.id.close_btn).setOnClickListener(new UsedCarBackDismissClickListener(2, previewDialog));
                    ((ImageView) previewDialog.findViewById(R.id.image_preview)).setImageBitmap(expenseActivity.secondBitmap);
                    previewDialog.findViewById(R.id.delete_btn).setOnClickListener(new DialogActionListener(expenseActivity, previewDialog, 2));
                    previewDialog.show();
                }
                else {
                    // This dialog's close button goes to LpgDeleteDismissClickListener. Gallery
                    // goes to DialogOptionClickListener mode 1 and camera to
                    // ExpensePhotoCaptureListener, and both receive this dialog and the activity.
                    final Dialog addImageDialog = new Dialog(expenseActivity);
                    addImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addImageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    addImageDialog.setCancelable(false);
                    addImageDialog.setContentView(R.layout.dialog_add_image);
                    addImageDialog.findViewById(R.id.close_btn).setOnClickListener(new LpgDeleteDismissClickListener(2, addImageDialog));
                    addImageDialog.findViewById(R.id.gallery_btn).setOnClickListener(new DialogOptionClickListener(expenseActivity, addImageDialog, 1));
                    addImageDialog.findViewById(R.id.camera_btn).setOnClickListener(new ExpensePhotoCaptureListener(expenseActivity, addImageDialog));
                    addImageDialog.show();
                }
                return;
            }
            default: {
                // The cast succeeds only when host really is VehicleResaleValueActivity, which the
                // default mode requires.
                final VehicleResaleValueActivity resaleActivity = (VehicleResaleValueActivity) host;
                // An empty field is rejected. Any other text starts the task.
                if (resaleActivity.kmDrivenEditText.getText().length() == 0) {
                    resaleActivity.kmDrivenEditText.setError(StringDecoder.decode(-148544557292896L));
                    return;
                }
                // Only emptiness is checked, so text of spaces passes. ValueTask is an inner
                // AsyncTask, created anew on each click because an instance executes only once.
                resaleActivity.new ValueTask().execute(new String[0]);
                return;
            }
        }
    }

    /**
     * The constructor does not check host against mode. The cast in onClick is the first place a
     * mismatch shows up.
     */
    public CaptureOrOpenClickListener(final AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
