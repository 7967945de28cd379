/*
 * Reads and writes single long and boolean settings in one private preferences file, which is
 * opened afresh from whichever Context each call passes.
 */
package app.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings in one preferences file.
 */
public class PrefUtil {
    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as 0, so callers cannot tell a missing value from a
     * stored zero. Booleans default to false in the same way.
     */
    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
