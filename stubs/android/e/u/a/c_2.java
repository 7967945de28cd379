/* Stand-in for Matisse's selection builder (Matisse is not served). */
package e.u.a;

import android.content.Intent;

public class c_2 {
    private final a matisse;
    private int maxSelectable = 1;

    c_2(a matisse) {
        this.matisse = matisse;
    }

    /** How many images may be chosen. */
    public c_2 b(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Whether chosen images are numbered; the plain list does not number them. */
    public c_2 a(boolean countable) {
        return this;
    }

    /** The engine that loads thumbnails; the plain list shows file names. */
    public c_2 a(e.u.a.d.b.a engine) {
        return this;
    }

    /** Opens the picker; its result comes back under the request code. */
    public void a(int requestCode) {
        Intent intent = new Intent(matisse.activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_MAX, maxSelectable);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
