/*
 * Reacts to a failed ad load by formatting the error's domain, code and message with a decoded
 * format string. It overrides only the failure callback and leaves the other AdListener callbacks
 * to the base class.
 */
package app.listeners;

public final class NativeAdFailureListener extends com.google.android.gms.ads.AdListener {
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        String format = app.strings.StringDecoder.decode(-21233136704864L);
        // Error fields go to the format in the order domain, code, message.
        Object[] args = new Object[]{
                error.getDomain(),
                error.getCode(),
                error.getMessage()
        };
        String.format(format, args);
    }
}
