/*
 * Lets the user type a new nick. Confirm trims the input; when it is empty it shows a toast and
 * stays open, and otherwise it closes and passes the nick to the listener if one is set.
 */
package com.yy.editinformation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.shuiguo.weiyi.R;

/**
 * Asks for a new nick; confirm hands a non-empty one to the listener and closes.
 */
public class EditNickDlg extends Dialog {
    /**
     * Optional and set after construction; a confirm with no listener set just closes the dialog.
     */
    private OnConfirmClickListener listener;

    public interface OnConfirmClickListener {
        void onConfirm(String nick);
    }

    public EditNickDlg(Context context) {
        super(context);
        setContentView(R.layout.dialog_edit_nick);
        EditText input = findViewById(R.id.nick_input);
        findViewById(R.id.nick_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.nick_confirm).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty.
            String nick = input.getText().toString().trim();
            if (TextUtils.isEmpty(nick)) {
                Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onConfirm(nick);
            }
        });
    }

    public void setOnConFirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
