/*
 * Shows one island, passed in under ISLAND_ITEM_DATA, with its header and a list of its posts read
 * from the DAO session. initData fills the header and then calls loadDynamicItems. That method
 * queries on a background thread and posts message 100 to the handler, so the adapter is updated
 * on the main thread. The title menu opens IssueDynamicActivity for a result with request code
 * 101; a result code of 1 carries a new post, which is inserted and triggers a reload. Tapping the
 * island header opens IslandDetailsActivity with the same entity.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.adapters.IslandDynamicItemAdapter;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.IslandDynamicItem;
import com.example.wx100_119.data.IslandEntity;
import com.example.wx100_119.view.FullyLinearLayoutManager;
import com.shuiguo.weiyi.R;

import app.common.LogUtils;
import app.shared.core.db.DaoSession;
import app.shared.core.util.DateUtil;

import java.util.List;

//岛屿详情
public class IslandItemDetails extends BaseActivity implements View.OnClickListener {
    public ImageView islandIcon;
    public TextView islandTitleView;
    public TextView islandDescView;
    public TextView personCountView;
    public TextView returnTimeView;
    public RelativeLayout myIsland;
    public IslandEntity islandEntity;

    //岛屿里面的动态
    public DaoSession daoSession;
    /**
     * Written by the loader thread and read by the handler; the handler reads it only after
     * message 100, which is sent after the assignment.
     */
    public List<IslandDynamicItem> dynamicItems;
    public RecyclerView dynamicList;
    public IslandDynamicItemAdapter dynamicAdapter;

    @Override
    public void setListeners() {
        super.setListeners();
        titleMenu.setOnClickListener(this);
        myIsland.setOnClickListener(this);
    }

    public ImageView titleMenu;

    @Override
    public void initViews() {
        super.initViews();
        TextView title = findViewById(R.id.message_title);
        titleMenu = findViewById(R.id.title_menu);
        titleMenu.setImageResource(R.drawable.edit);
        titleMenu.setVisibility(View.VISIBLE);

        myIsland = findViewById(R.id.my_island);
        islandIcon = findViewById(R.id.island_item_icon);
        islandTitleView = findViewById(R.id.island_title);
        islandDescView = findViewById(R.id.island_desc);
        personCountView = findViewById(R.id.island_person_count);
        returnTimeView = findViewById(R.id.return_time);
        //岛屿的动态内容
        dynamicList = findViewById(R.id.island_dynamic_vessel);
        dynamicAdapter = new IslandDynamicItemAdapter(IslandItemDetails.this);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        dynamicList.setLayoutManager(layoutManager);
        // The adapter is attached empty here; items arrive later through the handler.
        dynamicList.setAdapter(dynamicAdapter);
    }

    public final void loadDynamicItems() {
        //加载动态
        new Thread(() -> {
            // Filters by the island's id, so islandEntity must already be set; initData calls this
            // only after its null checks pass.
            dynamicItems = daoSession.getIslandDynamicItemDao().queryByIslandEntityId(islandEntity.getId());
            handler.sendEmptyMessage(100);
        }
        ).start();
    }

    /**
     * Created during construction with no Looper argument, so it uses the constructing thread's
     * looper. Message 100 is the only one it handles: it pushes the loaded list into the adapter,
     * logs each item and refreshes the list.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                dynamicAdapter.setItems(dynamicItems);
                for (IslandDynamicItem dynamicItem : dynamicItems) {
                    LogUtils.logDebug(dynamicItem.toString());
                }
                dynamicAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 matches the request code used when the title menu starts IssueDynamicActivity,
            // and result code 1 is what that activity sets on submit.
            case 101:
                if (resultCode == 1) {
                    //发动态成功
                    if (data != null) {
                        IslandDynamicItem islandDynamicItem = data.getParcelableExtra("ISSUE_DYNAMIC_SUCCEED");
                        // The publishing screen only returns the post; it is stored here, and then
                        // the whole list is re-queried so the view includes the insert.
                        daoSession.getIslandDynamicItemDao().insert(islandDynamicItem);
                        LogUtils.logDebug("发布成功");
                        loadDynamicItems();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes only the island id; IssueDynamicActivity closes itself if the id it reads is
            // negative.
            case R.id.title_menu:
                //发动态
                Intent intent = new Intent(context, IssueDynamicActivity.class);
                // 设置跳转时的值
                intent.putExtra("ISLAND_ITEM_DETAILS_ID", islandEntity.getId());
                //跳转到该Activity
                startActivityForResult(intent, 101);
                break;
            // Passes the whole parcelable entity under the key that IslandDetailsActivity reads.
            case R.id.my_island:
                //跳转到岛屿详情
                Intent intent1 = new Intent(context, IslandDetailsActivity.class);
                intent1.putExtra("ISLAND_ITEM_DETAILS_DATA", islandEntity);
                startActivity(intent1);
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
        // Fetched before the intent checks, so the session is set even when the screen returns
        // early without an island.
        daoSession = DataManager.getINSTANCE().getDaoSession();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        islandEntity = intent.getParcelableExtra("ISLAND_ITEM_DATA");
        if (islandEntity == null) {
            return;
        }
        // Type 0 keeps the layout's default icon; any other type uses the entity's own icon
        // resource as the background.
        if (islandEntity.getIslandType() != 0) {
            islandIcon.setBackgroundResource(islandEntity.getIconResId());
        }
        islandTitleView.setText(islandEntity.getIslandTitle());
        islandDescView.setText(islandEntity.getIslandDesc());
        personCountView.setText("岛民：" + islandEntity.getIslandPersonCount());

        long returnTime = islandEntity.getReturnTime();
        // The time-difference string is parsed and then integer-divided by 60, so "150" gives 2
        // and the remainder is dropped; a non-numeric string would make parseInt throw.
        int hour = Integer.parseInt(DateUtil.getTimeDifference(returnTime)) / 60;
        returnTimeView.setText(hour + "小时前|岛主回来过");
        loadDynamicItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_island_item_details;
    }
}
