/*
 * Hands the user's contact and feedback text to NetWorkRequest.feedback and reports the outcome to
 * the FeedbackView given at construction.
 */
package base.module.app.mvp.feedback;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

/**
 * Sends the user's feedback and contact to the server.
 */
public class FeedbackPresenter {
    private final FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    public void submitFeedback(String contact, String content) {
        // onFail also covers a request that failed outright, so onFeedbackError can get an
        // exception's message, which may be null; on success no result data is read.
        NetWorkRequest.feedback(contact, content, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.onFeedbackSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onFeedbackError(msg);
            }
        });
    }
}
