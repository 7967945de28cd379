/*
 * Sends the account cancellation request and reports its outcome to the SettingsView given at
 * construction, through that view's success or failure method.
 */
package shared.base.common.mvp.settings;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

/**
 * Asks the server to close the signed-in account.
 */
public class SettingsPresenter {
    private final SettingsView view;

    public SettingsPresenter(SettingsView view) {
        this.view = view;
    }

    public void requestCancellation() {
        NetWorkRequest.cancelAccount(new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.onCancellationSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // Only the message reaches the view; the result object is dropped here.
                view.onCancellationFailed(msg);
            }
        });
    }
}
