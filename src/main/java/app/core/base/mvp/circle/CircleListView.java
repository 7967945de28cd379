/*
 * Callbacks through which CircleListPresenter delivers a parsed page of circle posts, or the
 * failed result with its message.
 */
package app.core.base.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import java.util.List;

import app.core.base.mvp.view.BaseView;

/** Told a page of the circle list. */
public interface CircleListView extends BaseView {

    void onCircleListSuccess(List<CircleListRespone> dataList);

    void onCircleListFailed(NetWordResult code, String error);
}
