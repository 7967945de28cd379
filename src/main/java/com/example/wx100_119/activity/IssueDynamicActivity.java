/*
 * Collects a title and content for a new island post and returns the post to the caller instead of
 * saving it. initData reads the island id from the starting intent. submit packs an
 * IslandDynamicItem into that same intent and finishes with result code 1. IslandItemDetails
 * handles that result under request 101 by inserting the item.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.IslandDynamicItem;
import com.shuiguo.weiyi.R;

import app.common.AppState;

//发布动态
public class IssueDynamicActivity extends BaseActivity implements View.OnClickListener {
    public EditText titleEdit;
    public EditText contentEdit;
    public TextView issueButton;
    /**
     * Defaults to -1 when the extra is missing; any negative value closes the screen.
     */
    public long islandId;
    public Intent resultIntent;

    @Override
    public void setListeners() {
        super.setListeners();
        issueButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        TextView title = findViewById(R.id.message_title);
        title.setText("发布动态");
        titleEdit = findViewById(R.id.issue_dynamic_title);
        contentEdit = findViewById(R.id.issue_dynamic_content);
        issueButton = findViewById(R.id.dynamic_issue);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        setListeners();
    }

    @Override
    public void initData() {
        super.initData();
        // The starting intent is reused as the result intent, so the returned extras hold the
        // island id as well as the new item.
        resultIntent = getIntent();

        if (null == resultIntent) {
            return;
        }

        islandId = resultIntent.getLongExtra("ISLAND_ITEM_DETAILS_ID", -1);
        if (islandId < 0) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_dynamic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dynamic_issue:
                submit();
        }
    }

    public final void submit() {
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        // Trimming means whitespace-only input reaches hasEmpty as an empty string.
        if (hasEmpty(title, content)) {
            showMessage("请输入内容");
            return;
        }
        showMessage("发布成功");
        //封装数据
        IslandDynamicItem dynamicItem = new IslandDynamicItem(null, islandId, content,
                AppState.getInstance().getUserVo().getNick(), System.currentTimeMillis(), 0, 0);
        // The item carries this island's id, the content, the current user's nickname and the
        // current time in milliseconds.
        resultIntent.putExtra("ISSUE_DYNAMIC_SUCCEED", dynamicItem);
        // Result code 1 is the value IslandItemDetails checks before inserting.
        setResult(1, resultIntent);
        finish();
    }
}
