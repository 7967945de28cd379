package app.core.base.mvp.comment;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import app.core.base.mvp.view.BaseView;

/** Told how sending a comment went. */
public interface CommentView extends BaseView {

    void onCommentSuccess();

    void onCommentFailed(NetWordResult netWordResult, String msg);
}
