/*
 * Runs the filter screen over a synthetic page. It checks each filter's output pixels and which
 * button icon is pressed, the none and apply buttons, the back confirmation, and that shadow
 * removal's worker thread ends. open() hands the page over through the static
 * CropImageActivity.cropBitmap, and results come back through the static
 * MyDocumentFilterActivity.filteredBitmap; since these statics are shared, each test opens a fresh
 * screen first. Filter results arrive asynchronously while a progress dialog shows, so apply()
 * polls: it sleeps and idles the main looper until the dialog closes.
 */
package bratanix.info.detailappvahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.imaging.CallbackHolder;
import app.listeners.ShadowRemovalResultCallback;
import imaging.clahe.ClaheTask;
import imaging.filters.ChannelResultHandler;

/** The filter screen over real pixels (OpenCV), as CropImageActivity starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDocumentFilterActivityTest {
    private static final int PAPER = Color.rgb(192, 160, 128);
    private static final int INK = Color.rgb(32, 32, 32);

    private static MyDocumentFilterActivity open() {
        // A tan page with a dark block, as the crop leaves it.
        Bitmap page = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(PAPER);
        Paint ink = new Paint();
        ink.setColor(INK);
        // The block covers x 20 to 100 and y 20 to 60, so in every check (50, 40) is ink and (5,
        // 5) is paper.
        canvas.drawRect(20, 20, 100, 60, ink);
        // The screen takes its input from this static, not from the intent, so it must be set
        // before the activity is built.
        CropImageActivity.cropBitmap = page;
        return Robolectric.buildActivity(MyDocumentFilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDocumentFilterActivity.class)).setup().get();
    }

    /** Clicks a filter and waits for its result; returns it after checking the view and the pressed icon. */
    private static Bitmap apply(MyDocumentFilterActivity screen, int button, int pressedIcon) throws InterruptedException {
        screen.findViewById(button).performClick();
        // The click shows the progress dialog at once; the filtered result arrives later.
        assertTrue(screen.progressDialog.isShowing());
        // Sleeping lets the filter's thread progress, and idling delivers what it posts to the
        // main looper, which closes the dialog. 1000 rounds of 20 ms allow about 20 s before the
        // assert below fails.
        for (int i = 0; i < 1000 && screen.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(screen.progressDialog.isShowing());
        Bitmap result = MyDocumentFilterActivity.filteredBitmap;
        assertEquals(200, result.getWidth());
        assertEquals(120, result.getHeight());
        // The displayed drawable must hold the very same bitmap object as the static, not a copy.
        assertSame(result, ((android.graphics.drawable.BitmapDrawable) screen.docImageView.getDrawable()).getBitmap());
        // Exactly one of the six icons may be a pressed resource (entry names ending in _presed),
        // so pressing a filter must reset every other button.
        int pressed = 0;
        for (ImageView view : new ImageView[]{screen.noneBtn, screen.magicBtn, screen.lightenBtn,
                screen.blackAndWhiteBtn, screen.greyscaleBtn, screen.shadowRemovalBtn}) {
            String icon = screen.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
            pressed += icon.endsWith("_presed") ? 1 : 0;
        }
        assertEquals(1, pressed);
        assertEquals(pressedIcon, shadowOf(((ImageView) screen.findViewById(button)).getDrawable()).getCreatedFromResId());
        return result;
    }

    @Test
    public void eachFilterComputesItsImageAndApplyHandsTheLastBack() throws Exception {
        MyDocumentFilterActivity screen = open();
        Bitmap original = screen.originalBitmap;

        Bitmap lighten = apply(screen, R.id.lighten_btn, R.mipmap.lighten_presed);
        // Lighten raises each channel by 40 here: paper 192, 160, 128 becomes 232, 200, 168, and
        // ink 32 becomes 72.
        assertEquals(Color.rgb(232, 200, 168), lighten.getPixel(5, 5));
        assertEquals(Color.rgb(72, 72, 72), lighten.getPixel(50, 40));

        // Paper: 0.299 · 192 + 0.587 · 160 + 0.114 · 128 = 165.92, rounded to 166.
        Bitmap grey = apply(screen, R.id.greyscale_btn, R.mipmap.greyscale_presed);
        // 0.299 R + 0.587 G + 0.114 B of the original, not of the lightened image.
        assertEquals(Color.rgb(166, 166, 166), grey.getPixel(5, 5));
        // Ink stays 32, since equal channels keep their value: (0.299 + 0.587 + 0.114) · 32 = 32.
        assertEquals(INK, grey.getPixel(50, 40));

        Bitmap bw = apply(screen, R.id.blackandwhite_btn, R.mipmap.bw_presed);
        // Adaptive threshold: flat areas turn white, the block's edge black.
        assertEquals(Color.WHITE, bw.getPixel(5, 5));
        // (60, 40) sits in the block's flat middle, so like the paper it turns white; (20, 40)
        // lies on the block's left edge.
        assertEquals(Color.WHITE, bw.getPixel(60, 40));
        assertEquals(Color.BLACK, bw.getPixel(20, 40));

        Bitmap magic = apply(screen, R.id.magic_btn, R.mipmap.magic_presed);
        // Brighter and more contrasted: the paper brightens more than the ink.
        int paper = magic.getPixel(5, 5), ink = magic.getPixel(50, 40);
        // Paper red must rise above its original 192, and the red gap between paper and ink must
        // exceed 128.
        assertTrue(Color.red(paper) > 192 && Color.red(paper) - Color.red(ink) > 160 - 32);

        Bitmap shadow = apply(screen, R.id.shadowremoval_btn, R.mipmap.shadow_remove_presed);
        // The page's brightness (V) is raised to full, its hue kept: red 255 > green > blue.
        int page = shadow.getPixel(150, 100);
        assertTrue(Color.red(page) == 255 && Color.green(page) > Color.blue(page) && Color.blue(page) > 128);

        // None needs no background work: it sets the original bitmap back at once, so there is
        // nothing to wait for.
        screen.findViewById(R.id.none_btn).performClick();
        assertSame(original, MyDocumentFilterActivity.filteredBitmap);
        assertEquals(R.mipmap.none_presed, shadowOf(screen.noneBtn.getDrawable()).getCreatedFromResId());

        Bitmap last = apply(screen, R.id.greyscale_btn, R.mipmap.greyscale_presed);
        // Apply finishes with RESULT_OK and leaves the last result in the static for the calling
        // screen to read.
        screen.findViewById(R.id.filterapply).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertSame(last, MyDocumentFilterActivity.filteredBitmap);
    }

    @Test
    public void shadowRemovalLeavesNoWorkerThreadBehind() throws Exception {
        MyDocumentFilterActivity screen = open();
        // Threads alive before the run; the loop below waits until the count drops back to this
        // level, showing the worker ended.
        int before = Thread.activeCount();
        // The dialog is shown by hand because the task runs directly here, not through the button,
        // and the result callback is what closes it.
        screen.progressDialog.show();
        // The task as ShadowRemovalFilterClickListener builds it, run on this thread; it hands its
        // equalized page to a worker for the second step.
        new ClaheTask(screen.originalBitmap, new Handler(Looper.getMainLooper()),
                new CallbackHolder(new ChannelResultHandler(new ShadowRemovalResultCallback(screen)))).run();
        // Up to 250 rounds of 20 ms, about 5 s, for the dialog to close and the worker thread to
        // exit.
        for (int i = 0; i < 250 && (screen.progressDialog.isShowing() || Thread.activeCount() > before); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(screen.progressDialog.isShowing());
        // activeCount is an estimate for the current thread group, so the check only demands no
        // more threads than before.
        assertTrue(Thread.activeCount() <= before);
    }

    @Test
    public void backAsksBeforeLeavingWithoutAResult() {
        MyDocumentFilterActivity screen = open();
        screen.findViewById(R.id.back).performClick();
        // Cancel keeps the screen open; a second back with OK then finishes it with
        // RESULT_CANCELED.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
