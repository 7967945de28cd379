/*
 * Callbacks for CommentListPresenter: a parsed page of CircleCommentsVo, or the failed result with
 * its message.
 */
package app.core.base.mvp.commentlist;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import java.util.List;

import app.core.base.mvp.view.BaseView;

/** Told a page of a post's comments. */
public interface CommentListView extends BaseView {

    void onCommentsLoaded(List<CircleCommentsVo> list);

    void onCommentsLoadFailed(NetWordResult netWordResult, String msg);
}
