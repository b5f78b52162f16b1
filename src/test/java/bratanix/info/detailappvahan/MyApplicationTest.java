/*
 * Checks the application start. MyApplication is the process's application, the state read from
 * t2_2 shows ads initialisation completed, and an AppOpenManager registered as activity lifecycle
 * callback tracks the current activity, asks for an app-open ad when the process comes to the
 * foreground, and forgets the activity once it is destroyed.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import m3.t2_2;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void appStartInitialisesAdsAndFeedsTheAppOpenManager() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Starting this provider initialises ProcessLifecycleOwner, so foreground events reach the
        // manager once an activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        // Ads initialisation ran to its end and handed the queued listener on.
        assertTrue(t2_2.b().d);
        assertTrue(t2_2.b().b.isEmpty());

        AppOpenManager manager = null;
        // The manager is not reachable through the app's API, so it is found among the callbacks
        // kept in Application's private list; if several matched, the last would win.
        List<Object> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
        assertNotNull(manager);
        // adUnitId is static and after start holds the app_open_id resource.
        assertEquals(app.getString(R.string.app_open_id), AppOpenManager.adUnitId);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Resuming the splash screen makes it the manager's current activity.
        assertSame(splash.get(), manager.currentActivity);
        // The process came to the foreground: an app-open ad was asked for; the stand-in has no fill.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        splash.pause().stop().destroy();
        // After destroy the manager drops its reference, so it keeps no stale activity.
        assertNull(manager.currentActivity);
    }
}
