package app.ui.kit.listener;

/** The buttons of a TipDialog. */
public interface OnTipDialogListener {
    void cancel();

    void confirm();
}
