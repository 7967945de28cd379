/*
 * Sends a map of profile fields to the server. When the server answers with the saved user, that
 * user is written into the stored login before the EditInfoView is told.
 */
package app.mvp.edit;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dl.module_topic.network.NetWorkRequest;

import java.util.Map;

import app.common.AppState;
import app.common.JsonUtils;

/**
 * Sends the changed profile fields to the server and stores the saved user it answers.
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
                // The stored login is updated in place and saved again, so only its user is
                // replaced and its other parts stay as they were.
                LoginResponse login = AppState.getLoginResponse();
                login.setUserVo(JsonUtils.parse(result.getData(), UserVo.class));
                AppState.setLoginResponse(login);
                // The view is told only after the new user is stored, so reading AppState from
                // this callback already sees it.
                view.onSubmitSuccess(result);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.showError(msg);
            }
        });
    }
}
