/*
 * Sends a report against a user with the pos value and detail text, then tells its ReportView
 * whether the server accepted it.
 */
package app.core.base.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

/**
 * Reports a user for the chosen reason.
 */
public class ReportPresenter {
    private final ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    public void report(long toUserId, int pos, String detail) {
        // The three values go to the server unchecked, so an empty detail is sent as it is.
        NetWorkRequest.report(toUserId, pos, detail, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.onReportSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.onReportFailed(result, msg);
            }
        });
    }
}
