// Stands in for org.opencv.android.OpenCVLoader, the Android-only loader of OpenCV's native library
// (not in bytedeco's jar). Here the JNI library behind the org.opencv.* Java API comes from bytedeco's
// org.bytedeco:opencv, loaded by its class org.bytedeco.opencv.opencv_java.
package org.opencv.android;

import android.util.Log;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_java;

public class OpenCVLoader {
    private static final String TAG = "OpenCV/StaticHelper";

    /** Loads the native library; true when it is loaded. */
    public static boolean initDebug() {
        try {
            Loader.load(opencv_java.class);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "OpenCV error: Cannot load native library", e);
            return false;
        }
    }
}
