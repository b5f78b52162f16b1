/*
 * Starts ChallanInfoActivity from the given MainActivity whenever its caller runs it, so the
 * launch can be deferred.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import bratanix.info.detailappvahan.ChallanInfoActivity;
import bratanix.info.detailappvahan.MainActivity;

public final class OpenChallanRunnable implements Runnable {
    public final MainActivity activity;

    public OpenChallanRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // An Activity serves as the Context, so the new screen joins its task and needs no
        // NEW_TASK flag.
        Context context = this.activity;
        Intent intent = new Intent(context, ChallanInfoActivity.class);
        context.startActivity(intent);
    }
}
