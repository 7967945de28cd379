/*
 * Fetches a single circle post by id and passes the parsed post, or the failure, to its
 * CircleView.
 */
package app.core.base.mvp.circle;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dl.module_topic.network.NetWorkRequest;

import app.common.JsonUtils;

/**
 * Loads one circle post from the server.
 */
public class CirclePresenter {
    private final CircleView view;

    public CirclePresenter(CircleView view) {
        this.view = view;
    }

    public void loadCircle(long circleId) {
        NetWorkRequest.circleGet(circleId, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The data string is parsed as one JSON object into CircleListRespone, the same
                // type the list presenter uses for each element.
                view.onCircleLoaded(JsonUtils.parse(result.getData(), CircleListRespone.class));
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onCircleLoadFailed(result, msg);
            }
        });
    }
}
