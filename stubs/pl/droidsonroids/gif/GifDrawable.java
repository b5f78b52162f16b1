// Stands in for android-gif-drawable's GifDrawable, whose native decoder can't load in a JVM: shows
// the GIF's first frame, decoded by the platform, as a still picture.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The library class extends Drawable and animates; this one is a fixed bitmap that never changes.
 */
public class GifDrawable extends BitmapDrawable {
    /** Listeners told when a loop of the animation ends; a still frame ends no loop. */
    public final ConcurrentLinkedQueue<AnimationListener> mListeners = new ConcurrentLinkedQueue<>();
    private int loopCount;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        super(res, decodeFirstFrame(res, id));
    }

    /**
     * Any image BitmapFactory can read is accepted, not only GIF data, and only its first frame is
     * kept.
     */
    private static Bitmap decodeFirstFrame(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Resource " + id + " could not be decoded as an image");
            }
            return bitmap;
        }
    }

    /** How often the animation plays; 0 means without end. */
    public void setLoopCount(int loopCount) {
        if (loopCount < 0 || loopCount > 0xFFFF) {
            throw new IllegalArgumentException("Loop count of range <0, 65535>");
        }
        this.loopCount = loopCount;
    }

    public int getLoopCount() {
        return loopCount;
    }
}
