/*
 * A TipDialog showing the caller's title and content, with its confirm button relabelled. Confirm
 * passes that same content to the listener, and cancel does nothing.
 */
package com.example.wx100_119.dialog;

import android.content.Context;
import android.widget.TextView;

import com.shuiguo.weiyi.R;

import app.ui.kit.dialog.TipDialog;
import app.ui.kit.listener.OnTipDialogListener;

/**
 * Shows how to complain; its button hands the text to the listener to copy.
 */
public class ComplaintDlg extends TipDialog {

    public interface ComplaintListener {
        void onConfirm(String text);
    }

    public ComplaintDlg(Context context, String title, String content, ComplaintListener listener) {
        super(context, 1);
        setTitleText(title);
        setMessageText(content);
        ((TextView) findViewById(R.id.tip_confirm)).setText("复制");
        setOnButtonListener(new OnTipDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                // Hands over the content string given to the constructor, not text read back from
                // the view.
                listener.onConfirm(content);
            }
        });
    }
}
