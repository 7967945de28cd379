/*
 * Stand-in for Matisse (not served), the device's image picker: from(activity) starts building a
 * pick, and obtainPathResult(intent) reads the chosen paths out of the picker's result.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

public class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The chosen files' paths. */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    /** Which kinds of media to offer. */
    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(this);
    }
}
