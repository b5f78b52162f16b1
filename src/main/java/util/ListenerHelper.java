/*
 * Both helpers resolve a long id through StringDecoder.decode: showToast displays the decoded
 * text, and appendText adds the view's current text followed by the decoded text to the caller's
 * builder.
 */
package util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.strings.StringDecoder;

/** Small shared steps of the app's listeners: a toast of a hidden text, a row of a shared text. */
public final class ListenerHelper {

    private ListenerHelper() {
    }

    public static void showToast(long id, Context context, int duration) {
        Toast.makeText(context, StringDecoder.decode(id), duration).show();
    }

    /**
     * The builder is not cleared, so repeated calls accumulate text.
     */
    public static void appendText(TextView view, StringBuilder builder, long id) {
        builder.append(view.getText().toString());
        builder.append(StringDecoder.decode(id));
    }
}
