/*
 * Requests the list of choices held under a numeric code and hands the raw, unparsed result to its
 * DataView.
 */
package app.mvp.data;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

/**
 * Loads a list of choices from the server by its code (4: films).
 */
public class DataPresenter {
    private final DataView view;

    public DataPresenter(DataView view) {
        this.view = view;
    }

    public void loadData(int dataCode) {
        NetWorkRequest.dataList(dataCode, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The code is passed back with the result, so one view can tell apart the replies
                // to several loadData calls.
                view.onDataLoaded(result, dataCode);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onDataFail(result, msg);
            }
        });
    }
}
