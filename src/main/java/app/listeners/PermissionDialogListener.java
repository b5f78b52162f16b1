package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import bratanix.info.detailappvahan.MainActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        String uriScheme = app.strings.StringDecoder.decode(-42003598548320L);
        // Data is this app's own package name, placed under a decoded scheme.
        Uri uri = Uri.fromParts(
                uriScheme,
                mainActivity.getApplicationContext().getPackageName(),
                null
        );

        String action = app.strings.StringDecoder.decode(-42037958286688L);
        Intent intent = new Intent();
        intent.setAction(action)
                .setData(uri);

        int requestCode = 103;
        // The result comes back to onActivityResult under request code 103. The target starts in
        // this task, since a new task would hand back an immediate cancel.
        mainActivity.startActivityForResult(intent, requestCode);
    }
}
