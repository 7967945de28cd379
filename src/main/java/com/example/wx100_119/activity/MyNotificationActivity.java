/*
 * Shows the YardDynamicData table in a RecyclerView and keeps it in step with the database.
 * initData builds the adapter and attaches it to the list before calling showNotices, which needs
 * both. Every change is written to the database and followed by showNotices re-querying all rows.
 * That holds for a single row deleted through the adapter's callback and for the whole table being
 * cleared.
 */
package com.example.wx100_119.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.adapters.YardDynamicAdapter;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.YardDynamicData;
import com.example.wx100_119.greendaodb.YardDynamicDataDao;
import com.shuiguo.weiyi.R;

import java.util.List;

/**
 * Notification list, newest first, with a "clear" title button that deletes every notice.
 */
public class MyNotificationActivity extends BaseActivity implements View.OnClickListener {
    public TextView clearMenu;
    public RecyclerView notificationList;
    public YardDynamicAdapter adapter;
    public YardDynamicDataDao dynamicDataDao;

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
        dynamicDataDao = DataManager.getINSTANCE().getDaoSession().getYardDynamicDataDao();
        adapter = new YardDynamicAdapter(this);
        // The adapter hands back a row key; the row is deleted by that key and the list rebuilt
        // from a fresh query rather than patched in place.
        adapter.setOnDeleteListener(id -> {
            dynamicDataDao.deleteByKey(id);
            showNotices();
        });
        notificationList = findViewById(R.id.notification_list);
        notificationList.setLayoutManager(new LinearLayoutManager(this));
        notificationList.setAdapter(adapter);
        showNotices();
    }

    /** Lists the stored notices, newest first; 暂无通知 shows only when there are none. */
    public void showNotices() {
        // Sorted descending on YardDynamicTime, so larger time values come first.
        List<YardDynamicData> notices = dynamicDataDao.queryBuilder().orderDesc(YardDynamicDataDao.Properties.YardDynamicTime).list();
        adapter.setData(notices);
        adapter.notifyDataSetChanged();
        // Toggled on every refresh, so the empty label hides again once notices exist.
        findViewById(R.id.notification_empty).setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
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
                // Deletes every row at once, with no confirmation step.
                dynamicDataDao.deleteAll();
                showNotices();
                break;
        }
    }
}
