/* Stand-in for the Android-PickerView library (not served): called with the custom layout's view. */
package e.c.a.d;

import android.view.View;

public interface a {
    void a(View v);
}
