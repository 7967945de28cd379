/* Stand-in for the Android-PickerView library (not served): called with the custom layout's view. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
