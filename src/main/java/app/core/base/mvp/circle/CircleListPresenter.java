/*
 * Asks the server for one page of circle posts and hands the parsed list, or the failure, to the
 * CircleListView given at construction.
 */
package app.core.base.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dl.module_topic.network.NetWorkRequest;

import app.common.JsonUtils;

/**
 * Loads pages of the circle list from the server.
 */
public class CircleListPresenter {
    private final CircleListView view;

    public CircleListPresenter(CircleListView view) {
        this.view = view;
    }

    public void getCircleList(int page, int pageSize, int type, int listType) {
        NetWorkRequest.circleList(page, pageSize, type, listType, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The response's data string is parsed as a JSON array, with each element read
                // into a CircleListRespone.
                view.onCircleListSuccess(JsonUtils.parseList(result.getData(), CircleListRespone.class));
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // The raw result goes to the view together with the message, so the view can
                // inspect the server's reply.
                view.onCircleListFailed(result, msg);
            }
        });
    }
}
