/*
 * Handles clicks for several screens with one listener class, where kind picks the action and host
 * must be the activity that kind expects, or the cast throws ClassCastException. Kind 0 validates
 * the license form on LicenseInfoActivity. If the input is valid and the device is online, it
 * either loads a saved result from app storage and opens LicenseDetailActivity, or starts
 * SessionLoadTask to fetch it. Kind 1 opens MySubDocumentsActivity from MyDocumentsActivity. Kind
 * 2 and every other value act as a back press on their host.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import bratanix.info.detailappvahan.LicenseDetailActivity;
import bratanix.info.detailappvahan.LicenseInfoActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.MySubDocumentsActivity;
import bratanix.info.detailappvahan.VehicleExpenseManagerActivity;
import bratanix.info.detailappvahan.VehicleResaleValueDetailActivity;
import app.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own branches, and any other value uses
     * the default branch.
     */
    public final int kind;
    public final AppCompatActivity host;

    public ActivityClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts host to its own activity type, so the kind passed to the constructor
        // must match the activity that created this listener.
        switch (this.kind) {
            case 0: {
                LicenseInfoActivity licenseInfoActivity = (LicenseInfoActivity) this.host;
                // numberEdit is read through the class rather than the instance, so it is a static
                // field shared by all LicenseInfoActivity instances.
                if (LicenseInfoActivity.numberEdit.getText().toString().trim().length() == 0) {
                    LicenseInfoActivity.numberEdit.setError(StringDecoder.decode(-31158806125920L));
                } else if (licenseInfoActivity.birthDateText.getText().toString().trim().length() == 0) {
                    licenseInfoActivity.birthDateText.setError(StringDecoder.decode(-31214640700768L));
                } else {
                    // The empty checks above run first, so these patterns only ever see non-blank
                    // text; find() accepts a match anywhere in the text, not only the whole value.
                    Matcher numberMatcher = Pattern.compile(StringDecoder.decode(-31300540046688L)).matcher(LicenseInfoActivity.numberEdit.getText().toString());
                    Matcher birthDateMatcher = Pattern.compile(StringDecoder.decode(-31399324294496L)).matcher(licenseInfoActivity.birthDateText.getText().toString());
                    // The number is checked before the birth date, so at most one error shows per
                    // click, and it goes on the first field that fails.
                    if (!numberMatcher.find()) {
                        LicenseInfoActivity.numberEdit.setError(StringDecoder.decode(-31558238084448L));
                    } else if (birthDateMatcher.find()) {
                        ((InputMethodManager) licenseInfoActivity.getSystemService(StringDecoder.decode(-31738626710880L))).hideSoftInputFromWindow(LicenseInfoActivity.numberEdit.getWindowToken(), 0);
                        // When offline, the code skips the saved file as well as the network fetch
                        // and shows the toast at the end of this branch instead.
                        if (licenseInfoActivity.isNetworkConnected()) {
                            String licenseNumber = LicenseInfoActivity.numberEdit.getText().toString();
                            File licenseFolder = new File(licenseInfoActivity.getFilesDir() + StringDecoder.decode(-29754351820128L));
                            try {
                                // Look for a saved result whose file name starts with the license
                                // number as LicenseLookupTask writes it
                                File cachedFile = null;
                                // listFiles() is called again on every pass, and a later match
                                // overwrites an earlier one, so the last matching file in listing
                                // order wins.
                                for (int i = 0; i < licenseFolder.listFiles().length; i++) {
                                    if (licenseFolder.listFiles()[i].getName().startsWith(StringDecoder.decode(-29810186394976L) + licenseNumber + StringDecoder.decode(-26241068572000L))) {
                                        cachedFile = licenseFolder.listFiles()[i];
                                    }
                                }
                                // If no file matched, cachedFile is still null here; that
                                // exception, like a folder that cannot be listed, is caught by the
                                // outer handler, which fetches through SessionLoadTask.
                                if (cachedFile.exists()) {
                                    StringBuilder sb = new StringBuilder();
                                    // The static list is replaced before reading, so data from an
                                    // earlier lookup never mixes with this one.
                                    LicenseInfoActivity.vehicleDetails = new ArrayList<>();
                                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(cachedFile))) {
                                        while (true) {
                                            String readLine = bufferedReader.readLine();
                                            if (readLine == null) {
                                                break;
                                            }
                                            // Lines are joined without a separator, so line breaks
                                            // in the file play no part in the split below.
                                            sb.append(readLine);
                                        }
                                        // The joined text gets two literal replacements in order
                                        // and is then split into the fields that
                                        // LicenseDetailActivity reads.
                                        LicenseInfoActivity.vehicleDetails.addAll(Arrays.asList(sb.toString().replace(StringDecoder.decode(-31850295860576L), StringDecoder.decode(-31858885795168L)).replace(StringDecoder.decode(-31863180762464L), StringDecoder.decode(-31871770697056L)).split(StringDecoder.decode(-31876065664352L))));
                                        // Set before the detail screen starts, marking that
                                        // vehicleDetails came from the saved file.
                                        LicenseInfoActivity.showAdOnBack = true;
                                        licenseInfoActivity.startActivity(new Intent(licenseInfoActivity, LicenseDetailActivity.class));
                                        return;
                                    } catch (Exception e) {
                                        // When reading the saved file fails, the error is only
                                        // logged and no network fetch starts, so the click does
                                        // nothing visible.
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                licenseInfoActivity.new SessionLoadTask().execute(new String[0]);
                                return;
                            } catch (Exception unused) {
                                licenseInfoActivity.new SessionLoadTask().execute(new String[0]);
                                return;
                            }
                        }
                        Toast.makeText(licenseInfoActivity, StringDecoder.decode(-31884655598944L), Toast.LENGTH_SHORT).show();
                    } else {
                        licenseInfoActivity.birthDateText.setError(StringDecoder.decode(-31639842463072L));
                    }
                }
                return;
            }
            case 1: {
                MyDocumentsActivity myDocumentsActivity = (MyDocumentsActivity) this.host;
                Intent intent = new Intent(myDocumentsActivity, MySubDocumentsActivity.class);
                // Two string extras are passed; the second is this screen's subtitleValue with a
                // fixed suffix added.
                intent.putExtra(StringDecoder.decode(-67528589188448L), StringDecoder.decode(-67266596183392L));
                intent.putExtra(StringDecoder.decode(-67567243894112L), myDocumentsActivity.subtitleValue + StringDecoder.decode(-67382560300384L));
                myDocumentsActivity.startActivity(intent);
                return;
            }
            case 2: {
                VehicleExpenseManagerActivity vehicleExpenseManagerActivity = (VehicleExpenseManagerActivity) this.host;
                // The back button on this screen behaves the same as the system back action.
                vehicleExpenseManagerActivity.onBackPressed();
                return;
            }
            default: {
                // Reached for every kind other than 0, 1 and 2.
                VehicleResaleValueDetailActivity vehicleResaleValueDetailActivity = (VehicleResaleValueDetailActivity) this.host;
                vehicleResaleValueDetailActivity.onBackPressed();
                return;
            }
        }
    }
}
