/*
 * Builds the starting intent from system properties or the launcher entry, then walks a chain of
 * screens up to MAX_SCREENS long. Each activity is set up, the main looper advances three seconds,
 * the window is rendered to a PNG, and the next intent the app started becomes the next screen.
 * The loop ends when no activity was started, when the cap is reached, or when setup throws.
 * Native graphics mode is what makes the drawing produce real pixels.
 */
package bratanix.info.detailappvahan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does the host's part of running the app. Android creates the manifest's
 * Application and starts the launcher activity (or, given -Dstart.activity, that activity, as
 * `am start -n` would, with -Dstart.extras=key=value,key=value); each screen's delays pass, the
 * intent it starts is followed, and a PNG of every screen shown is written to target/screens/.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Caps the chain so that screens which keep starting one another cannot loop forever.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not start this provider on its own; the process lifecycle the app
        // observes depends on it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        // The device's media player knows the app's sounds (the speedometer's alert).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://"
                + app.getPackageName() + "/" + R.raw.alert)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A property left unsubstituted by the build arrives as its literal placeholder starting
        // with ${, so it is treated the same as no value.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty() || name.startsWith("${")) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // A name without a dot is taken relative to the app package: for package p and name
            // MainActivity the class is p.MainActivity.
            intent = new Intent().setClassName(app, name.contains(".") ? name : app.getPackageName() + "." + name);
            String extras = System.getProperty("start.extras", "");
            if (!extras.isEmpty() && !extras.startsWith("${")) {
                for (String pair : extras.split(",")) {
                    // A limit of 2 keeps any further = inside the value, so a=b=c gives key a and
                    // value b=c; a pair with no = gets the empty string.
                    String[] kv = pair.split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
        }
        File folder = new File("target/screens");
        folder.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // asSubclass throws ClassCastException for a non-Activity class and Class.forName
            // throws ClassNotFoundException for an unknown one; either ends the run.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            RuntimeException stopped = null;
            try {
                // setup drives create, start, resume and visible, then the three-second idle runs
                // any posts delayed by up to that long.
                controller.setup();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } catch (RuntimeException e) {
                stopped = e;
            }
            // The zero-padded index keeps files in order: screen 3 showing MainActivity writes
            // 03-MainActivity.png.
            File png = new File(folder, String.format("%02d-%s.png", screen, type.getSimpleName()));
            snapshot(controller.get(), png);
            System.out.println("screen " + screen + ": " + type.getName() + " -> " + png.getPath());
            if (stopped != null) {
                // As Android would, the app stops here; the screen is kept as far as it was built.
                System.out.println("screen " + screen + " stopped: " + stopped);
                for (StackTraceElement frame : stopped.getStackTrace()) {
                    // Prints only the first frame inside the app's own package, the app code
                    // closest to the failure.
                    if (frame.getClassName().startsWith(app.getPackageName())) {
                        System.out.println("    at " + frame);
                        break;
                    }
                }
                break;
            }
            // The Application shadow records activity starts; null here, when nothing was started,
            // ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Measures the root view with exact specs at the display size, lays it out, draws it into an
     * ARGB bitmap and writes it as PNG, a lossless format for which the quality argument is
     * ignored.
     */
    private static void snapshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
