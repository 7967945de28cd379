package shared.base.core.mvp.issue;

import com.dasc.base_self_innovate.base_network.NetWordResult;

/** Told how publishing a circle post went. */
public interface IssueView {
    void onSubmitSuccess();

    void onUploadError(NetWordResult body, String error);
}
