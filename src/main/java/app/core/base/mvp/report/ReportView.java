/*
 * Callbacks for ReportPresenter: success with no data, or the failed result with its message.
 */
package app.core.base.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import app.core.base.mvp.view.BaseView;

/** Told how a report went. */
public interface ReportView extends BaseView {

    void onReportSuccess();

    void onReportFailed(NetWordResult netWordResult, String msg);
}
