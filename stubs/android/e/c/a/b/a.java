/* Stand-in for the Android-PickerView library (not served): builds the options picker. */
package e.c.a.b;

import android.content.Context;

public class a {
    private final Context context;
    public final e.c.a.d.e_2 listener;
    public int layoutRes;
    public e.c.a.d.a customListener;

    public a(Context context, e.c.a.d.e_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A custom layout for the button bar, handed to the listener once inflated. */
    public a a(int layoutRes, e.c.a.d.a customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** Whether the wheels loop; they never do here. */
    public a b(boolean cyclic) {
        return this;
    }

    /** Unit labels of the three wheels; the plain wheels show none. */
    public a a(String first, String second, String third) {
        return this;
    }

    public e.c.a.f.b a() {
        return new e.c.a.f.b(context, this);
    }
}
