/*
 * Takes one reply text and either stores it locally or hands it back to the caller. onCreate runs
 * initViews, initData and setListeners in that order, because initData reads ids from the intent
 * initViews fetched and setListeners needs the buttons already found. With a tree hole id of 0 or
 * more, the add button inserts a TreeHoleReplyEntity and a YardDynamicData record and returns
 * result 100. With a dynamic item id of 0 or more, it builds an IslandDynamicReplyEntity and
 * returns it in result 101. With both ids absent, marked -1, the screen closes.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.common.AppState;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.IslandDynamicReplyEntity;
import com.example.wx100_119.data.TreeHoleReplyEntity;
import com.example.wx100_119.data.YardDynamicData;
import com.example.wx100_119.greendaodb.TreeHoleReplyEntityDao;
import com.shuiguo.weiyi.R;

public class AddReplyActivity extends BaseActivity implements View.OnClickListener {
    public Intent intent;
    public long treeHoleId;
    public long dynamicItemId;
    public Button addButton;
    public Button closeButton;
    public EditText contentInput;
    public String replyContent;
    /**
     * Set only when a tree hole id was given; only the tree hole branch of onClick uses it.
     */
    public TreeHoleReplyEntityDao replyDao;

    @Override
    public void setListeners() {
        super.setListeners();
        addButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        intent = getIntent();
        if (intent == null) {
            finish();
        }
        addButton = findViewById(R.id.add_reply_add);
        closeButton = findViewById(R.id.add_reply_close);
        contentInput = findViewById(R.id.add_reply_content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_reply_add:
                replyContent = contentInput.getText().toString().trim();
                if (TextUtils.isEmpty(replyContent)) {
                    showTip("回复内为空");
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The two branches are independent: with both ids at 0 or more both run, and
                // result 101 with data overwrites the earlier 100.
                if (treeHoleId >= 0) {
                    TreeHoleReplyEntity treeHoleReplyEntity = new TreeHoleReplyEntity(null,
                            AppState.getInstance().getUserVo().getNick(), treeHoleId, replyContent, currentTimeMillis);
                    // A null first argument leaves the key to the DAO; 3 and the notice text are
                    // stored as given.
                    YardDynamicData yardDynamicData = new YardDynamicData(null, 3, currentTimeMillis, "你的树洞新增了一条动态");
                    DataManager.getINSTANCE().getDaoSession().getYardDynamicDataDao().insert(yardDynamicData);
                    replyDao.insert(treeHoleReplyEntity);
                    showTip("回复成功");
                    setResult(100);
                }
                if (dynamicItemId >= 0) {
                    IslandDynamicReplyEntity dynamicReplyEntity = new IslandDynamicReplyEntity(null, dynamicItemId, 1, dynamicItemId, -1L, "", replyContent, currentTimeMillis);
                    // The caller's own intent is reused as result data, so it comes back with its
                    // original extras plus the new reply.
                    intent.putExtra("DYNAMIC_DETAILS_ITEM_DATA", dynamicReplyEntity);
                    setResult(101, intent);
                }
                finish();
                break;
            case R.id.add_reply_close:
                finish();
                break;
        }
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
        treeHoleId = intent.getLongExtra("TREE_HOLE_DETAILS_ID", -1);
        dynamicItemId = intent.getLongExtra("DYNAMIC_DETAILS_ITEM_ID", -1);
        // finish() only marks the activity to close; the lines below and setListeners still run.
        if (treeHoleId <= -1 && dynamicItemId <= -1) {
            finish();
        }
        if (treeHoleId >= 0) {
            replyDao = DataManager.getINSTANCE().getDaoSession().getTreeHoleReplyEntityDao();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_reply;
    }
}
