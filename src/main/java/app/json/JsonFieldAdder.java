/*
 * Reads one string field from a JSON object under a decoded key and appends it to a list.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.strings.StringDecoder;

/** Appends one field of a reply, read under its hidden key, to a screen's list of rows. */
public final class JsonFieldAdder {

    private JsonFieldAdder() {
    }

    public static void addField(long keyId, JSONObject object, ArrayList<String> list) throws JSONException {
        // getString throws JSONException when the key is missing, so nothing is appended and the
        // exception goes to the caller.
        list.add(object.getString(StringDecoder.decode(keyId)));
    }
}
