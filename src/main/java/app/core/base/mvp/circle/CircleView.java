/*
 * Callbacks for CirclePresenter: the one post parsed from the server's reply, or the failed result
 * with its message.
 */
package app.core.base.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import app.core.base.mvp.view.BaseView;

/** Told one circle post. */
public interface CircleView extends BaseView {

    void onCircleLoaded(CircleListRespone circleListRespone);

    void onCircleLoadFailed(NetWordResult netWordResult, String msg);
}
