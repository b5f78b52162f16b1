/*
 * Checks that each of MainActivity's four trending buttons opens TrendingInformationActivity for
 * its own category. MainActivity's onCreate stops before it wires these buttons, so the test runs
 * each button's runnable directly. It then takes the intent the runnable started from
 * MainActivity's shadow and builds the trending screen from that intent alone. That screen must
 * hold and show the category, list nothing, and finish when back is pressed.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.listeners.OpenActressTrendRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.DeferredActionRunnable;
import app.listeners.DelayedActionRunnable;
import app.listeners.UsedBikeSingersTrendRunnable;
import app.strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class TrendingInformationActivityTest {

    @Test
    public void eachTrendingButtonOpensTheListForTheCategoryItsIconIsChosenBy() {
        // MainActivity's onCreate stops before it wires its buttons: run what each trending button posts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // Every runnable gets main as its host, so its start lands on main's shadow; the order
        // matches categories, so index i pairs a button with its expected category.
        Runnable[] buttons = {new DelayedActionRunnable(0, main), new DeferredActionRunnable(1, main),
                new OpenActressTrendRunnable(1, main), new UsedBikeSingersTrendRunnable(main, 1)};
        // The categories TrendingInformationActivity filters rows and picks the dancer, man, woman and singer icons by.
        long[] categories = {-115799726628192L, -115834086366560L, -115864151137632L, -115898510876000L};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].run();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start made by its own button.
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals(TrendingInformationActivity.class.getName(), sent.getComponent().getClassName());
            // setup runs create, start and resume, so the screen has read the category from the
            // intent's extras before the assertions.
            TrendingInformationActivity trending = Robolectric.buildActivity(TrendingInformationActivity.class, sent).setup().get();
            assertEquals(StringDecoder.decode(categories[i]), trending.category);
            assertEquals(trending.category, ((TextView) trending.findViewById(R.id.tv1)).getText().toString());
            // The list's asset name is hidden, so there is no list to show.
            assertEquals(0, trending.trendingList.getAdapter().getItemCount());
            // Back must finish the screen on every pass, whatever the category.
            trending.findViewById(R.id.back_btn).performClick();
            assertTrue(trending.isFinishing());
        }
    }
}
