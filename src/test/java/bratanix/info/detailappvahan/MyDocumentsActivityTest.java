/*
 * Checks the per-vehicle document hub. Its title shows the name extra; each of the six category
 * buttons starts the document grid with a category name and a folder path made of the vehicle path
 * plus a per-category suffix; and back shows a wait dialog before finishing. The first test then
 * opens the grid with the licence intent, to confirm the folder is created and the empty text
 * shown. hubIntent builds the two extras DocumentOpenClickListener sends; it is static and
 * package-visible, so other tests in the package can use it.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.strings.StringDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The document hub, started as MainActivity's docs-tab row (DocumentOpenClickListener) starts it. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The intent DocumentOpenClickListener sends: the row's folder name and its path. */
    static Intent hubIntent(String name, String path) {
        return new Intent(RuntimeEnvironment.getApplication(), MyDocumentsActivity.class)
                .putExtra(StringDecoder.decode(-66106955013472L), name)
                .putExtra(StringDecoder.decode(-66145609719136L), path);
    }

    @Test
    public void eachCategoryOpensItsOwnFolderInTheGrid() {
        String vehicle = new File(tmp.getRoot(), "MH12AB1234").getPath();
        // A vehicle path inside the temporary root, so the folders the grid creates vanish after
        // the test.
        MyDocumentsActivity hub = Robolectric.buildActivity(MyDocumentsActivity.class, hubIntent("MH12AB1234", vehicle)).setup().get();
        assertEquals("MH12AB1234", ((TextView) hub.findViewById(R.id.tv1)).getText().toString());
        int[] buttons = {R.id.license_doc_btn, R.id.insurance_doc_btn, R.id.puc_doc_btn, R.id.rcbook_doc_btn,
                R.id.service_doc_btn, R.id.others_doc_btn};
        // categories and suffixes are indexed like buttons: the i-th button must send the i-th
        // category name and the vehicle path plus the i-th suffix.
        long[] categories = {-67266596183392L, -67021783047520L, -66828509519200L, -66643825925472L,
                -66416192658784L, -66231509065056L};
        long[] suffixes = {-67382560300384L, -67146337099104L, -66927293767008L, -66738315205984L,
                -66532156775776L, -66325998345568L};
        Intent licence = null;
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            // Each click starts exactly one activity; getNextStartedActivity removes it from the
            // queue, so the next round reads its own intent.
            Intent sent = shadowOf(hub).getNextStartedActivity();
            assertEquals(MySubDocumentsActivity.class.getName(), sent.getComponent().getClassName());
            assertEquals(StringDecoder.decode(categories[i]), sent.getStringExtra(StringDecoder.decode(-67528589188448L)));
            assertEquals(vehicle + StringDecoder.decode(suffixes[i]), sent.getStringExtra(StringDecoder.decode(-67567243894112L)));
            if (i == 0) {
                licence = sent;
            }
        }
        // The licence intent is replayed into a real grid, so the hub's extras are checked against
        // what the grid does with them.
        MySubDocumentsActivity grid = Robolectric.buildActivity(MySubDocumentsActivity.class, licence).setup().get();
        File folder = new File(vehicle + StringDecoder.decode(-67382560300384L));
        // The grid creates its folder on start when it is missing; the fresh temporary root means
        // it starts empty, hence the empty text below.
        assertTrue(folder.isDirectory());
        // The grid's title matches the folder's own name, the last part of the sent path.
        assertEquals(folder.getName(), ((TextView) grid.findViewById(R.id.tv1)).getText().toString());
        assertTrue(grid.emptyText.isShown());
    }

    @Test
    public void backShowsTheWaitDialogThenFinishesWithoutAnAd() {
        MyDocumentsActivity hub = Robolectric.buildActivity(MyDocumentsActivity.class,
                hubIntent("KA01", tmp.getRoot().getPath())).setup().get();
        hub.findViewById(R.id.back_btn).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // At 900 ms the hub has not finished yet; by 1100 ms the dialog is gone and it has, so the
        // delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(hub.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(wait.isShowing());
        assertTrue(hub.isFinishing());
    }
}
