/*
 * Two static helpers. One fills a new DisplayMetrics from a Display and returns it. The other
 * returns an iterator over a one-element CoroutineExceptionHandler array.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceHelper {

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    // Returns the bundled exception pre-handler as a service iterator.
    public static Iterator createServiceIterator() {
        try {
            return Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[] {new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Any Throwable while building the handler is rethrown as ServiceConfigurationError,
            // the error type ServiceLoader lookups raise, keeping the message and the cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
