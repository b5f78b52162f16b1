package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MyDocPreviewActivity;
import bratanix.info.detailappvahan.R;
import bratanix.info.detailappvahan.SplashActivity;

import java.io.File;

/**
 * Deferred actions chosen by mode: 0 opens another app or its settings, 1 shares a document, any
 * other value leaves the splash for the main screen.
 */
public final class DelayedActionRunnable3 implements Runnable {
    public final int mode;
    public final AppCompatActivity target;

    public DelayedActionRunnable3(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AppCompatActivity baseActivity = this.target;
        switch (i) {
            case 0:
                MainActivity activity = (MainActivity) baseActivity;
                Boolean bool = MainActivity.isLoaded;
                activity.getClass();
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent;
                    // the catch below handles that case.
                    if (activity.getPackageManager().getApplicationInfo(StringDecoder.decode(-56456163499360L), 0).enabled) {
                        Uri uri = Uri.parse(StringDecoder.decode(-56580717550944L));
                        Intent intent2 = new Intent(StringDecoder.decode(-56683796766048L), uri);
                        // setPackage limits the intent to that one package.
                        intent2.setPackage(StringDecoder.decode(-56799760883040L));
                        activity.startActivity(intent2);
                        return;
                    }
                    // Installed but disabled: a toast is shown, then an intent whose data is built
                    // with Uri.fromParts.
                    Toast.makeText(activity, StringDecoder.decode(-56924314934624L), 0).show();
                    Intent intent3 = new Intent(StringDecoder.decode(-57053163953504L));
                    intent3.setData(Uri.fromParts(StringDecoder.decode(-57250732449120L), StringDecoder.decode(-57285092187488L), null));
                    activity.startActivity(intent3);
                    return;
                } catch (Exception e) {
                    androidx.appcompat.widget.i2_2.a(-57409646239072L, activity, 0);
                    return;
                }
            case 1:
                MyDocPreviewActivity activity2 = (MyDocPreviewActivity) baseActivity;
                int i2 = MyDocPreviewActivity.defaultCode;
                activity2.getClass();
                Intent intent4 = new Intent(StringDecoder.decode(-64758335282528L));
                intent4.setType(StringDecoder.decode(-64874299399520L));
                // The shared text joins the app name and the package name between fixed pieces.
                intent4.putExtra(StringDecoder.decode(-64908659137888L), StringDecoder.decode(-65020328287584L) + activity2.getResources().getString(R.string.app_name) + StringDecoder.decode(-65243666586976L) + activity2.getPackageName());
                // The document goes as a file-scheme Uri built from docPath.
                intent4.putExtra(StringDecoder.decode(-65613033774432L), Uri.fromFile(new File(activity2.docPath)));
                // A chooser lets the user pick the receiving app each time.
                activity2.startActivity(Intent.createChooser(intent4, StringDecoder.decode(-65733292858720L)));
                return;
            default:
                SplashActivity activity3 = (SplashActivity) baseActivity;
                int i3 = SplashActivity.DEFAULT_FLAG;
                activity3.getClass();
                activity3.startActivity(new Intent(activity3, MainActivity.class));
                // finish() removes the splash so Back from the main screen does not return to it.
                activity3.finish();
                return;
        }
    }
}
