/*
 * Handles clicks for several activities and picks the action by mode. Modes 0, 1 and 2 cast the
 * host to ExamPreparationOptionsActivity, RTOSymbolsActivity or VehicleExpenseDetailsActivity and
 * call its onBackPressed. Any other mode runs the vehicle number lookup on VehicleInfoActivity.
 * That lookup reads the static numberEdit field and replaces the static infoList field of
 * VehicleInfoActivity, so numberEdit must already be set when a click arrives. A valid number is
 * served from a saved report file under the app's files directory or fetched again with
 * VehicleInfoLoader.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.strings.StringDecoder;
import androidx.appcompat.app.AppCompatActivity;
import app.vehicle.VehicleInfoLoader;
import bratanix.info.detailappvahan.ExamPreparationOptionsActivity;
import bratanix.info.detailappvahan.RTOSymbolsActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;
import bratanix.info.detailappvahan.VehicleInfoActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ActivityNavClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The host must be an instance of the class that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final ExamPreparationOptionsActivity activity = (ExamPreparationOptionsActivity) host;
                activity.onBackPressed();
                return;
            }
            case 1: {
                final RTOSymbolsActivity symbolsActivity = (RTOSymbolsActivity) host;
                symbolsActivity.onBackPressed();
                return;
            }
            case 2: {
                final VehicleExpenseDetailsActivity expenseActivity = (VehicleExpenseDetailsActivity) host;
                expenseActivity.onBackPressed();
                return;
            }
            default: {
                final VehicleInfoActivity vehicleInfoActivity = (VehicleInfoActivity) host;
                // Whitespace-only input counts as empty, so the field shows an error and nothing
                // else happens.
                if (VehicleInfoActivity.numberEdit.getText().toString().trim().length() == 0) {
                    VehicleInfoActivity.numberEdit.setError(StringDecoder.decode(-141530875698528L));
                    return;
                }
                // find() accepts the text if any part of it matches the pattern, not only if the
                // whole text matches.
                if (Pattern.compile(StringDecoder.decode(-141586710273376L)).matcher(VehicleInfoActivity.numberEdit.getText().toString()).find()) {
                    ((InputMethodManager) vehicleInfoActivity.getSystemService(StringDecoder.decode(-141827228441952L))).hideSoftInputFromWindow(VehicleInfoActivity.numberEdit.getWindowToken(), 0);
                    // Saved reports are checked only inside this branch, so with no network the
                    // click just shows a toast and never reads a saved file.
                    if (vehicleInfoActivity.isNetworkAvailable()) {
                        // The text is taken untrimmed, so leading or trailing spaces that passed
                        // the empty check become part of the file-name prefix matched below.
                        final String number = VehicleInfoActivity.numberEdit.getText().toString();
                        // The decoded suffix is added straight onto the files-directory path, and
                        // no separator is inserted here.
                        final File reportFolder = new File(vehicleInfoActivity.getFilesDir() + StringDecoder.decode(-81117865712992L));
                        File savedFile = null;
                        // Reuse a saved report for this number if there is one, otherwise load it fresh
                        try {
                            // Every file whose name starts with the number as VehicleInfoLoader
                            // writes it is checked, and the last match in listing order wins.
                            for (int index = 0; index < reportFolder.listFiles().length; ++index) {
                                if (reportFolder.listFiles()[index].getName().startsWith(StringDecoder.decode(-81173700287840L) + number + StringDecoder.decode(-127486332640608L))) {
                                    savedFile = reportFolder.listFiles()[index];
                                }
                            }
                            final StringBuilder sb = new StringBuilder();
                            // If no file matches, savedFile is still null and this call throws. A
                            // missing folder already makes listFiles return null, which also
                            // throws. Both cases land in the outer catch, which starts a fresh
                            // load.
                            if (!savedFile.exists()) {
                                new VehicleInfoLoader(vehicleInfoActivity, VehicleInfoActivity.numberEdit.getText().toString()).execute(new String[0]);
                            }
                            else {
                                VehicleInfoActivity.infoList = new ArrayList<>();
                                try (final BufferedReader bufferedReader = new BufferedReader(new FileReader(savedFile))) {
                                    while (true) {
                                        final String line = bufferedReader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        // Lines are joined with no separator between them. JSON
                                        // treats the dropped line breaks as whitespace, so parsing
                                        // is not affected.
                                        sb.append(line);
                                    }
                                    final JSONObject jsonObject = new JSONObject(sb.toString());
                                    // Fall back to the detailed format when the simple one does not parse
                                    try {
                                        vehicleInfoActivity.parseSimpleVehicleAndOpen(jsonObject);
                                    }
                                    catch (final Exception ex) {
                                        vehicleInfoActivity.parseVehicleDetailsAndOpen(jsonObject);
                                    }
                                }
                                catch (final Exception e) {
                                    // A saved report that cannot be read or parsed is loaded afresh.
                                    e.printStackTrace();
                                    // This uses the number captured before the search, while the
                                    // outer catch reads numberEdit again.
                                    new VehicleInfoLoader(vehicleInfoActivity, number).execute(new String[0]);
                                }
                            }
                        }
                        catch (final Exception ex3) {
                            new VehicleInfoLoader(vehicleInfoActivity, VehicleInfoActivity.numberEdit.getText().toString()).execute(new String[0]);
                        }
                        return;
                    }
                    else {
                        Toast.makeText(vehicleInfoActivity, StringDecoder.decode(-141938897591648L), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else {
                    VehicleInfoActivity.numberEdit.setError(StringDecoder.decode(-141745624063328L));
                }
                return;
            }
        }
    }

    public ActivityNavClickListener(final AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
