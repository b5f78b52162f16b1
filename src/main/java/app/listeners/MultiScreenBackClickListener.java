/*
 * Routes one click handler across eight activities, chosen by type. Most branches just call
 * onBackPressed on the host. Two post a runnable to run after a short delay. One builds and shows
 * the add-image dialog for MySubDocumentsActivity. That dialog is wired to three listeners: close
 * reuses MultiOwnerClickListener mode 1 to dismiss it, while gallery and camera each get the
 * activity and the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import util.HandlerHelper;
import bratanix.info.detailappvahan.CarInfoActivity;
import bratanix.info.detailappvahan.CropImageActivity;
import bratanix.info.detailappvahan.LoanCalculatorActivity;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MyDocPreviewActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.RTOExamActivity;
import bratanix.info.detailappvahan.SpeedometerActivity;

// Click handlers for several activities, selected by `type`:
//   0 → CarInfoActivity back
//   1 → CropImageActivity back
//   2 → LoanCalculatorActivity back
//   3 → MainActivity: posts a delayed UsedBikeSingersTrendRunnable for the used bike button
//   4 → MyDocPreviewActivity: posts a delayed OpenAppShareSplashRunnable
//   5 → MySubDocumentsActivity: shows the add image dialog
//   6 → RTOExamActivity back
//   other → SpeedometerActivity back
public final class MultiScreenBackClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 6 pick a screen, and every other value, negative ones
     * included, falls to the speedometer branch.
     */
    private final int type;
    /**
     * Typed as AppCompatActivity, so any activity compiles here. The real type is checked only by
     * the cast in onClick.
     */
    private final AppCompatActivity host;

    public MultiScreenBackClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must be the activity type that matches `type`, or the cast throws
        // ClassCastException.
        switch (type) {
            case 0: {
                CarInfoActivity activity = (CarInfoActivity) host;
                // onBackPressed runs the same path as the system back button, so any override in
                // the activity applies here too.
                activity.onBackPressed();
                break;
            }
            case 1: {
                CropImageActivity activity = (CropImageActivity) host;
                activity.onBackPressed();
                break;
            }
            case 2: {
                LoanCalculatorActivity activity = (LoanCalculatorActivity) host;
                activity.onBackPressed();
                break;
            }
            case 3: {
                MainActivity activity = (MainActivity) host;
                // UsedBikeSingersTrendRunnable with mode 0 runs 250 ms after the tap, on the Handler
                // HandlerHelper returns for buyUsedBikeBtn.
                HandlerHelper.handlerFor(activity, activity.buyUsedBikeBtn).postDelayed(
                        new UsedBikeSingersTrendRunnable(activity, 0), 250L);
                break;
            }
            case 4: {
                MyDocPreviewActivity activity = (MyDocPreviewActivity) host;
                // A Handler with no Looper argument binds to the calling thread's looper. onClick
                // runs on the main thread, so the runnable runs there 100 ms later.
                new Handler().postDelayed(
                        new OpenAppShareSplashRunnable(activity, 1), 100L);
                break;
            }
            case 5: {
                MySubDocumentsActivity activity = (MySubDocumentsActivity) host;
                // A new dialog is built on each tap. Only its own button listeners hold a
                // reference to it.
                Dialog dialog = new Dialog(activity);
                // FEATURE_NO_TITLE must be requested before
                // setContentView, or the window throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background means only the layout's own drawing shows,
                // without the default dialog frame.
                dialog.getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                // Back and outside touches do not close the dialog, so closing is left to the
                // button listeners set below.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_add_image);
                // Mode 1 of MultiOwnerClickListener only dismisses the dialog passed as its owner.
                dialog.findViewById(R.id.close_btn)
                        .setOnClickListener(
                                new MultiOwnerClickListener(1, dialog));
                // findViewById on the dialog only finds these views after setContentView has run.
                dialog.findViewById(R.id.gallery_btn)
                        .setOnClickListener(
                                new PickFileClickListener(activity, dialog));
                // The camera listener gets the same activity and dialog as the gallery listener.
                dialog.findViewById(R.id.camera_btn)
                        .setOnClickListener(
                                new PhotoCaptureClickListener(activity, dialog));
                // show() comes last, after every listener is set, so no button appears without its
                // handler.
                dialog.show();
                break;
            }
            case 6: {
                RTOExamActivity activity = (RTOExamActivity) host;
                activity.onBackPressed();
                break;
            }
            default: {
                // This branch is also reached for unknown type values, which throw
                // ClassCastException unless host is a SpeedometerActivity.
                SpeedometerActivity activity = (SpeedometerActivity) host;
                activity.onBackPressed();
                break;
            }
        }
    }
}
