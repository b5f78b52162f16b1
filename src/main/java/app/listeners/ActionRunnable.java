/*
 * Runs one of three actions on a stored target, chosen by kind: 0 opens a custom tab in
 * MainActivity, 1 opens an app named by a decoded package string or reacts when that app is
 * missing, and any other value hides an ImageView. The target must match the kind, a MainActivity
 * for 0 and 1 and an ImageView otherwise, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import bratanix.info.detailappvahan.MainActivity;

import util.ListenerHelper;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;

    public ActionRunnable(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                activity.openCustomTab(app.strings.StringDecoder.decode(-56323019513184L));
                return;
            case 1:
                activity = (MainActivity) this.target;

                Intent intent;
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is not
                    // installed, which lands in the catch below; an installed but disabled app
                    // takes the else branch instead.
                    if (activity.getPackageManager().getApplicationInfo(app.strings.StringDecoder.decode(-57894977543520L), 0).enabled) {
                        Uri uri = Uri.parse(app.strings.StringDecoder.decode(-58019531595104L));
                        intent = new Intent(app.strings.StringDecoder.decode(-58118315842912L), uri);
                        // setPackage limits the intent to that one app; if it has no matching
                        // activity, startActivity throws and the catch shows a toast.
                        intent.setPackage(app.strings.StringDecoder.decode(-58234279959904L));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, app.strings.StringDecoder.decode(-58358834011488L), Toast.LENGTH_SHORT).show();
                        intent = new Intent(app.strings.StringDecoder.decode(-58487683030368L));
                        Uri uri = Uri.fromParts(app.strings.StringDecoder.decode(-58685251525984L), app.strings.StringDecoder.decode(-58719611264352L), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    try {
                        Toast.makeText(activity, app.strings.StringDecoder.decode(-58844165315936L), Toast.LENGTH_SHORT).show();
                    } catch (Exception e2) {
                        // Used only when even the toast in the catch fails; the number is the key
                        // handed to ListenerHelper.showToast.
                        ListenerHelper.showToast(-58981604269408L, activity, Toast.LENGTH_SHORT);
                    }
                }
                return;
            default:
                ImageView imageView = (ImageView) this.target;
                imageView.setVisibility(View.GONE);
        }
    }
}
