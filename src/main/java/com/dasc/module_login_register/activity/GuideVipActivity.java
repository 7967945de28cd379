package com.dasc.module_login_register.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;

/**
 * "/login_register/guide_vip": leads to the VIP centre, a billing service that is not rebuilt.
 */
public class GuideVipActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build("/vip/vip").navigation(this);
        finish();
    }
}
