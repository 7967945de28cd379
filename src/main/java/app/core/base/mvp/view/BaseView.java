package app.core.base.mvp.view;

/** What every screen that a presenter reports to is. */
public interface BaseView {
}
