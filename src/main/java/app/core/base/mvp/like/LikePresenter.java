/*
 * Sends a like request for a circle post with two type codes and tells its LikeView only whether
 * the server accepted it.
 */
package app.core.base.mvp.like;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

/**
 * Likes a post or takes the like back (type 1 or 2).
 */
public class LikePresenter {
    private final LikeView view;

    public LikePresenter(LikeView view) {
        this.view = view;
    }

    public void like(long circleId, int type, int likeType) {
        NetWorkRequest.circleLike(circleId, type, likeType, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The result body is not read, so the view gets no count or state back.
                view.onLikeSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onLikeFailed(result, msg);
            }
        });
    }
}
