/*
 * Tests the manager's return-to-app path: the process lifecycle is started, the manager is found
 * among the Application's registered activity callbacks, and a LoadedAd with a planted loadTime
 * drives the show-or-reload decision when the app returns to the foreground. The static
 * isShowingAd is reset after every test so that one test's state cannot leak into the next.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /** An app-open ad as a filled load would hand over (the ads stand-in never fills). */
    static final class LoadedAd extends AppOpenAd {
        /**
         * Records which activity show() ran in, so the test can assert where the ad appeared.
         */
        Activity shownIn;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shownIn = activity;
            // Fires onAdShowedFullScreenContent as a shown ad would; setFullScreenContentCallback
            // must have run first, or this throws NullPointerException.
            callback.onAdShowedFullScreenContent();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    @After
    public void noAdShowing() {
        // isShowingAd is static, so a failing assertion partway through a test would otherwise
        // leave it true for the next test.
        AppOpenManager.isShowingAd = false;
    }

    /** The user leaves the app and comes back: the process goes to the background, then ON_START. */
    private static void leaveAndReturn(ActivityController<?> screen) {
        // Stopping the only activity moves the process to the background; ProcessLifecycleOwner
        // dispatches its stop after a short delay, so idling one second lets it land before the
        // restart brings ON_START.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onReturnOnlyAFreshAdIsShownInTheCurrentScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not start manifest content providers on its own, so the
        // process-lifecycle initializer is set up here; process-wide start events depend on it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        AppOpenManager manager = null;
        // Reads Application's private callback list by reflection to reach the instance the app
        // registered; if none is found, manager stays null and the next assertion throws.
        List<Object> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
        ActivityController<PrivacyPolicyActivity> screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The manager's currentActivity follows the resumed screen through the activity lifecycle
        // callbacks.
        assertSame(screen.get(), manager.currentActivity);

        // An ad loaded five hours ago is stale: not shown, a new one is asked for.
        LoadedAd stale = new LoadedAd();
        manager.appOpenAd = stale;
        // Five hours is 18,000,000 ms before now, old enough that the manager rejects the ad.
        manager.loadTime = System.currentTimeMillis() - 5 * 60 * 60 * 1000L;
        // Cleared so that a non-null loadCallback afterwards proves a new load request was made.
        manager.loadCallback = null;
        leaveAndReturn(screen);
        assertNull(stale.shownIn);
        assertNotNull(manager.loadCallback);

        // A fresh one is shown in the screen the user returned to; once closed the next is asked for.
        LoadedAd fresh = new LoadedAd();
        manager.appOpenAd = fresh;
        manager.loadTime = System.currentTimeMillis();
        manager.loadCallback = null;
        leaveAndReturn(screen);
        assertSame(screen.get(), fresh.shownIn);
        assertTrue(AppOpenManager.isShowingAd);
        // Still null: showing the ad does not start a load; the next request starts only when the
        // ad is dismissed.
        assertNull(manager.loadCallback);
        // Acts as the user closing the ad, which must clear the flag and the ad and request
        // another.
        fresh.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertNotNull(manager.loadCallback);

        // Destroying the screen must clear currentActivity, so the manager holds no destroyed
        // activity.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(manager.currentActivity);
    }
}
