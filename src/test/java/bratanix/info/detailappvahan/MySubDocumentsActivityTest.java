/*
 * Covers the document grid's add flow end to end. The add dialog's gallery and camera buttons
 * start pick and capture intents for results; the returned image is decoded, sized and held in the
 * static croppedBitmap, and within 250 ms of looper time the grid starts CropImageActivity, which
 * in turn starts the filter screen. Results travel back up as each screen finishes, and the grid
 * then saves the image. @Before clears the statics that pass bitmaps between screens, so one
 * test's image cannot satisfy another's asserts. PickerProvider acts as a picker app's content
 * provider, with or without a path column; failed picks must show a toast and start no crop.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import app.strings.StringDecoder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;

/** The document grid: gallery pick → crop → filter → save, and the pick's error paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MySubDocumentsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File folder;
    private MySubDocumentsActivity grid;
    /**
     * Screen size in pixels, read once the grid is up, for the width expected in the portrait
     * case.
     */
    private Point screen = new Point();

    @Before
    public void openEmptyFolder() {
        // These statics pass bitmaps between screens and outlive a single test, so they are
        // cleared before each one.
        VehicleExpenseDetailsActivity.tempBitmap = null;
        MySubDocumentsActivity.croppedBitmap = null;
        CropImageActivity.cropBitmap = null;
        folder = new File(tmp.getRoot(), "licence");
        // As a category button of MyDocumentsActivity sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySubDocumentsActivity.class)
                .putExtra(StringDecoder.decode(-67528589188448L), "licence")
                .putExtra(StringDecoder.decode(-67567243894112L), folder.getPath());
        // Building the grid creates the folder under the temporary root, which the first test
        // checks.
        grid = Robolectric.buildActivity(MySubDocumentsActivity.class, intent).setup().get();
        grid.getWindowManager().getDefaultDisplay().getSize(screen);
    }

    /** add_data → dialog → gallery: the pick intent the grid waits for under 105. */
    private IntentForResult pickFromGallery() {
        grid.findViewById(R.id.add_data).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.gallery_btn).performClick();
        // The dialog closes itself before the pick starts.
        assertFalse(dialog.isShowing());
        IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
        // 105 is the request code the grid matches on return; receiveResult must be given this
        // same intent so Robolectric routes the result under that code.
        assertEquals(105, pick.requestCode);
        assertEquals(StringDecoder.decode(-68447712189792L), pick.intent.getAction());
        assertEquals(StringDecoder.decode(-68563676306784L), pick.intent.getType());
        return pick;
    }

    private static void waitForFilter(MyDocumentFilterActivity filter) throws InterruptedException {
        // The same polling as in the filter test: sleep for the worker, idle for the posted
        // result, up to about 20 s.
        for (int i = 0; i < 1000 && filter.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(filter.progressDialog.isShowing());
    }

    @Test
    public void galleryImageIsCroppedFilteredAndSavedAsJpeg() throws Exception {
        assertTrue(folder.isDirectory());
        assertTrue(grid.emptyText.isShown());
        IntentForResult pick = pickFromGallery();
        // 1200 × 1600 is portrait, the branch that scales the image to the screen width.
        Bitmap picture = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        File photo = new File(tmp.getRoot(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Portrait: scaled to 85 % of the screen width (at most 870 px).
        int width = Math.min(870, (int) (screen.x * 0.85));
        assertEquals(width, MySubDocumentsActivity.croppedBitmap.getWidth());
        // Height keeps the aspect ratio with integer division: for a width of 870, 1600 · 870 /
        // 1200 = 1160.
        assertEquals(1600 * width / 1200, MySubDocumentsActivity.croppedBitmap.getHeight());
        // The crop starts after a delay, so nothing is queued right after the result.
        assertNull(shadowOf(grid).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        IntentForResult cropStart = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), cropStart.intent.getComponent().getClassName());
        // 303 is the code under which the grid later expects the crop's outcome.
        assertEquals(303, cropStart.requestCode);

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropStart.intent).setup().get();
        crop.findViewById(R.id.rotate_img).performClick();
        crop.findViewById(R.id.btn_1).performClick();
        // After the rotation, the crop's output height equals the scaled width, so the quarter
        // turn reached the bitmap handed on.
        assertEquals(width, CropImageActivity.cropBitmap.getHeight());
        IntentForResult filterStart = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(MyDocumentFilterActivity.class.getName(), filterStart.intent.getComponent().getClassName());
        // 100 is the code the crop waits on for the filter's result.
        assertEquals(100, filterStart.requestCode);

        MyDocumentFilterActivity filter = Robolectric.buildActivity(MyDocumentFilterActivity.class, filterStart.intent).setup().get();
        filter.findViewById(R.id.greyscale_btn).performClick();
        waitForFilter(filter);
        filter.findViewById(R.id.filterapply).performClick();
        assertTrue(filter.isFinishing());
        // The crop receives the filter's own result code, here RESULT_OK, and then finishes with
        // RESULT_OK itself.
        shadowOf(crop).receiveResult(filterStart.intent, shadowOf(filter).getResultCode(), null);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // RESULT_OK under 303 makes the grid save the image, show a toast and clear croppedBitmap.
        shadowOf(grid).receiveResult(cropStart.intent, Activity.RESULT_OK, null);
        assertEquals(StringDecoder.decode(-67932316114272L), ShadowToast.getTextOfLatestToast());
        assertNull(MySubDocumentsActivity.croppedBitmap);
        // The file is folder + hidden separator + millis + hidden extension; with the placeholder
        // separator it lands beside the folder, so the reloaded grid stays empty.
        String prefix = folder.getName() + StringDecoder.decode(-67983855721824L);
        File[] saved = tmp.getRoot().listFiles((dir, name) -> name.startsWith(prefix)
                && name.endsWith(StringDecoder.decode(-68005330558304L)));
        // Exactly one file must match, so a missing or a doubled save both fail.
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: the MIME type shows a JPEG was written, and the width, being
        // the scaled height, shows the quarter turn carried into the file.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(1600 * width / 1200, options.outWidth);
        int pixel = BitmapFactory.decodeFile(saved[0].getPath()).getPixel(5, 5);
        // The source was strongly orange (200, 120, 40); greyscale brings red and blue within JPEG
        // error of each other, under 6.
        assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 6);
        assertTrue(grid.emptyText.isShown());
    }

    @Test
    public void cameraPhotoGoesThroughTheAppsFileProviderToTheCrop() throws Exception {
        // As on a device, the public Pictures folder lies in external storage (provider_paths' root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        grid.findViewById(R.id.add_data).performClick();
        // The camera button starts a capture under 104 whose output uri comes from the app's
        // FileProvider, with the package name plus a suffix as authority.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_btn).performClick();
        IntentForResult capture = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(104, capture.requestCode);
        assertEquals(StringDecoder.decode(-68224373890400L), capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(StringDecoder.decode(-68417647418720L));
        assertEquals(grid.getPackageName() + StringDecoder.decode(-68374697745760L), output.getAuthority());

        // The camera writes its photo into the file behind that uri.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                StringDecoder.decode(-68181424217440L) + grid.fileName + StringDecoder.decode(-68202899053920L));
        // The grid creates the empty target file before starting the camera, so it already exists
        // when the capture intent is sent.
        assertTrue(photo.isFile());
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(grid).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The camera photo keeps its 300 px width, unlike the gallery pick above, which was scaled
        // to the screen width.
        assertEquals(300, MySubDocumentsActivity.croppedBitmap.getWidth());
        // The grid deletes the camera's file once it has read it.
        assertFalse(photo.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        IntentForResult cropStart = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), cropStart.intent.getComponent().getClassName());
        assertEquals(303, cropStart.requestCode);
    }

    /** A picker app's provider: its row gives the picked file's path, or only its name; it opens the file. */
    public static class PickerProvider extends ContentProvider {
        /**
         * These are static because Robolectric builds the provider itself; each test sets them
         * before setupContentProvider.
         */
        static File picked;
        static boolean givesPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With givesPath, the single row holds the file's path under the requested projection;
            // otherwise it offers only DISPLAY_NAME with the bare name, so the grid must read the
            // image through openFile.
            MatrixCursor cursor = new MatrixCursor(givesPath ? projection : new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {givesPath ? picked.getPath() : picked.getName()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opened read-only; for a missing file ParcelFileDescriptor.open throws
            // FileNotFoundException, which the last case of the failure test relies on.
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPickFromAProviderWithoutThePathColumnIsStillCropped() throws Exception {
        PickerProvider.picked = VehicleAreaSupport.photo("picked.png");
        // Without a path column, the decoded width below shows the grid still got the picture
        // through the provider's stream.
        PickerProvider.givesPath = false;
        // Registers the provider under the authority picker, matching the content uris used below.
        Robolectric.setupContentProvider(PickerProvider.class, "picker");
        shadowOf(grid).receiveResult(pickFromGallery().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picker/images/1")));
        assertEquals(40, MySubDocumentsActivity.croppedBitmap.getWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(303, shadowOf(grid).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cancelledOrUnreadablePickStartsNoCrop() throws Exception {
        IntentForResult pick = pickFromGallery();
        // A cancelled pick with no data must start nothing and leave croppedBitmap null.
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull(shadowOf(grid).getNextStartedActivityForResult());
        assertNull(MySubDocumentsActivity.croppedBitmap);

        File text = new File(tmp.getRoot(), "notes.txt");
        java.nio.file.Files.write(text.toPath(), "not an image".getBytes());
        // A text file decodes to no bitmap, so the grid shows the error toast and no crop follows.
        shadowOf(grid).receiveResult(pickFromGallery().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals(StringDecoder.decode(-67751927487840L), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull(shadowOf(grid).getNextStartedActivityForResult());

        // The provider still names a path, but the file is gone; an earlier pick left a rotation.
        grid.rotation = 90;
        PickerProvider.picked = new File(tmp.getRoot(), "gone.jpg");
        PickerProvider.givesPath = true;
        Robolectric.setupContentProvider(PickerProvider.class, "picker");
        shadowOf(grid).receiveResult(pickFromGallery().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picker/images/2")));
        assertEquals(StringDecoder.decode(-67751927487840L), ShadowToast.getTextOfLatestToast());
        assertNull(MySubDocumentsActivity.croppedBitmap);

        // Back finishes the grid directly, with no confirmation.
        grid.findViewById(R.id.back_btn).performClick();
        assertTrue(grid.isFinishing());
    }
}
