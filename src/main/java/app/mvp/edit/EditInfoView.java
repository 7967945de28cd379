package app.mvp.edit;

import com.dasc.base_self_innovate.base_network.NetWordResult;

/** Told how saving the profile went. */
public interface EditInfoView {
    void onSubmitSuccess(NetWordResult result);

    void showError(String err);
}
