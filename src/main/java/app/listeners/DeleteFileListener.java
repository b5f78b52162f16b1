/*
 * On a dialog button press, deletes an expense's stored path under the app's files directory, then
 * shows a toast and closes the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.File;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final VehicleExpenseDetailsActivity activity;

    public DeleteFileListener(VehicleExpenseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        // The path joins filesDir, expenseFolder and expenseFileName with decoded separators; both
        // fields must be set before the press.
        String filePath = activity.getFilesDir() + app.strings.StringDecoder.decode(-125459108076896L)
                + activity.expenseFolder + app.strings.StringDecoder.decode(-119338779680096L)
                + activity.expenseFileName;
        activity.deleteRecursive(new File(filePath));

        Toast.makeText(activity, app.strings.StringDecoder.decode(-120708874247520L), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
