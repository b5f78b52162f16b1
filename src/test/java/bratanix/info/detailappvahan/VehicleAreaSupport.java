/*
 * Helpers shared by the vehicle, challan and licence tests. settle and press drive the main
 * looper; alert, row and text read what the screen shows; save and photo create the files the
 * screens read. The assert helpers chain a click with dialog, toast and intent checks.
 * Robolectric's latest-dialog lookup and getNextStartedActivity give the most recent dialog and
 * remove started intents in order, so a caller must use a helper right after the action it checks.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.strings.StringDecoder;

/** Shared by the vehicle, challan and licence tests: the host's waiting, the files they put in place, common checks. */
final class VehicleAreaSupport {

    /** Lets background tasks finish and the main looper run what they post. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s, ending early once done is true; if done never
        // turns true it returns quietly, and the caller's next assertion is what fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever the final background step posted after the condition turned
        // true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog hands a button click on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Without this idle the click listener would not yet have run when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog alert(long messageId) {
        // Takes the alert shown most recently and checks its message against the decoded id, so an
        // alert must already be showing; the dialog is returned so the caller can press its
        // buttons.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StringDecoder.decode(messageId), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** Writes a file as the screen's saver writes it. */
    static File save(File folder, String name, String text) throws Exception {
        // Creates any missing parent folders; if the folder already exists, nothing changes.
        folder.mkdirs();
        File file = new File(folder, name);
        // try-with-resources closes the writer, so the text is on disk before the file is
        // returned.
        try (FileWriter writer = new FileWriter(file)) {
            writer.append(text);
        }
        return file;
    }

    /** Stands in for the camera app: writes a small photo into the Pictures file the capture named. */
    static File photo(String name) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 20 bitmap saved as PNG gives the result handler a real image file to decode.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static View row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs; the 1000 by 3000 layout then binds the first
        // rows as children, so child index equals adapter position while the list stays
        // unscrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A failed look-up's error dialog; its positive button opens the help page in a Custom Tab. */
    static void assertErrorDialogOpensTab(Activity activity, long urlId) throws InterruptedException {
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The error alert's message id is the same for every screen; only the URL differs, so
        // urlId is the one parameter.
        press(alert(-87440057572704L), AlertDialog.BUTTON_POSITIVE);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(StringDecoder.decode(urlId), tab.getDataString());
    }

    /** A history row's delete asks first: cancel keeps the file, confirm deletes it, toasts and empties the list. */
    static void assertDeleteAfterConfirming(View row, File saved, long askId, long doneId, View emptyText) {
        row.findViewById(R.id.iv_delete).performClick();
        // Cancelling first shows that the dialog alone deletes nothing.
        press(alert(askId), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(saved.exists());
        // A second click is needed because the cancelled dialog is gone; alert() then picks up the
        // new one.
        row.findViewById(R.id.iv_delete).performClick();
        press(alert(askId), AlertDialog.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals(StringDecoder.decode(doneId), ShadowToast.getTextOfLatestToast());
        // emptyText must become visible, which shows that the saved file was the only history
        // entry.
        assertEquals(View.VISIBLE, emptyText.getVisibility());
    }

    /** The text the screen handed to the share chooser under the extra key. */
    static String shared(Activity activity, long keyId) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, so the text is read from
        // that inner intent under the decoded key.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(StringDecoder.decode(keyId));
    }

    /** Row 0 in the first layout, row 1 in the other, each split back into label and value. */
    static void assertDetailRows(RecyclerView list, int count, String... pairs) {
        // pairs holds row 0's label and value, then row 1's; count is the adapter's number of
        // rows, one for each label and value pair.
        assertEquals(count, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // Row 0 shows firslayout and hides otherlayout; row 1 shows the opposite, so both of the
        // adapter's layouts are covered.
        assertEquals(View.GONE, first.findViewById(R.id.otherlayout).getVisibility());
        assertEquals(pairs[0], text(first, R.id.vehiclenumber));
        assertEquals(pairs[1], text(first, R.id.svehiclenumber));
        View second = row(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.firslayout).getVisibility());
        assertEquals(pairs[2], text(second, R.id.subdata));
        assertEquals(pairs[3], text(second, R.id.ssubdata));
    }

    /** Back on a detail screen opened from history waits 1 s on its dialog, then closes; otherwise it closes at once. */
    static void assertBackFromHistory(Supplier<? extends Activity> open) {
        // This static flag marks the screen as opened from history and outlives the test, so test
        // classes reset it in @After.
        LicenseInfoActivity.showAdOnBack = true;
        Activity activity = open.get();
        activity.findViewById(R.id.back_btn).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Back has already cleared the flag while the wait dialog shows, and the screen is not
        // finishing yet.
        assertFalse(activity.isFinishing() || LicenseInfoActivity.showAdOnBack);
        // Moving the looper clock on by 1000 ms runs the delayed dismissal and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(wait.isShowing());
        assertTrue(activity.isFinishing());
        // The first back cleared the flag, so this second screen takes the immediate path.
        Activity direct = open.get();
        direct.findViewById(R.id.back_btn).performClick();
        assertTrue(direct.isFinishing());
    }

    /** After a photo result the crop screen starts once the app-open ad check (200 ms) has passed. */
    static Intent cropStarted(Activity activity, File shot) {
        // By now the photo result has already removed the picture file.
        assertFalse(shot.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageWordsActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    /** The speech button asks for a recognition result (200); back closes the screen. */
    static void assertSpeechAndBack(Activity activity, long actionId) {
        activity.findViewById(R.id.speechtotextimg).performClick();
        // getNextStartedActivityForResult removes the request it returns, so this helper must come
        // before any other start is read.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, asked.requestCode);
        assertEquals(StringDecoder.decode(actionId), asked.intent.getAction());
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
