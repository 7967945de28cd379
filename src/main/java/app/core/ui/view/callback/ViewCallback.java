package app.core.ui.view.callback;

/** A screen that takes callbacks from its list's views. */
public interface ViewCallback {
}
