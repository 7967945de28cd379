/*
 * Stand-in for the Android-PickerView library (not served): the options picker, one wheel for the
 * first level and one for the second level under the chosen first item.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private NumberPicker first;
    private NumberPicker second;

    public OptionsPickerView(Context context, OptionsPickerBuilder builder) {
        super(context, builder.layoutRes, builder.customListener, null, null);
        this.listener = builder.listener;
    }

    /** One level of options. */
    public void setPicker(List<?> options) {
        setPicker(options, null);
    }

    /** Two levels: the second list holds the sub-options of each first option. */
    public void setPicker(List<?> options, List<? extends List<?>> subOptions) {
        wheels.removeAllViews();
        first = wheel(0, options.size() - 1, 0);
        first.setDisplayedValues(labels(options));
        second = null;
        if (subOptions != null) {
            second = wheel(0, 0, 0);
            showSub(subOptions, 0);
            first.setOnValueChangedListener((picker, old, value) -> showSub(subOptions, value));
        }
    }

    private void showSub(List<? extends List<?>> subOptions, int index) {
        List<?> items = subOptions.get(index);
        second.setDisplayedValues(null);
        second.setMaxValue(Math.max(0, items.size() - 1));
        second.setDisplayedValues(labels(items));
        second.setValue(0);
    }

    @Override
    public void returnData() {
        listener.onOptionsSelect(first.getValue(), second == null ? 0 : second.getValue(), 0, bar);
    }
}
