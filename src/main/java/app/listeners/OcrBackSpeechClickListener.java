/*
 * Handles buttons on three screens, chosen by mode. Mode 0 runs text recognition on the crop from
 * CropImageWordsActivity and joins every word into the static wordsText. It applies five
 * replacements, writes the result into the number field of whichever screen holds a static photo,
 * clears that photo and finishes. Mode 1 backs out of RTOResultActivity. Other modes launch an
 * external activity from VehicleInfoActivity, or show a toast if it can't start. Recognition goes
 * from TextNativeHandle through TextDetector to RemoteTextRecognizer, and SparseArrays group the
 * lines into RecognizedBlock objects by block id and line id.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import common.Checks;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.CropImageWordsActivity;
import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.RTOResultActivity;
import bratanix.info.detailappvahan.VehicleInfoActivity;
import ocr.RecognizedBlock;
import ocr.RecognizedText;
import ocr.TextDetector;
import remote.RemoteWrapper;
import app.strings.StringDecoder;
import vision.FrameMetadata;
import vision.LineParcel;
import vision.NativeHandle;
import proto.RectHolder;
import vision.RemoteTextRecognizer;
import vision.TextNativeHandle;
import proto.StringHolder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * i 0 runs text recognition on the cropped image, and 1 goes back. Any other value starts an
 * activity for result with request code 200, passing Locale.ENGLISH as one extra.
 */
