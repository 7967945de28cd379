/*
 * Requests one page of comments for a circle post by id and hands the parsed list, or the failure,
 * to its CommentListView.
 */
package app.core.base.mvp.commentlist;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dl.module_topic.network.NetWorkRequest;

import app.common.JsonUtils;

/**
 * Loads pages of a post's comments.
 */
public class CommentListPresenter {
    private final CommentListView view;

    public CommentListPresenter(CommentListView view) {
        this.view = view;
    }

    public void loadComments(int page, int pageSize, long circleId) {
        NetWorkRequest.commentList(page, pageSize, circleId, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The data string is read as a JSON array of CircleCommentsVo. page and pageSize
                // are sent as given, with no check here.
                view.onCommentsLoaded(JsonUtils.parseList(result.getData(), CircleCommentsVo.class));
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onCommentsLoadFailed(result, msg);
            }
        });
    }
}
