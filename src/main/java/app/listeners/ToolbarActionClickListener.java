/*
 * Dispatches toolbar taps for several activities, with mode naming both the action and the host
 * class that onClick casts to. Mode 0 starts a for-result request from ChallanInfoActivity, and
 * mode 1 shares the license details. Mode 3 opens an image dialog on
 * VehicleExpenseDetailsActivity. Mode 2 and every other value go back. A host of the wrong class
 * for its mode fails with ClassCastException at the cast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.LicenseDetailActivity;
import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOSymbolsDetailActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleResaleValueActivity;

import java.util.Locale;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public ToolbarActionClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ChallanInfoActivity activity = (ChallanInfoActivity) host;
                Intent intent = new Intent(
                        StringDecoder.decode(-16341168954720L));
                intent.putExtra(StringDecoder.decode(-16508672679264L), StringDecoder.decode(-16663291501920L));
                // Locale is Serializable, so this call stores it through the Serializable overload
                // of putExtra rather than as a string.
                intent.putExtra(StringDecoder.decode(-16706241174880L), Locale.ENGLISH);
                intent.putExtra(StringDecoder.decode(-16835090193760L), StringDecoder.decode(-16955349278048L));
                try {
                    // Request code 200 marks the reply in the activity's onActivityResult; if no
                    // installed app handles the action, startActivity throws and the catch shows a
                    // toast instead.
                    activity.startActivityForResult(intent, 200);
                } catch (Exception e) {
                    Toast.makeText(activity,
                            StringDecoder.decode(-17015478820192L), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                LicenseDetailActivity activity = (LicenseDetailActivity) host;
                try {
                    StringBuilder builder = new StringBuilder();
                    // Reads the static list LicenseInfoActivity.vehicleDetails, so it must have
                    // been filled before this tap; an empty list still shares a message holding
                    // only the trailing text with the app name and package name.
                    for (int i = 0; i < LicenseInfoActivity.vehicleDetails.size(); i++) {
                        builder.append(LicenseInfoActivity.vehicleDetails.get(i));
                        builder.append(
                                StringDecoder.decode(-22513036959072L));
                    }
                    Intent sendIntent = new Intent(
                            StringDecoder.decode(-22521626893664L));
                    sendIntent.setType(StringDecoder.decode(-22637591010656L));
                    sendIntent.putExtra(StringDecoder.decode(-22684835650912L), builder + StringDecoder.decode(-22796504800608L) + activity.getResources().getString(R.string.app_name) + StringDecoder.decode(
                            -23032728001888L) + activity.getPackageName());
                    activity.startActivity(
                            Intent.createChooser(
                                    sendIntent,
                                    StringDecoder.decode(-23432159960416L)));
                } catch (Exception e) {
                    // Any failure here is only logged; nothing is shown to the user.
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                RTOSymbolsDetailActivity activity = (RTOSymbolsDetailActivity) host;
                // Delegates to the activity's own back handling, so the tap behaves exactly like
                // the system back key.
                activity.onBackPressed();
                break;
            }
            case 3: {
                VehicleExpenseDetailsActivity activity = (VehicleExpenseDetailsActivity) host;
                // Preview the existing image, or offer to add one
                if (activity.hasThirdImage) {
                    Dialog dialog = new Dialog(activity);
                    // FEATURE_NO_TITLE must come before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The transparent window background lets the layout's own shape and margins
                    // show instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    // Not cancelable, so the back key and outside touches leave it open; only the
                    // buttons wired below can close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_preview_image);
                    ImageView close = dialog.findViewById(
                            R.id.close_btn);
                    close.setOnClickListener(
                            new UsedCarBackDismissClickListener(2, dialog));
                    ImageView picture = dialog.findViewById(
                            R.id.image_preview);
                    // The image comes from the activity's thirdBitmap field, not from
                    // hasThirdImage; the flag only chose this branch.
                    picture.setImageBitmap(activity.thirdBitmap);
                    // Delete gets a ConfirmDialogListener in mode 0 holding both the activity and
                    // this dialog.
                    dialog.findViewById(R.id.delete_btn)
                            .setOnClickListener(
                                    new ConfirmDialogListener(
                                            0, activity, dialog));
                    dialog.show();
                } else {
                    // The add-image dialog is built the same way, with the same untitled,
                    // transparent, non-cancelable window.
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_add_image);
                    ImageView close = dialog.findViewById(R.id.close_btn);
                    close.setOnClickListener(
                            new DismissDialogListener(
                                    dialog, 1));
                    // The gallery and camera listeners both get mode 1 along with the activity and
                    // this dialog.
                    dialog.findViewById(R.id.gallery_btn)
                            .setOnClickListener(
                                    new ElectricCarResaleGalleryClickListener(
                                            activity, dialog, 1));
                    dialog.findViewById(R.id.camera_btn)
                            .setOnClickListener(
                                    new CarResaleCameraClickListener(
                                            activity, dialog, 1));
                    dialog.show();
                }
                break;
            }
            default: {
                VehicleResaleValueActivity activity = (VehicleResaleValueActivity) host;
                // Same back behaviour as mode 2, for VehicleResaleValueActivity; every mode not
                // listed above ends here.
                activity.onBackPressed();
                break;
            }
        }
    }
}