public final class OcrBackSpeechClickListener implements View.OnClickListener {
    /**
     * Picks the branch. 0 and 1 are special, and every other value, negative ones included, starts
     * the external activity.
     */
    public final int mode;
    /**
     * Cast on click to VehicleInfoActivity, RTOResultActivity or CropImageWordsActivity, to match
     * mode.
     */
    public final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                VehicleInfoActivity activity = (VehicleInfoActivity) this.host;
                // The action and the extras are decoded at run time. Locale.ENGLISH goes in as a
                // Serializable extra.
                Intent intent = new Intent(StringDecoder.decode(-142076336545120L));
                intent.putExtra(StringDecoder.decode(-142243840269664L), StringDecoder.decode(-142398459092320L));
                intent.putExtra(StringDecoder.decode(-142441408765280L), Locale.ENGLISH);
                intent.putExtra(StringDecoder.decode(-142570257784160L), StringDecoder.decode(-142690516868448L));
                try {
                    // Request code 200 tells this result apart in the activity's onActivityResult.
                    activity.startActivityForResult(intent, 200);
                    return;
                } catch (Exception e) {
                    // startActivityForResult throws ActivityNotFoundException when no app handles
                    // the action. The catch turns that into a short toast instead of a crash.
                    Toast.makeText(activity, StringDecoder.decode(-142750646410592L), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                RTOResultActivity resultActivity = (RTOResultActivity) this.host;
                resultActivity.onBackPressed();
                return;
            case 0:
                CropImageWordsActivity cropActivity = (CropImageWordsActivity) this.host;
                Bitmap croppedImage = cropActivity.cropView.getCroppedImage();
                Context applicationContext = cropActivity.getApplicationContext();
                // An empty StringHolder is passed as the options for the native handle.
                StringHolder options = new StringHolder();
                // TextNativeHandle gets the application context, not the activity, and is then
                // wrapped by TextDetector.
                TextNativeHandle textHandle = new TextNativeHandle(applicationContext, options);
                // A new native handle and detector are created on every click and kept in
                // activity3.ocrHelper.
                cropActivity.ocrHelper = new TextDetector(textHandle);
                Object nativeRecognizer = textHandle.getRemote();
                // If the recognizer or the crop is null, nothing happens and the activity stays
                // open.
                if (nativeRecognizer != null && croppedImage != null) {
                    // These are the sizes of the unrotated crop, and the rect mapping below
                    // measures against them.
                    int width = croppedImage.getWidth();
                    int height = croppedImage.getHeight();
                    TextDetector detector = cropActivity.ocrHelper;
                    RectHolder remoteObjectHolder = new RectHolder(new Rect());
                    // The metadata gives the recognizer the frame size and a rotation code, with
                    // id 0 and timestamp 0.
                    FrameMetadata metadata = new FrameMetadata();
                    metadata.width = width;
                    metadata.height = height;
                    // Rotation codes 0 to 3 mean 0, 90, 180 and 270 degrees. With 0, the bitmap
                    // rotation and rect mapping below do not run.
                    metadata.rotation = 0;
                    metadata.id = 0;
                    metadata.timestampMillis = 0L;
                    // The bitmap size is read again here, and a rotated frame size is rebuilt from
                    // these values.
                    int bitmapWidth = croppedImage.getWidth();
                    int bitmapHeight = croppedImage.getHeight();
                    if (metadata.rotation != 0) {
                        Matrix matrix = new Matrix();
                        int degrees;
                        switch (metadata.rotation) {
                            case 0:
                                degrees = 0;
                                break;
                            case 1:
                                degrees = 90;
                                break;
                            case 2:
                                degrees = 180;
                                break;
                            case 3:
                                degrees = 270;
                                break;
                            default:
                                // Any code outside 0 to 3 throws.
                                throw new IllegalArgumentException("Unsupported rotation degree.");
                        }
                        matrix.postRotate(degrees);
                        // createBitmap with the matrix returns a rotated copy. For 90 or 270
                        // degrees its width and height change places.
                        croppedImage = Bitmap.createBitmap(croppedImage, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
                    }
                    int rotation = metadata.rotation;
                    // Codes 1 and 3 swap the frame size. For example, 640x480 becomes 480x640.
                    if (rotation == 1 || rotation == 3) {
                        // The swapped sizes describe the rotated bitmap, which is the image the
                        // recognizer receives.
                        metadata.width = bitmapHeight;
                        metadata.height = bitmapWidth;
                    }
                    // The holder's Rect starts empty, so it is only mapped when an area has been
                    // set.
                    if (!remoteObjectHolder.rect.isEmpty()) {
                        // rect is replaced by a new Rect for each turn, and the result is copied
                        // back into the holder's own Rect at the end.
                        Rect rect = remoteObjectHolder.rect;
                        int rectRotation = metadata.rotation;
                        if (rectRotation == 1) {
                            // For a 90 degree turn with height 480, rect (10,20,110,60) becomes
                            // (420,10,460,110).
                            rect = new Rect(height - rect.bottom, rect.left, height - rect.top, rect.right);
                        } else if (rectRotation == 2) {
                            // A 180 degree turn mirrors both axes. With 640x480, rect
                            // (10,20,110,60) becomes (530,420,630,460).
                            rect = new Rect(width - rect.right, height - rect.bottom, width - rect.left, height - rect.top);
                        } else if (rectRotation == 3) {
                            // For 270 degrees with width 640, rect (10,20,110,60) becomes
                            // (20,530,60,630).
                            rect = new Rect(rect.top, width - rect.right, rect.bottom, width - rect.left);
                        }
                        remoteObjectHolder.rect.set(rect);
                    }
                    // The bitmap already carries any rotation, so the recognizer is told it needs
                    // none.
                    metadata.rotation = 0;
                    // The detector's own handle is asked again for its remote, separately from the
                    // check above.
                    NativeHandle nativeHandle = detector.handle;
                    // Stays empty when the native recognizer is missing
                    LineParcel[] lines = new LineParcel[0];
                    // If there is no remote recognizer, the text ends up built from the initial
                    // value only. A failed call leaves the field, the photo and the screen as
                    // they were.
                    if (nativeHandle.getRemote() != null) {
                        try {
                            // The bitmap is wrapped so it can be passed to the remote recognizer
                            // call.
                            RemoteWrapper<Bitmap> wrapper = new RemoteWrapper<>(croppedImage);
                            RemoteTextRecognizer recognizer = (RemoteTextRecognizer) nativeHandle.getRemote();
                            Checks.checkNotNull(recognizer);
                            // Each LineParcel that comes back carries the blockId and lineId used
                            // for grouping below.
                            lines = recognizer.recognize(wrapper, metadata, remoteObjectHolder);
                        } catch (RemoteException e) {
                            Log.e("TextNativeHandle", "Error calling native text recognizer", e);
                            return;
                        }
                    }
                    // Groups the recognized lines by block id
                    SparseArray linesByBlock = new SparseArray();
                    // With lines in blocks 3, 1, 3, the outer array ends up with keys 1 and 3, and
                    // block 3 holds both of its lines.
                    for (LineParcel element : lines) {
                        // SparseArray keeps keys sorted, so blocks are read in ascending block id,
                        // not in the order they were recognized.
                        SparseArray blockLines = (SparseArray) linesByBlock.get(element.blockId);
                        if (blockLines == null) {
                            blockLines = new SparseArray();
                            // SparseArray.append is fastest when keys arrive in ascending order,
                            // and it still places keys correctly when they don't.
                            linesByBlock.append(element.blockId, blockLines);
                        }
                        // A repeated lineId in the same block replaces the earlier line.
                        blockLines.append(element.lineId, element);
                    }
                    // Sized for one entry per block id found.
                    SparseArray blocks = new SparseArray(linesByBlock.size());
                    for (int i = 0; i < linesByBlock.size(); i++) {
                        // Keys are copied across in index order, so blocks keeps ascending block
                        // id order.
                        blocks.append(linesByBlock.keyAt(i), new RecognizedBlock((SparseArray) linesByBlock.valueAt(i)));
                    }
                    // wordsText is static, so it is reset here. Without the reset, text from an
                    // earlier run would be kept in front.
                    CropImageWordsActivity.wordsText = StringDecoder.decode(-21125762522464L);
                    // Blocks are walked in key order, then each block's lines, then each line's
                    // words.
                    for (int i = 0; i < blocks.size(); i++) {
                        RecognizedBlock block = (RecognizedBlock) blocks.valueAt(i);
                        block.getValue();
                        StringDecoder.decode(-21130057489760L);
                        StringDecoder.decode(-21138647424352L);
                        // getParts is cast through a raw ArrayList to a list of RecognizedText, so
                        // an element of another type fails with ClassCastException inside the
                        // loop.
                        for (RecognizedText line : (ArrayList<RecognizedText>) (ArrayList) block.getParts()) {
                            line.getValue();
                            StringDecoder.decode(-21147237358944L);
                            for (RecognizedText word : line.getParts()) {
                                // Every word, across all lines and blocks, is followed by the same
                                // separator.
                                CropImageWordsActivity.wordsText = CropImageWordsActivity.wordsText + word.getValue() + StringDecoder.decode(-21155827293536L);
                            }
                        }
                    }
                    // The five replacements run in sequence, each on the output of the one before,
                    // so changing their order can change the result.
                    CropImageWordsActivity.wordsText = CropImageWordsActivity.wordsText.replace(StringDecoder.decode(-21168712195424L), StringDecoder.decode(-21177302130016L));
                    CropImageWordsActivity.wordsText = CropImageWordsActivity.wordsText.replace(StringDecoder.decode(-21181597097312L), StringDecoder.decode(-21190187031904L));
                    CropImageWordsActivity.wordsText = CropImageWordsActivity.wordsText.replace(StringDecoder.decode(-21194481999200L), StringDecoder.decode(-21203071933792L));
                    CropImageWordsActivity.wordsText = CropImageWordsActivity.wordsText.replace(StringDecoder.decode(-21207366901088L), StringDecoder.decode(-21215956835680L));
                    CropImageWordsActivity.wordsText = CropImageWordsActivity.wordsText.replace(StringDecoder.decode(-21220251802976L), StringDecoder.decode(-21228841737568L));
                    // The replaced text is read once into a local, and one of the branches below
                    // writes it into a field.
                    String recognizedText = CropImageWordsActivity.wordsText;
                    // The target field is chosen by which static photo is non-null: VehicleInfo
                    // first, then License, else Challan.
                    if (VehicleInfoActivity.photoBitmap != null) {
                        // The number fields are static, so these writes reach the screen's view
                        // without a reference to its activity.
                        VehicleInfoActivity.numberEdit.setText(recognizedText);
                    } else if (LicenseInfoActivity.photoBitmap != null) {
                        LicenseInfoActivity.numberEdit.setText(CropImageWordsActivity.wordsText);
                    } else {
                        // When neither other screen holds a photo, the Challan field gets the
                        // text, even if its own crop is null.
                        ChallanInfoActivity.numberInput.setText(CropImageWordsActivity.wordsText);
                    }
                    // The same check order clears only the image of the screen that received the
                    // text.
                    if (VehicleInfoActivity.photoBitmap != null) {
                        // Clearing the photo lets the next recognition pick its target afresh.
                        VehicleInfoActivity.photoBitmap = null;
                    } else if (LicenseInfoActivity.photoBitmap != null) {
                        LicenseInfoActivity.photoBitmap = null;
                    } else {
                        ChallanInfoActivity.cropBitmap = null;
                    }
                    // The activity finishes only after the text has been written to the target
                    // field.
                    cropActivity.finish();
                }
                return;
        }
    }

    /**
     * mode and host are fixed for the listener's whole life, and onClick reads both again on every
     * click.
     */
    public OcrBackSpeechClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
