/*
 * Gives the activity_login screen one button that calls NetWorkRequest.login. A success turns the
 * result data into a LoginResponse, stores it in AppState, opens the main screen with four extras
 * copied from this screen's own intent, and then closes. A failure only shows a toast and keeps
 * the screen open, so the user can tap again.
 */
package com.dasc.module_login_register.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dl.module_topic.network.NetWorkRequest;
import com.shuiguo.weiyi.R;

import app.common.AppState;
import app.common.JsonUtils;

/**
 * Stand-in for the sign-in module ("/login_register/login"), which is not rebuilt: its one button
 * signs in as the server's user, stores the login and opens "/app/main" with the extras it was
 * given.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.login_btn).setOnClickListener(v -> NetWorkRequest.login(new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                // The login is stored before navigating, so the screen opened next already finds
                // it in AppState.
                AppState.setLoginResponse(JsonUtils.parse(result.getData(), LoginResponse.class));
                // Defaults fill missing extras: tailId becomes 0 and download false, and absent
                // URL strings pass on as null, so the main screen always receives all four keys.
                ARouter.getInstance().build("/app/main")
                        .withLong("tailId", getIntent().getLongExtra("tailId", 0))
                        .withBoolean("download", getIntent().getBooleanExtra("download", false))
                        .withString("image_url", getIntent().getStringExtra("image_url"))
                        .withString("download_url", getIntent().getStringExtra("download_url"))
                        .navigation(LoginActivity.this);
                // finish after navigating takes sign-in off the back stack, so Back on the main
                // screen does not return here.
                finish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // msg is the server's message, an empty string for a null result, or an exception
                // message; a null message is shown as the text "null".
                showToast("登录失败：" + msg);
            }
        }));
    }
}
