package lib.letter.app.listener;

/** The buttons of a ConfirmDialog. */
public interface ConfirmListener {
    void onConfirm();

    void cancel();
}
