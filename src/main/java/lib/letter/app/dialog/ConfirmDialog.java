/*
 * Adapts TipDialog to callers that use a ConfirmListener, forwarding the tip dialog's button
 * callbacks to it.
 */
package lib.letter.app.dialog;

import android.content.Context;

import app.ui.kit.dialog.TipDialog;
import app.ui.kit.listener.OnTipDialogListener;
import lib.letter.app.listener.ConfirmListener;

/**
 * The tip dialog for callers that listen with a ConfirmListener.
 */
public class ConfirmDialog extends TipDialog {

    public ConfirmDialog(Context context, int type) {
        super(context, type);
    }

    public void setConfirmListener(ConfirmListener listener) {
        // Replaces any earlier button listener; cancel and confirm clicks go straight to the
        // matching ConfirmListener method.
        setOnButtonListener(new OnTipDialogListener() {
            @Override
            public void cancel() {
                listener.cancel();
            }

            @Override
            public void confirm() {
                listener.onConfirm();
            }
        });
    }

    public void closeDialog() {
        close();
    }
}
