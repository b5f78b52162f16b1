/*
 * Click handler shared by three activities, with mode selecting both the host cast and the job.
 * Mode 0 validates the number in ChallanInfoActivity's static numberInput and hides the keyboard.
 * When online, it then opens a saved JSON result from the app's files folder or, if none is
 * usable, starts a ChallanFetchTask. Mode 1, when online, creates an empty file in the public
 * Pictures folder and wraps it in a FileProvider URI. It then launches a decoded intent action for
 * a result with request code 10. Other modes show a confirm dialog whose positive button runs
 * DeleteFileListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import app.vehicle.ChallanFetchTask;
import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * One listener for three screens, chosen by mode: 0 looks up a challan, 1 takes a photo, any other
 * value asks before deleting a file. target must be the activity type its mode expects, or the
 * cast throws ClassCastException.
 */
public final class LookupCaptureDeleteClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and read on each click. Only 0 and 1 are distinct, and all other
     * values take the delete branch.
     */
    public final int mode;
    public final AppCompatActivity target;

    public LookupCaptureDeleteClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Set only on the two validation failures, and applied to numberInput just before the case
        // returns.
        String error;
        switch (mode) {
            case 0:
                ChallanInfoActivity challanActivity = (ChallanInfoActivity) target;
                // Checks run in order: empty first, then the pattern; the first failure is set as
                // the field error at the end.
                if (ChallanInfoActivity.numberInput.getText().toString().trim().length() == 0) {
                    // A blank or whitespace-only entry fails here, because the text is trimmed
                    // first. The pattern check that follows uses the untrimmed text.
                    error = StringDecoder.decode(-15795708108128L);
                } else if (!Pattern.compile(StringDecoder.decode(-15851542682976L)).matcher(ChallanInfoActivity.numberInput.getText().toString()).find()) {
                    // find succeeds if any part of the text matches, so the whole entry is only
                    // checked if the decoded pattern is itself anchored.
                    error = StringDecoder.decode(-16010456472928L);
                } else {
                    // The keyboard is hidden before the lookup starts, whether or not a network is
                    // found.
                    InputMethodManager inputMethodManager = (InputMethodManager) challanActivity.getSystemService(StringDecoder.decode(-16092060851552L));
                    // The window token ties the hide request to numberInput's window. Flag 0 asks
                    // for no special hide behaviour.
                    IBinder windowToken = ChallanInfoActivity.numberInput.getWindowToken();
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                    // With no network, neither a saved nor a fresh lookup is tried; only a toast
                    // is shown.
                    if (challanActivity.isNetworkConnected()) {
                        String number = ChallanInfoActivity.numberInput.getText().toString();
                        // getFilesDir and a decoded suffix are joined by string concatenation,
                        // with no separator added between them.
                        File challanFolder = new File(challanActivity.getFilesDir() + StringDecoder.decode(-70152814206304L));
                        // Stays null unless some file name matches.
                        File savedFile = null;
                        // listFiles returns null when the folder does not exist, so the first
                        // length read in the loop throws and control reaches the outer catch.
                        try {
                            // Look for the saved result ChallanFetchTask.saveResponse named for the
                            // entered number
                            for (int index = 0; index < challanFolder.listFiles().length; index++) {
                                // The whole name must match, so another number that merely
                                // contains this one is not opened.
                                if (challanFolder.listFiles()[index].getName().equals(StringDecoder.decode(-70208648781152L) + number + StringDecoder.decode(-70247303486816L))) {
                                    savedFile = challanFolder.listFiles()[index];
                                }
                            }
                            // Collects the saved file's lines into one string for JSONObject.
                            StringBuilder sb = new StringBuilder();
                            // Reset before a saved result is opened, but only after the folder
                            // scan succeeds.
                            ChallanInfoActivity.challanNumbers = new ArrayList<>();
                            // If nothing matched, file2 is null and this throws, which lands in
                            // the catch below and fetches instead.
                            if (savedFile.exists()) {
                                // Lines are joined without separators before parsing as JSON.
                                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(savedFile))) {
                                    // readLine drops the line breaks, and JSON needs none between
                                    // tokens, so the joined text parses the same.
                                    while (true) {
                                        String readLine = bufferedReader.readLine();
                                        if (readLine == null) {
                                            break;
                                        }
                                        sb.append(readLine);
                                    }
                                    // On success the lookup ends here and no fetch starts. A parse
                                    // failure throws JSONException, which is caught just below.
                                    challanActivity.openChallanDetail(new JSONObject(sb.toString()));
                                    return;
                                } catch (Exception e) {
                                    // An unreadable or corrupt saved result is fetched afresh.
                                    e.printStackTrace();
                                }
                            }
                            // Reached when the saved file is missing on disk or could not be read
                            // or parsed.
                            new ChallanFetchTask(challanActivity, ChallanInfoActivity.numberInput.getText().toString()).execute(new String[0]);
                            return;
                        } catch (Exception e2) {
                            // No saved folder or no saved result: fetch it
                            new ChallanFetchTask(challanActivity, ChallanInfoActivity.numberInput.getText().toString()).execute(new String[0]);
                            return;
                        }
                    }
                    // Reached only when isNetworkConnected returns false.
                    Toast.makeText(challanActivity, StringDecoder.decode(-16203730001248L), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shows the first failed check on the field itself. No lookup and no toast follow.
                ChallanInfoActivity.numberInput.setError(error);
                return;
            case 1:
                LicenseInfoActivity licenseActivity = (LicenseInfoActivity) target;
                // When offline, no file is created and no intent is sent.
                if (licenseActivity.isNetworkConnected()) {
                    // The current time in milliseconds makes each photo name distinct from earlier
                    // ones.
                    licenseActivity.photoName = String.valueOf(System.currentTimeMillis());
                    // The file name is a decoded prefix, then photoName, then a decoded suffix, in
                    // the public Pictures folder. photoName stays on the activity after this
                    // method returns.
                    File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringDecoder.decode(-32842433305952L) + licenseActivity.photoName + StringDecoder.decode(-32863908142432L));
                    try {
                        // A failed create is only logged; the camera intent is still sent.
                        photoFile.createNewFile();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                    Intent intent = new Intent(StringDecoder.decode(-32885382978912L));
                    // The authority is the package name plus a suffix and must match the
                    // FileProvider declared in the manifest, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(licenseActivity, licenseActivity.getPackageName() + StringDecoder.decode(-33035706834272L), photoFile);
                    // The output URI is passed as an extra under a decoded key.
                    intent.putExtra(StringDecoder.decode(-33078656507232L), uri);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app
                    // open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Request code 10 tells this result apart in onActivityResult.
                    licenseActivity.startActivityForResult(intent, 10);
                    return;
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(licenseActivity, StringDecoder.decode(-33108721278304L), Toast.LENGTH_LONG).show();
                return;
            default:
                VehicleExpenseDetailsActivity expenseActivity = (VehicleExpenseDetailsActivity) target;
                // Neither button listener is handed a file; DeleteFileListener receives only the
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(expenseActivity);
                builder.setMessage(StringDecoder.decode(-120399636602208L));
                // Only the positive button deletes, through DeleteFileListener.
                builder.setPositiveButton(StringDecoder.decode(-120610089999712L), new DeleteFileListener(expenseActivity));
                builder.setNegativeButton(StringDecoder.decode(-120627269868896L), new CancelDialogListener());
                builder.show();
                return;
        }
    }
}
