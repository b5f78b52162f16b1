/*
 * Covers the vehicle list of the expense manager: an empty state, a row for each vehicle folder on
 * disk, opening a vehicle, deleting one with its records, and the add dialog's name checks.
 * Vehicles are created as folders under the application's files directory plus a decoded suffix,
 * the folder the screen lists. Each test starts a fresh screen after the folders are in place,
 * then drives rows, dialogs and toasts through Robolectric shadows.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import app.strings.StringDecoder;

/**
 * Job 1 of the expense manager: the vehicle list as MainActivity opens it (a plain intent).
 * The vehicles a user added earlier are made as folders in the folder the screen lists (the add
 * dialog's own writer stops at its hidden name pattern, FolderNameClickListener:41).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleExpenseManagerActivityTest {

    /**
     * The application's context supplies the files directory the screen lists and the context for
     * the launching intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private File vehicle(String name) {
        // The base path is joined as a string, files dir plus the decoded suffix, and the vehicle
        // name is a child folder; mkdirs creates both levels.
        File folder = new File(app.getFilesDir() + StringDecoder.decode(-125459108076896L), name);
        folder.mkdirs();
        return folder;
    }

    private VehicleExpenseManagerActivity start() {
        // An explicit intent with no extras, as MainActivity sends; setup runs through resume, so
        // the list reflects the folders present at start.
        return Robolectric.buildActivity(VehicleExpenseManagerActivity.class,
                new Intent(app, VehicleExpenseManagerActivity.class)).setup().get();
    }

    private static View row(VehicleExpenseManagerActivity activity, String name) {
        RecyclerView list = activity.recyclerView;
        // Exact 480 by 800 specs and a matching layout make the RecyclerView bind its visible
        // rows; rows are then found by their number text, so the test does not depend on row
        // order.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.vehiclenumber)).getText().toString().equals(name)) {
                return item;
            }
        }
        // No bound row showed this number, so the test fails and names it.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void listsVehiclesOpensOneAndGoesBack() {
        VehicleExpenseManagerActivity empty = start();
        // With no folders yet, the info text shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.infoText.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        vehicle("MH12AB1234");
        vehicle("KA01XY9999");
        // A second screen is started, and it sees the two folders now present.
        VehicleExpenseManagerActivity activity = start();
        assertEquals(View.GONE, activity.infoText.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        // Clicking the number view starts the sub-manager with the vehicle's name under the
        // decoded key.
        row(activity, "KA01XY9999").findViewById(R.id.vehiclenumber).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleExpenseSubManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("KA01XY9999", next.getStringExtra(StringDecoder.decode(-126657403952480L)));

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesAVehicleWithItsRecordsOnlyWhenConfirmed() throws Exception {
        File kept = vehicle("MH12AB1234");
        File gone = vehicle("KA01XY9999");
        // A nested folder holding a file means the delete must remove a non-empty tree, not only
        // an empty folder.
        File record = new File(gone, "record");
        record.mkdirs();
        try (FileWriter writer = new FileWriter(new File(record, "data"))) {
            writer.write("fields");
        }
        VehicleExpenseManagerActivity activity = start();

        row(activity, "KA01XY9999").findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StringDecoder.decode(-124733258603872L), shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the folder stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(gone.exists());

        // The row is looked up again and the new dialog fetched, because the first dialog is gone.
        row(activity, "KA01XY9999").findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(StringDecoder.decode(-124973776772448L), ShadowToast.getTextOfLatestToast());
        // The count drops to one in the running screen, with no restart, and the other vehicle's
        // folder is untouched.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        row(activity, "MH12AB1234").findViewById(R.id.iv_delete).performClick();
        // Deleting the last vehicle must switch the screen back to its empty state.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(kept.exists());
        assertEquals(View.VISIBLE, activity.infoText.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void addDialogRejectsABlankAndAMalformedName() {
        VehicleExpenseManagerActivity activity = start();
        activity.findViewById(R.id.add_data).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText name = dialog.findViewById(R.id.enter_number);

        // Whitespace only counts as blank, so the first error message appears.
        name.setText("   ");
        dialog.findViewById(R.id.add_btn).performClick();
        assertEquals(StringDecoder.decode(-125111215725920L), name.getError().toString());

        // "??" passes the blank check but gets the second, format error; the dialog stays open, no
        // folder is made and nothing starts.
        name.setText("??");
        dialog.findViewById(R.id.add_btn).performClick();
        assertEquals(StringDecoder.decode(-125321669123424L), name.getError().toString());
        assertTrue(dialog.isShowing());
        assertFalse(new File(app.getFilesDir() + StringDecoder.decode(-125459108076896L) + "??").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
