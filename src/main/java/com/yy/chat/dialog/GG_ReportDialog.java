/*
 * Shows the report reasons as a list of tappable rows built from REASONS at construction. A tap
 * closes the dialog and passes that reason with its index to the listener, while cancel only
 * closes the dialog.
 */
package com.yy.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dasc.base_self_innovate.model.SelectModel;
import com.shuiguo.weiyi.R;

/**
 * Lists the report reasons; choosing one closes the dialog and hands it to the listener.
 */
public class GG_ReportDialog extends Dialog {
    /**
     * Array order fixes each reason's index, which becomes the id of the SelectModel handed to the
     * listener, so reordering the array changes the ids.
     */
    public static final String[] REASONS = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法犯罪", "其他"};

    public interface OnReportListener {
        void onReport(SelectModel info);
    }

    public GG_ReportDialog(Context context, OnReportListener listener) {
        super(context);
        setContentView(R.layout.dialog_report);
        LinearLayout reasons = findViewById(R.id.report_reasons);
        for (int i = 0; i < REASONS.length; i++) {
            SelectModel model = new SelectModel(i, REASONS[i]);
            // Inflated against the container without attaching, so it gets the container's layout
            // params; addView below attaches it.
            TextView reason = (TextView) getLayoutInflater().inflate(R.layout.item_report_reason, reasons, false);
            reason.setText(REASONS[i]);
            // The lambda captures this iteration's model, so each row reports its own reason.
            reason.setOnClickListener(v -> {
                dismiss();
                listener.onReport(model);
            });
            reasons.addView(reason);
        }
        findViewById(R.id.report_cancel).setOnClickListener(v -> dismiss());
    }
}
