/*
 * Stand-in for the Android-PickerView library (not served): the time picker, one wheel for each
 * shown field of year, month, day, hour, minute and second.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, TimePickerBuilder builder) {
        super(context, builder.layoutRes, builder.customListener, builder.cancelText, builder.submitText);
        this.listener = builder.listener;
        date = (Calendar) builder.date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                pickers[i] = wheel(RANGES[i][0], RANGES[i][1], value);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (pickers[i] != null) {
                pickers[i].setOnValueChangedListener((wheel, before, after) -> fitDays());
            }
        }
        fitDays();
    }

    /** The day wheel offers the days of the chosen year and month. */
    private void fitDays() {
        if (pickers[2] == null) {
            return;
        }
        Calendar month = (Calendar) date.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) {
            month.set(Calendar.YEAR, pickers[0].getValue());
        }
        if (pickers[1] != null) {
            month.set(Calendar.MONTH, pickers[1].getValue() - 1);
        }
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        fitDays();
        Calendar picked = (Calendar) date.clone();
        picked.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                picked.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        // The callback gets the button bar as its view here; the library passes the view given to
        // show(View), which is null after a plain show().
        listener.onTimeSelect(picked.getTime(), bar);
    }
}
