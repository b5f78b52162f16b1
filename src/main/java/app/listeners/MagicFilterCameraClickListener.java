/*
 * Handles two unrelated buttons. Mode 0 shows a progress dialog and sends
 * MyDocumentFilterActivity's original bitmap to BitmapClaheTask on a background thread; the result
 * comes back through ClaheResultHandler and a main-thread handler to MagicResultCallback, which
 * closes the dialog. Any other mode closes the given dialog and creates an empty picture file
 * named from the current time. It then starts an activity for result with a FileProvider URI to
 * that file, and the file's name stays in the expense screen's imageFileName.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import app.imaging.BitmapClaheTask;
import imaging.filters.ClaheResultHandler;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MyDocumentFilterActivity;
import bratanix.info.detailappvahan.VehicleExpenseDetailsActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In mode 0 owner is a MyDocumentFilterActivity and payload is unused. In any other mode owner is
 * a VehicleExpenseDetailsActivity and payload a Dialog.
 */
public final class MagicFilterCameraClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;
    /**
     * Cast to Dialog only when the click happens, so a payload of the wrong type shows up then as
     * ClassCastException.
     */
    public final Object payload;

    public MagicFilterCameraClickListener(androidx.appcompat.app.AppCompatActivity owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MyDocumentFilterActivity myDocumentFilterActivity = (MyDocumentFilterActivity) this.owner;
                myDocumentFilterActivity.progressDialog.show();
                Bitmap bitmap = myDocumentFilterActivity.originalBitmap;
                MagicResultCallback filterResultCallback = new MagicResultCallback(myDocumentFilterActivity);
                // A null bitmap throws here, after the progress dialog is already showing.
                if (bitmap == null) {
                    throw new NullPointerException("Bitmap is Null");
                }
                ClaheResultHandler callback = new ClaheResultHandler(filterResultCallback);
                // Each click creates a new single-thread executor. The handler on the main looper
                // carries the result back to the UI thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new BitmapClaheTask(bitmap, handler, callback));
                // shutdown() still lets the queued task run to the end. It only stops the executor
                // from taking new work, so the thread ends once the task finishes.
                executor.shutdown();
                return;
            }
            default: {
                VehicleExpenseDetailsActivity vehicleExpenseDetailsActivity = (VehicleExpenseDetailsActivity) this.owner;
                Dialog dialog = (Dialog) this.payload;
                dialog.dismiss();
                // The millisecond timestamp gives each image its own file name. Two clicks in the
                // same millisecond would share one.
                vehicleExpenseDetailsActivity.imageFileName = String.valueOf(System.currentTimeMillis());
                // The file goes in the shared public Pictures directory, and its name is the
                // decoded prefix, then the timestamp, then the decoded suffix.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        StringDecoder.decode(-123238609984864L) + vehicleExpenseDetailsActivity.imageFileName + StringDecoder.decode(-123260084821344L));
                try {
                    // A failed create is only logged, and the intent is still started.
                    file.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // The intent action is decoded at run time, like every other string here.
                Intent intent = new Intent(StringDecoder.decode(-123281559657824L));
                // The authority (package name plus suffix) must match a FileProvider declared for
                // this app, or getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(vehicleExpenseDetailsActivity, vehicleExpenseDetailsActivity.getPackageName() + StringDecoder.decode(-123431883513184L), file);
                // The URI travels as an intent extra, so the receiving app gets a content URI
                // rather than a raw file path.
                intent.putExtra(StringDecoder.decode(-123474833186144L), uri);
                // The flag grants the receiving app read access to the URI. Request code 100
                // identifies the result in onActivityResult.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // imageFileName stays set on the activity after this call. A second click before
                // the result comes back replaces it with a newer timestamp.
                vehicleExpenseDetailsActivity.startActivityForResult(intent, 100);
                return;
            }
        }
    }
}
