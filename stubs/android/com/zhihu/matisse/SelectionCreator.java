/* Stand-in for Matisse's selection builder (Matisse is not served). */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

public class SelectionCreator {
    private final Matisse matisse;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    /** How many images may be chosen. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Whether chosen images are numbered; the plain list does not number them. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** The engine that loads thumbnails; the plain list shows file names. */
    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    /** Opens the picker; its result comes back under the request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_MAX, maxSelectable);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
