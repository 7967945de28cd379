package com.example.wx100_119.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.shuiguo.weiyi.R;

/**
 * Notification list with a "clear" title button; the click branch does nothing yet.
 */
public class MyNotificationActivity extends BaseActivity implements View.OnClickListener {
    public TextView clearMenu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_notification;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        bindViews();
        initData();
        initListener();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        TextView messageTitleTv = findViewById(R.id.message_title);
        messageTitleTv.setText("通知");

        clearMenu = findViewById(R.id.title_menu2);
        clearMenu.setText("清空");
        clearMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        clearMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_menu2:

                break;
        }
    }
}
