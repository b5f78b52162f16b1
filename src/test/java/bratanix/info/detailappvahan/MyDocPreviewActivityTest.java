/*
 * Opens the document preview with a path extra and checks four things: the decoded image is shown,
 * sharing goes through a chooser after a short delay, deleting happens only after a confirmed
 * dialog, and a missing file yields an empty bitmap. document() writes a real 90 × 60 JPEG into a
 * per-test temporary folder, and NATIVE graphics mode lets Bitmap compress and decode it for real.
 * confirmDelete taps delete and one dialog button, then drains the main looper so posted work runs
 * before the caller's assertions.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.strings.StringDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The preview, started with the intent the grid's DocPreviewClickListener sends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDocPreviewActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MyDocPreviewActivity open(File doc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDocPreviewActivity.class)
                .putExtra(StringDecoder.decode(-67485639515488L), doc.getAbsolutePath());
        return Robolectric.buildActivity(MyDocPreviewActivity.class, intent).setup().get();
    }

    private File document() throws Exception {
        // A timestamp-style name; the tests rely only on the file's content and path.
        File doc = new File(tmp.getRoot(), "1700000000000.jpg");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            // The 90 × 60 size gives a width the test can recognise after the preview decodes the
            // file.
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return doc;
    }

    private static void confirmDelete(MyDocPreviewActivity preview, int button) {
        preview.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Dialog clicks and the work they trigger are posted to the main looper; idling runs them
        // before the caller checks the file or toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAndSharesTheDocument() throws Exception {
        File doc = document();
        MyDocPreviewActivity preview = open(doc);
        assertEquals(90, ((BitmapDrawable) preview.docImageView.getDrawable()).getBitmap().getWidth());
        preview.shareButton.performClick();
        // The chooser is not started at the click itself but after a delay, so nothing is queued
        // yet.
        assertNull(shadowOf(preview).getNextStartedActivity());
        // 100 ms of looper time is enough for the delayed share to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StringDecoder.decode(-64758335282528L), share.getAction());
        assertEquals(StringDecoder.decode(-64874299399520L), share.getType());
        // The stream extra is a plain file uri of the document, not a content uri.
        assertEquals(Uri.fromFile(doc), share.getParcelableExtra(StringDecoder.decode(-65613033774432L)));
        preview.backButton.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void upToApi29DeleteAsksThenRemovesTheFileItself() throws Exception {
        File doc = document();
        MyDocPreviewActivity preview = open(doc);
        // Cancel first: the file must survive and the screen must stay open.
        confirmDelete(preview, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(doc.exists());
        assertFalse(preview.isFinishing());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 29 only for the confirming click, so the branch that deletes the
        // file itself is taken. The finally block restores it, so later tests see the real level
        // even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            confirmDelete(preview, DialogInterface.BUTTON_POSITIVE);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(doc.exists());
        // After the delete, a toast confirms it and the screen finishes.
        assertEquals(StringDecoder.decode(-64698205740384L), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aMissingFileShowsNothing() {
        MyDocPreviewActivity preview = open(new File(tmp.getRoot(), "gone.jpg"));
        // With no file, the view still holds a BitmapDrawable, but one with no bitmap in it.
        assertNull(((BitmapDrawable) preview.docImageView.getDrawable()).getBitmap());
    }
}
