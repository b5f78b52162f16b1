/*
 * Runnable whose mode picks one of three deferred actions, each casting the shared target to the
 * activity type that mode expects. Mode 0 looks up a package by a decoded name and either starts a
 * view intent limited to that package, or shows a toast and starts an intent whose data names it.
 * Mode 1 builds a text share with a document attached, and any other mode moves from
 * SplashActivity to MainActivity. All strings come from StringDecoder at run time, and each branch
 * returns after starting one activity.
 */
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

import util.ListenerHelper;

/**
 * Deferred actions chosen by mode: 0 opens another app or its settings, 1 shares a document, any
 * other value leaves the splash for the main screen.
 */
public final class OpenAppShareSplashRunnable implements Runnable {
    /**
     * Selects the branch in run; only 0 and 1 are special, so any other value, negative ones
     * included, takes the splash branch.
     */
    public final int mode;
    /**
     * Must be the type the chosen branch casts to: MainActivity for 0, MyDocPreviewActivity for 1,
     * SplashActivity otherwise, or run throws ClassCastException.
     */
    public final AppCompatActivity target;

    public OpenAppShareSplashRunnable(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) target;
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent;
                    // the catch below handles that case.
                    if (activity.getPackageManager().getApplicationInfo(StringDecoder.decode(-56456163499360L), 0).enabled) {
                        Uri uri = Uri.parse(StringDecoder.decode(-56580717550944L));
                        Intent appIntent = new Intent(StringDecoder.decode(-56683796766048L), uri);
                        // setPackage limits the intent to that one package.
                        appIntent.setPackage(StringDecoder.decode(-56799760883040L));
                        activity.startActivity(appIntent);
                        return;
                    }
                    // Installed but disabled: a toast is shown, then an intent whose data is built
                    // with Uri.fromParts.
                    Toast.makeText(activity, StringDecoder.decode(-56924314934624L), Toast.LENGTH_SHORT).show();
                    Intent settingsIntent = new Intent(StringDecoder.decode(-57053163953504L));
                    settingsIntent.setData(Uri.fromParts(StringDecoder.decode(-57250732449120L), StringDecoder.decode(-57285092187488L), null));
                    activity.startActivity(settingsIntent);
                    return;
                } catch (Exception e) {
                    // Any exception, including a missing package or a failing startActivity, ends
                    // here with a short toast from the helper, and nothing is started.
                    ListenerHelper.showToast(-57409646239072L, activity, Toast.LENGTH_SHORT);
                    return;
                }
            case 1:
                // docPath must be set on the preview activity, because new File throws
                // NullPointerException on a null path.
                MyDocPreviewActivity previewActivity = (MyDocPreviewActivity) target;
                Intent shareIntent = new Intent(StringDecoder.decode(-64758335282528L));
                shareIntent.setType(StringDecoder.decode(-64874299399520L));
                // The shared text joins the app name and the package name between fixed pieces.
                shareIntent.putExtra(StringDecoder.decode(-64908659137888L), StringDecoder.decode(-65020328287584L) + previewActivity.getResources().getString(R.string.app_name) + StringDecoder.decode(-65243666586976L) + previewActivity.getPackageName());
                // The document goes as a file-scheme Uri built from docPath.
                shareIntent.putExtra(StringDecoder.decode(-65613033774432L), Uri.fromFile(new File(previewActivity.docPath)));
                // A chooser lets the user pick the receiving app each time.
                previewActivity.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(-65733292858720L)));
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                // finish() removes the splash so Back from the main screen does not return to it.
                splashActivity.finish();
                return;
        }
    }
}
