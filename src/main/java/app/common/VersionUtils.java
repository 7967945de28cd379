/*
 * Reads the installed version name, and stores the file paths of the area and occupation data in
 * the app_data preferences. Each getter reads the same key its setter writes.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * The app's version, and the local paths of the downloaded area and occupation data ("" until
 * they are downloaded).
 */
public class VersionUtils {
    private static final String PREFS = "app_data";

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getVersionName(Context context) {
        try {
            // Returns an empty string if the package manager cannot find this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAreaData() {
        return prefs().getString("area_data", "");
    }

    public static void setAreaData(String path) {
        // The setters save with apply, so a getter called straight after sees the new path even
        // though the disk write may still be pending.
        prefs().edit().putString("area_data", path).apply();
    }

    public static String getOccupationData() {
        return prefs().getString("occupation_data", "");
    }

    public static void setOccupationData(String path) {
        prefs().edit().putString("occupation_data", path).apply();
    }
}
