/*
 * Shows a bitmap taken from one of two other screens in a CropImageView and wires rotate and done
 * to listeners. When request code 100 returns RESULT_OK, MyDocumentFilterActivity.filteredBitmap
 * is stored in the static cropBitmap, RESULT_OK is passed on to the caller and the screen
 * finishes. Back asks for confirmation before CropFinishListener acts.
 */
package bratanix.info.detailappvahan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.strings.StringDecoder;

import app.listeners.CancelDialogListener;
import app.listeners.CropFinishListener;
import app.listeners.MultiScreenBackClickListener;

public class CropImageActivity extends AppCompatActivity {

    public CropImageView cropView;
    public ImageView done;
    /**
     * Starts at 90 and is not changed in this class.
     */
    public int rotation = 90;
    /**
     * Static, so it carries the input image in and the filtered result back out to the caller.
     */
    public static Bitmap cropBitmap;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK && requestCode==100){
            cropBitmap = MyDocumentFilterActivity.filteredBitmap;
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringDecoder.decode(-20558826839392L));
        builder.setPositiveButton(StringDecoder.decode(-20760690302304L), new CropFinishListener(this));
        builder.setNegativeButton(StringDecoder.decode(-20777870171488L), new CancelDialogListener());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as CropImageWordsActivity.
        setContentView(R.layout.activity_crop_image_words);

        cropView = findViewById(R.id.crop);
        done = findViewById(R.id.btn_1);

        ImageView back = findViewById(R.id.back_btn);
        back.setOnClickListener(new MultiScreenBackClickListener(this, 1));
        TextView titleText = findViewById(R.id.tv1);
        titleText.setText(StringDecoder.decode(-20790755073376L));
        // VehicleExpenseDetailsActivity.tempBitmap wins over MySubDocumentsActivity.croppedBitmap.
        // When both are null, cropBitmap keeps whatever static value it already holds.
        if (VehicleExpenseDetailsActivity.tempBitmap != null)
            cropBitmap = VehicleExpenseDetailsActivity.tempBitmap;
        else if (MySubDocumentsActivity.croppedBitmap != null)
            cropBitmap = MySubDocumentsActivity.croppedBitmap;
        cropView.setImageBitmap(cropBitmap);
        ImageView rotateButton = findViewById(R.id.rotate_img);
        rotateButton.setOnClickListener(new app.listeners.ActionClickListener(this, 0));
        done.setOnClickListener(new app.listeners.MultiClickListener(this, 0));

    }
}
