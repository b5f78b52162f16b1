/*
 * Drives the crop screen under Robolectric with native graphics, so real pixels can be read back
 * from the view. Each test first puts a picked bitmap into MySubDocumentsActivity.croppedBitmap
 * and then builds the activity, so the image is in place when the screen starts. The tests then
 * click the buttons and check three things: the shown crop, the static
 * CropImageActivity.cropBitmap, and the filter and back-confirmation round trips.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The document crop screen, as MySubDocumentsActivity starts it after a pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {
    /**
     * The 60 by 40 source image, kept so the rotation test can check that the activity still holds
     * this very object.
     */
    private Bitmap picked;
    private CropImageActivity crop;

    @Before
    public void openWithAPickedImage() {
        // Statics outlive a single test, so this one is cleared to keep an earlier bitmap off this
        // screen.
        VehicleExpenseDetailsActivity.tempBitmap = null;
        picked = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.WHITE);
        // One red pixel on white makes each turn traceable: a 90 degree turn of a 60 by 40 image
        // gives 40 by 60 and moves (0,0) to (39,0).
        picked.setPixel(0, 0, Color.RED);
        MySubDocumentsActivity.croppedBitmap = picked;
        crop = Robolectric.buildActivity(CropImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)).setup().get();
    }

    @Test
    public void rotationIsAbsoluteAndCyclesThroughFourTurns() {
        // The red corner pixel shows each turn of the picked image: 90, 180, 270, then 360 degrees.
        int[][] redAt = {{39, 0}, {59, 39}, {0, 59}, {0, 0}};
        // The fourth click brings the pixel back to (0,0), which shows the angle wraps after 360
        // degrees.
        for (int[] red : redAt) {
            crop.findViewById(R.id.rotate_img).performClick();
            Bitmap shown = crop.cropView.getCroppedImage();
            assertEquals(Color.RED, shown.getPixel(red[0], red[1]));
        }
        // Rotation changes only what the view shows: the static crop bitmap stays the untouched
        // picked object.
        assertSame(picked, CropImageActivity.cropBitmap);
    }

    @Test
    public void filterCancelKeepsTheCropAndBackAsksFirst() {
        // btn_1 starts the filter screen for a result, which the test answers with a cancel and no
        // data.
        crop.findViewById(R.id.btn_1).performClick();
        IntentForResult filter = shadowOf(crop).getNextStartedActivityForResult();
        shadowOf(crop).receiveResult(filter.intent, Activity.RESULT_CANCELED, null);
        assertFalse(crop.isFinishing());
        // A width of 60 shows the cancelled filter left the bitmap neither replaced nor turned.
        assertEquals(60, CropImageActivity.cropBitmap.getWidth());

        crop.findViewById(R.id.back_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer only closes the dialog; idling the main looper lets the dismissal
        // run before the check.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertFalse(crop.isFinishing());
        crop.findViewById(R.id.back_btn).performClick();
        // The positive answer finishes the screen with RESULT_CANCELED, so the caller receives no
        // cropped image.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
