/*
 * Sends one circle post, made of its text, type and image URL, to the server and reports the
 * outcome to the IssueView given at construction.
 */
package shared.base.core.mvp.issue;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

/**
 * Publishes a circle post with its text and uploaded image.
 */
public class IssuePresenter {
    private final IssueView view;

    public IssuePresenter(IssueView view) {
        this.view = view;
    }

    public void submitIssue(String content, int type, String imageUrl) {
        NetWorkRequest.circleAdd(content, type, imageUrl, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.onSubmitSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // A failed publish calls onUploadError with both the server result and the
                // message.
                view.onUploadError(result, msg);
            }
        });
    }
}
