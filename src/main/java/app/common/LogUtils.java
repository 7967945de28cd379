/*
 * Writes messages to the Android log at debug, info or warning level under one tag; log and
 * logDebug both write at debug.
 */
package app.common;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtils {
    private static final String TAG = "weiyi";

    public static void log(String msg) {
        // Concatenating with "" turns a null message into the text null.
        Log.d(TAG, "" + msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void logWarning(String msg) {
        Log.w(TAG, "" + msg);
    }
}
