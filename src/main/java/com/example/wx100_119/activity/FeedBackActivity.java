/*
 * Collects feedback text and contact details, checks that both are non-blank, and hands them to a
 * FeedbackPresenter that reports back through the FeedbackView callbacks. The presenter is created
 * in onCreate before initView attaches the commit listener, so it already exists when the button
 * can first be pressed. Success closes the screen with a toast. An error shows the presenter's
 * message and leaves the typed input in place for another try.
 */
package com.example.wx100_119.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.shuiguo.weiyi.R;

import base.module.app.mvp.feedback.FeedbackPresenter;
import base.module.app.mvp.feedback.FeedbackView;

public class FeedBackActivity extends BaseActivity implements FeedbackView,View.OnClickListener
{
    public EditText contentEdit, contactEdit;
    public FeedbackPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();
        TextView textView =  (TextView) findViewById(R.id.message_title);
        textView.setText("意见反馈");
        textView.setTextColor(getResources().getColor(R.color.black));
        contentEdit = findViewById(R.id.edt_content);
        contactEdit = findViewById(R.id.edt_contact);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        presenter = new FeedbackPresenter(this);
        initView();
        initData();
        initListener();
    }


    @Override
    public void onFeedbackError(String message)
    {
        showToast(message);
    }

    @Override
    public void onFeedbackSuccess()
    {
        // finish() only schedules the activity to close, so the toast call after it still runs.
        finish();
        showToast("反馈成功，我们将跟进处理");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_commit){
            // Trimming makes whitespace-only text count as empty. Content is checked before
            // contact, so only the first missing field is prompted.
            if (contentEdit.getText().toString().trim().isEmpty())
            {
                showPrompt("请填写反馈内容");
                return;
            }

            if (contactEdit.getText().toString().trim().isEmpty())
            {
                showPrompt("请填写联系方式");
                return;
            }

            // The untrimmed text is submitted, with contact passed as the first argument and
            // content as the second.
            presenter.submitFeedback(contactEdit.getText().toString(), contentEdit.getText().toString());
        }
    }
}
