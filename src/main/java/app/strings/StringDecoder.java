/*
 * Turns numeric ids into the strings used across the app. decode returns the id's decimal text,
 * for example -5 gives "-5", and decrypt forwards to decode, so both return the same value.
 */
package app.strings;

/**
 * Gives the app's hidden string literals by their ids. The decoding itself is not part of this
 * tree: each id stands for itself, so a value read back under the same id always matches the one
 * written under it.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.valueOf(id);
    }

    public static String decrypt(long id) {
        return decode(id);
    }
}
