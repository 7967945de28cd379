/*
 * Loads one IslandDynamicItem by the id extra, shows its user, time and content, and lists its
 * replies in a RecyclerView. The reply button starts AddReplyActivity with the same id. A
 * successful result inserts the returned reply, raises the item's reply count, saves the item and
 * reloads the list. onCreate's order matters: initViews creates replyAdapter before initData calls
 * showReplies. initData also sets daoSession and dynamicItem, which showReplies, onClick and
 * onActivityResult use.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.adapters.DynamicDetailsAdapter;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.IslandDynamicItem;
import com.example.wx100_119.data.IslandDynamicReplyEntity;
import com.example.wx100_119.view.FullyLinearLayoutManager;
import com.shuiguo.weiyi.R;

import app.shared.core.db.DaoSession;
import app.shared.core.util.DateUtil;

/**
 * One island dynamic with its replies; the reply button opens AddReplyActivity, whose result 101
 * carries the reply to store, count and show.
 */
public class DynamicDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initData and reused for every later query and write.
     */
    public DaoSession daoSession;
    /**
     * Stays null when no row matches the id; in that case the screen closes.
     */
    public IslandDynamicItem dynamicItem;
    public DynamicDetailsAdapter replyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.message_title)).setText("动态详情");
        RecyclerView replyList = findViewById(R.id.dynamic_details_replies);
        replyList.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        replyAdapter = new DynamicDetailsAdapter(this);
        replyList.setAdapter(replyAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        daoSession = DataManager.getINSTANCE().getDaoSession();
        // -1 is used when the extra is missing, and any id with no row makes load return null.
        dynamicItem = daoSession.getIslandDynamicItemDao().load(getIntent().getLongExtra("DYNAMIC_DETAILS_ITEM_ID", -1));
        if (dynamicItem == null) {
            showMessage("动态不存在");
            // The return skips the view filling and showReplies below, which would otherwise read
            // a null item.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.dynamic_details_user)).setText(dynamicItem.getDynamicUser());
        ((TextView) findViewById(R.id.dynamic_details_time)).setText(DateUtil.formatDate(dynamicItem.getDate()));
        ((TextView) findViewById(R.id.dynamic_details_content)).setText(dynamicItem.getContent());
        showReplies();
    }

    /**
     * Queries all replies for this item again on every call and replaces the adapter's data. It
     * refreshes the whole list rather than one row.
     */
    public final void showReplies() {
        replyAdapter.setReplies(daoSession.getIslandDynamicReplyEntityDao().queryByIslandDynamicItemId(dynamicItem.getId()));
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.dynamic_details_reply).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, AddReplyActivity.class);
        // The item id is passed under the same key this screen was opened with.
        intent.putExtra("DYNAMIC_DETAILS_ITEM_ID", dynamicItem.getId());
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks both request and result codes plus non-null data. A cancelled or different result
        // leaves the database and list untouched.
        if (requestCode == 101 && resultCode == 101 && data != null) {
            IslandDynamicReplyEntity reply = data.getParcelableExtra("DYNAMIC_DETAILS_ITEM_DATA");
            // The reply object is inserted exactly as AddReplyActivity built it.
            daoSession.getIslandDynamicReplyEntityDao().insert(reply);
            // The count is raised in memory and then written back with update, which saves the
            // whole item row.
            dynamicItem.setReplyCount(dynamicItem.getReplyCount() + 1);
            daoSession.getIslandDynamicItemDao().update(dynamicItem);
            // Reloads after the insert so the new reply is in the queried list.
            showReplies();
        }
    }
}
