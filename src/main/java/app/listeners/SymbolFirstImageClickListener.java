/*
 * One click handler serves two screens, and mode decides how host is cast; a host of the wrong
 * type throws ClassCastException on the tap. For the expense screen it reads hasFirstImage and
 * firstBitmap, then builds a new no-title dialog with a transparent background. Every button
 * listener in that dialog receives the dialog itself.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOSymbolsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

/**
 * Mode 0 opens a symbol detail in RTOSymbolsActivity. Other modes show an image dialog for
 * VehicleExpenseDetailsActivity. The dialog is a preview with a delete button when the first image
 * exists, and otherwise a choice of gallery or camera.
 */
public final class SymbolFirstImageClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public SymbolFirstImageClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                RTOSymbolsActivity symbolsActivity = (RTOSymbolsActivity) this.host;
                symbolsActivity.openDetail(StringDecoder.decode(-92422219636064L));
                return;

            default:
                VehicleExpenseDetailsActivity expenseActivity = (VehicleExpenseDetailsActivity) this.host;
                Dialog dialog;
                // firstBitmap is read only on this branch, so its value matters only while
                // hasFirstImage is true.
                if (expenseActivity.hasFirstImage) {
                    dialog = new Dialog(expenseActivity);
                    // FEATURE_NO_TITLE must be requested before setContentView, or
                    // the call throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The window background is transparent so only the layout's own shape shows.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.dialog_preview_image);
                    // ButtonClickListener gets kind 2 and the dialog. ExpenseDeleteClickListener
                    // gets both the activity and the dialog.
                    dialog.findViewById(R.id.close_btn).setOnClickListener(new ButtonClickListener(2, dialog));
                    ((ImageView) dialog.findViewById(R.id.image_preview)).setImageBitmap(expenseActivity.firstBitmap);
                    dialog.findViewById(R.id.delete_btn).setOnClickListener(new ExpenseDeleteClickListener(expenseActivity, dialog));
                } else {
                    dialog = new Dialog(expenseActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Back presses and outside taps do not close this dialog. It closes only
                    // through its own buttons.
                    dialog.setCancelable(false);
                    // Unlike the preview branch, this one makes the dialog non-cancelable and
                    // closes it through CloseScreenClickListener kind 2 instead of
                    // ButtonClickListener.
                    dialog.setContentView(R.layout.dialog_add_image);
                    dialog.findViewById(R.id.close_btn).setOnClickListener(new CloseScreenClickListener(2, dialog));
                    dialog.findViewById(R.id.gallery_btn).setOnClickListener(new ImagePickClickListener(expenseActivity, dialog));
                    // The camera button uses MagicFilterCameraClickListener mode 1 with the same
                    // activity and dialog that the gallery button gets.
                    dialog.findViewById(R.id.camera_btn).setOnClickListener(new MagicFilterCameraClickListener(expenseActivity, dialog, 1));
                }

                // A new Dialog is built on every tap, and show is called once on whichever one was
                // built.
                dialog.show();
                return;
        }
    }
}
