/*
 * Shows a success screen whose only exit is a button that opens HomeActivity and finishes this
 * activity. onCreate runs initView before initListener because the listener is attached to the
 * button found in initView.
 */
package com.example.wx100_119.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.shuiguo.weiyi.R;

public class SuccessfulActivity extends BaseActivity {
    public Context activityContext;
    public Button determineButton;

    /**
     * The empty override swallows the back key, so the user can leave only through the button.
     */
    @Override
    public void onBackPressed() {


    }


    /**
     * 控件监听器
     */
    @Override
    public void initListener() {
        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext, HomeActivity.class);
                startActivity(intent);
                // Finishing keeps this screen from sitting under HomeActivity in the back stack.
                finish();
            }
        });

    }

    /**
     * 布局实例引用，初始化
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_successful);
        // Stored so the Intent inside the anonymous listener can use the activity, since this
        // there refers to the listener.
        activityContext = this;
        determineButton = findViewById(R.id.text_determine);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
        initListener();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_successful;
    }
}
