/* Stand-in for the Android-PickerView library (not served): the options picker's select callback. */
package e.c.a.d;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
