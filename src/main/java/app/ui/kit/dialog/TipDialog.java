/*
 * Builds the dialog_tip layout and shows it from inside the constructor, so callers set the title,
 * message and listener on a dialog that is already on screen. Each button runs close before it
 * calls the listener, so the listener's cancel or confirm always sees the dialog dismissed.
 */
package app.ui.kit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.shuiguo.weiyi.R;

import app.ui.kit.listener.OnTipDialogListener;

/**
 * A title, a message and a confirm button; type 1 adds a cancel button. It shows itself when
 * built, and either button closes it before telling the listener.
 */
public class TipDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private OnTipDialogListener listener;

    public TipDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_tip);
        titleView = findViewById(R.id.tip_title);
        messageView = findViewById(R.id.tip_message);
        View cancelView = findViewById(R.id.tip_cancel);
        // Any type other than 1 hides cancel with GONE, so the layout gives up its space and only
        // confirm is left.
        cancelView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The listener field is read when the click happens, not here, so setOnButtonListener may
        // be called after construction; with no listener the click only closes.
        cancelView.setOnClickListener(v -> {
            close();
            if (listener != null) {
                listener.cancel();
            }
        });
        findViewById(R.id.tip_confirm).setOnClickListener(v -> {
            close();
            if (listener != null) {
                listener.confirm();
            }
        });
        // Because show runs here, a caller never needs to call it; text set afterwards updates the
        // visible dialog in place.
        show();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessageText(String message) {
        messageView.setText(message);
    }

    public void setOnButtonListener(OnTipDialogListener listener) {
        this.listener = listener;
    }

    public void close() {
        // The isShowing check makes a second close, from a repeat click or from the caller, do
        // nothing instead of dismissing twice.
        if (isShowing()) {
            dismiss();
        }
    }
}
