/*
 * Shows one of two fixed texts from string resources, chosen by the intent's int extra "type",
 * with a title to match.
 */
package com.dasc.module_login_register.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.shuiguo.weiyi.R;

/**
 * "/login_register/article": the user agreement (type 0) or the privacy policy (type 1).
 */
public class TextActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only 1 selects the privacy policy; a missing extra reads as 0, and every other value
        // also falls to the user agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 1;
        ((TextView) findViewById(R.id.message_title)).setText(policy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.article_text)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
