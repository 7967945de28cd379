/* Stand-in for the Android-PickerView library (not served): builds the time picker. */
package e.c.a.b;

import android.content.Context;

import java.util.Calendar;

public class b {
    private final Context context;
    public final e.c.a.d.g_2 listener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date = Calendar.getInstance();
    public int layoutRes;
    public e.c.a.d.a customListener;
    public String cancelText;
    public String submitText;

    public b(Context context, e.c.a.d.g_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public b a(boolean[] type) {
        this.type = type;
        return this;
    }

    public b a(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public b b(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /** The buttons' colour; the plain buttons keep their own. */
    public b a(int color) {
        return this;
    }

    /** A custom layout for the button bar, handed to the listener once inflated. */
    public b a(int layoutRes, e.c.a.d.a customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** The date the wheels start at. */
    public b a(Calendar date) {
        this.date = date;
        return this;
    }

    /** Whether the picker is shown as a dialog; it always is here. */
    public b a(boolean dialog) {
        return this;
    }

    public e.c.a.f.c_2 a() {
        return new e.c.a.f.c_2(context, this);
    }
}
