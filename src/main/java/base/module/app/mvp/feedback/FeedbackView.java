package base.module.app.mvp.feedback;

/** Told how sending feedback went. */
public interface FeedbackView {
    void onFeedbackSuccess();

    void onFeedbackError(String message);
}
