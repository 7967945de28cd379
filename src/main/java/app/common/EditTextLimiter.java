package app.common;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Caps what can be typed into a text field.
 */
public class EditTextLimiter {

    public static void limitLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
