/*
 * Exercises the text-recognition crop screen. Each test renders a photo into one caller's static
 * photo slot, opens the screen and presses recognise. It then checks that the text lands in that
 * caller's static number field, that the slot is emptied and that the screen finishes. The caller
 * is built first so its static field refers to a live view. Before each test all three photo slots
 * are cleared, so each test starts with only the photo it sets, and the empty case finds none.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;

import app.strings.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The OCR crop screen, started as the vehicle, licence and challan screens start it once their
 * photo is in their static bitmap (their camera step stops at the hidden FileProvider authority).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageWordsActivityTest {

    @Before
    public void noPhotos() {
        VehicleInfoActivity.photoBitmap = null;
        LicenseInfoActivity.photoBitmap = null;
        ChallanInfoActivity.cropBitmap = null;
    }

    /** A photo of a number plate: the number printed large, black on white. */
    private static Bitmap plate(String number) {
        // At 1100 px wide there is room for fifteen large monospace characters starting at x 40;
        // the baseline at 160 keeps the 100 px glyphs inside the 240 px height.
        Bitmap photo = Bitmap.createBitmap(1100, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        // Anti-aliased black text at size 100 on white gives the recognizer large, crisp glyphs.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(100);
        paint.setTypeface(Typeface.MONOSPACE);
        canvas.drawText(number, 40, 160, paint);
        return photo;
    }

    private static CropImageWordsActivity open() {
        return Robolectric.buildActivity(CropImageWordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropImageWordsActivity.class)).setup().get();
    }

    /**
     * Wraps the words in the fixed prefix and suffix the screen puts around its result, so the
     * assertion compares the field's exact text.
     */
    private static String recognized(String words) {
        return StringDecoder.decode(-21125762522464L) + words + StringDecoder.decode(-21155827293536L);
    }

    @Test
    public void recognisedNumberLandsInTheVehicleScreensField() {
        // Built first so that VehicleInfoActivity.numberEdit refers to this screen's field, as a
        // later assertion confirms.
        VehicleInfoActivity vehicle = Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();
        VehicleInfoActivity.photoBitmap = plate("MH12AB1234");
        CropImageWordsActivity words = open();
        // btn_1 runs recognition on the current crop and writes the result into the vehicle
        // screen's field.
        words.findViewById(R.id.btn_1).performClick();
        assertEquals(recognized("MH12AB1234"), VehicleInfoActivity.numberEdit.getText().toString());
        assertEquals(vehicle.findViewById(R.id.number_edttext), VehicleInfoActivity.numberEdit);
        // The photo slot is emptied once it has been read.
        assertNull(VehicleInfoActivity.photoBitmap);
        assertTrue(words.isFinishing());
    }

    @Test
    public void licencePhotoGoesToTheLicenceFieldAfterATurn() {
        // Only the setup matters here: it points LicenseInfoActivity.numberEdit at a live field.
        Robolectric.buildActivity(LicenseInfoActivity.class).setup();
        Bitmap photo = plate("MH1420110062821");
        // Taken sideways: the rotate button turns it upright (a 270 degree photo needs one turn).
        android.graphics.Matrix sideways = new android.graphics.Matrix();
        sideways.postRotate(270);
        // Rotating the 1100 by 240 bitmap by 270 degrees yields a 240 by 1100 portrait image with
        // the text running vertically.
        LicenseInfoActivity.photoBitmap = Bitmap.createBitmap(photo, 0, 0, 1100, 240, sideways, true);
        CropImageWordsActivity words = open();
        // One turn on the screen brings it back to landscape, 1100 px wide again, before
        // recognition runs.
        words.findViewById(R.id.rotate_img).performClick();
        assertEquals(1100, words.cropView.getCroppedImage().getWidth());
        words.findViewById(R.id.btn_1).performClick();
        assertEquals(recognized("MH1420110062821"), LicenseInfoActivity.numberEdit.getText().toString());
        assertNull(LicenseInfoActivity.photoBitmap);
    }

    @Test
    public void withoutAPhotoNothingHappensAndBackAsksFirst() {
        // With every slot empty, btn_1 has nothing to read and the screen stays open.
        CropImageWordsActivity words = open();
        words.findViewById(R.id.btn_1).performClick();
        assertFalse(words.isFinishing());
        words.findViewById(R.id.back_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // This is the same two-step back as on the document crop screen: negative keeps the
        // screen, and positive finishes it.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertFalse(words.isFinishing());
        words.findViewById(R.id.back_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(words.isFinishing());
    }
}
