/*
 * Crop screen used before text detection. It shows a bitmap taken from one of three other screens'
 * statics and hands rotate and done to listeners. Back opens a confirmation dialog whose positive
 * button goes to FinishOrDeleteImageListener.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import ocr.TextDetector;

import app.strings.StringDecoder;

import app.listeners.CloseScreenClickListener;
import app.listeners.FinishOrDeleteImageListener;
import app.listeners.OcrBackSpeechClickListener;
import app.listeners.RotateShareCaptureClickListener;

public class CropImageWordsActivity extends AppCompatActivity {

    public CropImageView cropView;
    public ImageView done;
    public int rotation = 90;
    /**
     * Static, so the value can be read by other screens. It is not assigned in this class.
     */
    public static String wordsText;
    public Bitmap bitmap;
    public TextDetector ocrHelper;
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringDecoder.decode(-20889539321184L));
        builder.setPositiveButton(StringDecoder.decode(-21095697751392L), new FinishOrDeleteImageListener(this, 0));
        builder.setNegativeButton(StringDecoder.decode(-21112877620576L), new app.listeners.CancelDialogListener());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image_words);

        cropView = findViewById(R.id.crop);
        done = findViewById(R.id.btn_1);

        TextView titleText = findViewById(R.id.tv1);
        titleText.setText(StringDecoder.decode(-20837999713632L));
        ImageView back = findViewById(R.id.back_btn);
        back.setOnClickListener(new CloseScreenClickListener(0, this));

        // Sources are tried in this order: VehicleInfoActivity, then LicenseInfoActivity, then
        // ChallanInfoActivity.cropBitmap. Any non-null photoBitmap left from an earlier screen
        // takes precedence over a new challan photo.
        bitmap = VehicleInfoActivity.photoBitmap != null ? VehicleInfoActivity.photoBitmap :
                LicenseInfoActivity.photoBitmap != null ? LicenseInfoActivity.photoBitmap:ChallanInfoActivity.cropBitmap;
        cropView.setImageBitmap(bitmap);
        ImageView rotateButton = findViewById(R.id.rotate_img);
        rotateButton.setOnClickListener(new RotateShareCaptureClickListener(this, 0));
        done.setOnClickListener(new OcrBackSpeechClickListener(this, 0));

    }
}
