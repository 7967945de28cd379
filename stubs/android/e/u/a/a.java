/*
 * Stand-in for Matisse (not served), the device's image picker: a(activity) starts building a
 * pick, and a(intent) reads the chosen paths out of the picker's result.
 */
package e.u.a;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

public class a {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    final Activity activity;

    private a(Activity activity) {
        this.activity = activity;
    }

    public static a a(Activity activity) {
        return new a(activity);
    }

    /** The chosen files' paths. */
    public static List<String> a(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    /** Which kinds of media to offer. */
    public c_2 a(Set<b> types) {
        return new c_2(this);
    }
}
