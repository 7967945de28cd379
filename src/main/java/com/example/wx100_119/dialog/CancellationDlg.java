/*
 * A TipDialog with a fixed title and warning text. Its confirm button calls the listener's
 * onConfirm, and its cancel button does nothing here.
 */
package com.example.wx100_119.dialog;

import android.content.Context;

import app.ui.kit.dialog.TipDialog;
import app.ui.kit.listener.OnTipDialogListener;

/**
 * Asks before the account is closed; confirm tells the listener.
 */
public class CancellationDlg extends TipDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public CancellationDlg(Context context, ConfirmListener listener) {
        super(context, 1);
        setTitleText("注销账号");
        setMessageText("注销后账号的资料将被清除且无法找回，确定注销吗？");
        setOnButtonListener(new OnTipDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                // Closing the account is left wholly to the listener passed in at construction.
                listener.onConfirm();
            }
        });
    }
}
