/*
 * Callbacks for LikePresenter: success with no data, or the failed result with its message.
 */
package app.core.base.mvp.like;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import app.core.base.mvp.view.BaseView;

/** Told how a like went. */
public interface LikeView extends BaseView {

    void onLikeSuccess();

    void onLikeFailed(NetWordResult netWordResult, String msg);
}
