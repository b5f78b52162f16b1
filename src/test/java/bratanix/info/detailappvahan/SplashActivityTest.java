/*
 * Checks SplashActivity's two ways into MainActivity: a delayed start timed on the main looper, or
 * an immediate one when the static MainActivity.exitRequested flag is set. resetExit clears that
 * flag after each test.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void resetExit() {
        MainActivity.exitRequested = false;
    }

    @Test
    public void splashOpensMainAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.img.getDrawable() != null);
        // Nothing has started at 2000 ms and MainActivity has started by 2600 ms, so the delay
        // lies in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so it does not stay beneath MainActivity in the back stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterAnExitRequestSplashOpensMainAtOnce() {
        MainActivity.exitRequested = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No looper idling is needed, because the start happens during setup.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // On this path the splash image is never given a drawable.
        assertFalse(splash.img.getDrawable() != null);
    }
}
