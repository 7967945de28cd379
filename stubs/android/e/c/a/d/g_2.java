/* Stand-in for the Android-PickerView library (not served): the time picker's select callback. */
package e.c.a.d;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}
