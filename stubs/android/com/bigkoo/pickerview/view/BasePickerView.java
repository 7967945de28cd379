/*
 * Stand-in for the Android-PickerView library (not served): the base of both pickers, a dialog
 * holding a button bar (the caller's custom layout, or cancel and submit buttons) above a row of
 * NumberPicker wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    protected final Dialog dialog;
    protected final View bar;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, String cancelText, String submitText) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The caller's layout is only a bar above the wheels here; the library inflates a custom
        // layout as the whole picker, and that layout must hold the wheel area itself.
        if (layoutRes != 0) {
            bar = LayoutInflater.from(context).inflate(layoutRes, root, false);
            if (customListener != null) {
                customListener.customLayout(bar);
            }
        } else {
            LinearLayout buttons = new LinearLayout(context);
            buttons.addView(button(cancelText == null ? "取消" : cancelText, v -> dismiss()));
            buttons.addView(button(submitText == null ? "确定" : submitText, v -> {
                returnData();
                dismiss();
            }));
            bar = buttons;
        }
        root.addView(bar);
        wheels = new LinearLayout(context);
        root.addView(wheels);
        // This is always a dialog here, while the library lays the picker over the activity by
        // default.
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    protected NumberPicker wheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setValue(Math.max(min, Math.min(value, max)));
        wheels.addView(wheel);
        return wheel;
    }

    protected static String[] labels(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(String.valueOf(item));
        }
        return names.isEmpty() ? null : names.toArray(new String[0]);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the current selection to the select callback. */
    public abstract void returnData();
}
