/*
 * Sends a new comment to the server with its type, reply target ids and text, and tells its
 * CommentView whether it worked.
 */
package app.core.base.mvp.comment;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

/**
 * Sends a comment on a circle post.
 */
public class CommentPresenter {
    private final CommentView view;

    public CommentPresenter(CommentView view) {
        this.view = view;
    }

    public void addComment(long circleId, int type, long replyId, long toUserId, String content) {
        NetWorkRequest.commentAdd(circleId, type, replyId, toUserId, content, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // Success passes no data to the view; the server's result is dropped here.
                view.onCommentSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // A failure passes the result and message through unchanged.
                view.onCommentFailed(result, msg);
            }
        });
    }
}
