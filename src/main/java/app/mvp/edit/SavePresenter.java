package app.mvp.edit;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

import java.util.Map;

/**
 * Sends the changed profile fields to the server.
 */
public class SavePresenter {
    private final EditInfoView view;

    public SavePresenter(EditInfoView view) {
        this.view = view;
    }

    public void saveUserInfo(Map<String, String> params) {
        NetWorkRequest.saveUserInfo(params, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.onSubmitSuccess(result);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.showError(msg);
            }
        });
    }
}
