/*
 * Shows all tree hole entries as cards in a ViewPager and the user's own entries as a row of
 * indicator views that open a details screen. Data comes from a greenDAO session. Two worker
 * threads query the tables and post message 100 (all entries) or 99 (own entries) to handler,
 * which updates the views on the UI thread. The list fields holeEntities and myTreeHoles are
 * written by those threads and then read by handler and onClick. Results from the create screen
 * (request 101) and the details screen (request 102) trigger the matching reload.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.activity.viewPaveAinm.ShadowTransformer;
import com.example.wx100_119.adapters.TreeHoleCardPagerAdapter;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.MyTreeHoleEntity;
import com.example.wx100_119.data.TreeHoleEntity;
import com.example.wx100_119.greendaodb.TreeHoleEntityDao;
import com.shuiguo.weiyi.R;

import app.common.LogUtils;
import app.shared.core.db.DaoSession;

import java.util.List;

public class TreeHoleActivity extends BaseActivity implements View.OnClickListener {

    public Button createBtn;
    public ViewPager viewPager;
    public DaoSession daoSession;
    public TreeHoleEntityDao entityDao;
    public List<TreeHoleEntity> holeEntities;
    public List<MyTreeHoleEntity> myTreeHoles;
    public TreeHoleCardPagerAdapter adapter;
    public ShadowTransformer shadowTransformer;
    public LinearLayout indicatorLayout;
    public LinearLayout indicatorTextLayout;

    /**
     * Created as a field initializer on the UI thread, so the messages posted by the worker
     * threads are handled there.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // 99: own tree holes loaded, refresh the indicators
                case 99:
                    // With no own entries, only indicator 0 is reset again; loadMyTreeHoles
                    // already reset every indicator before the query started.
                    if ((myTreeHoles == null || myTreeHoles.size() <= 0) && (indicatorLayout.getChildCount() > 0)) {
                        indicatorTextLayout.getChildAt(0).setVisibility(View.INVISIBLE);
                        indicatorLayout.getChildAt(0).setOnClickListener(null);
                        indicatorLayout.getChildAt(0).setClickable(false);
                        indicatorLayout.getChildAt(0).setBackgroundResource(R.drawable.tree_hole_indicator_n);
                    } else {
                        // Own entry i maps to child i of both indicator layouts, so the layouts
                        // need at least as many children as there are entries. The create button
                        // stops adding at five.
                        for (int i=0;i<myTreeHoles.size();i++){
                            indicatorTextLayout.getChildAt(i).setVisibility(View.VISIBLE);
                            indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.tree_hole_indicator_s);
                            // A copy of the loop index is used because the listener needs a
                            // variable that does not change.
                            int index = i;
                            indicatorLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, TreeHoleDetailsActivity.class);
                                    // The details screen gets the entry with type 1 under request
                                    // 102, and a 102 result reloads the own entries.
                                    intent.putExtra("TREE_HOLE_DATA", (Parcelable) myTreeHoles.get(index));
                                    intent.putExtra("TREE_HOLE_TYPE",1);
                                    startActivityForResult(intent,102);
                                }
                            });
                        }
                    }
                    break;

                // 100: all tree holes loaded, refresh the pager
                case 100:
                    // The pager content is rebuilt from scratch from the latest query result
                    // rather than merged.
                    adapter.clearEntities();
                    for (TreeHoleEntity entity: holeEntities) {
                        adapter.addEntity(entity);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_treehole;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        TextView title = findViewById(R.id.message_title);
        title.setText("树洞");
        createBtn = findViewById(R.id.tree_hole_create_btn);
        viewPager = findViewById(R.id.tree_hole_msg);
        indicatorTextLayout = findViewById(R.id.tree_hole_indicate_text);
        indicatorLayout = findViewById(R.id.tree_hole_indicate_ll);
    }

    @Override
    public void initListener() {
        super.initListener();
        createBtn.setOnClickListener(this);
    }


    @Override
    public void loadData() {
        super.loadData();
        daoSession = DataManager.getINSTANCE().getDaoSession();
        entityDao = daoSession.getTreeHoleEntityDao();
        adapter = new TreeHoleCardPagerAdapter(this);
        shadowTransformer = new ShadowTransformer(viewPager, adapter);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false, shadowTransformer);
        // Keeps up to three pages on each side of the current one alive, so the shadow transformer
        // can scale neighbouring cards.
        viewPager.setOffscreenPageLimit(3);
        // The two loads run in separate threads, so messages 100 and 99 may arrive in either
        // order.
        loadHoleEntities();
        loadMyTreeHoles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager is hidden when entityDao.queryBuilder().list() comes back empty.
        if (entityDao.queryBuilder().list().size() == 0) {
            // The query runs synchronously on the UI thread at each resume, including the first
            // one right after onCreate, while the background load may still be running.
            viewPager.setVisibility(View.GONE);
        }
    }

    public final void loadMyTreeHoles() {
        // Every indicator is reset to the unselected, unclickable state before the query, so stale
        // click targets do not outlive a deletion.
        for (int i=0;i<indicatorLayout.getChildCount();i++) {
            indicatorTextLayout.getChildAt(i).setVisibility(View.INVISIBLE);
            indicatorLayout.getChildAt(i).setOnClickListener(null);
            indicatorLayout.getChildAt(i).setClickable(false);
            indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.tree_hole_indicator_n);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread, and the result is handed over only through this field
                // and message 99.
                myTreeHoles = daoSession.getMyTreeHoleEntityDao().queryBuilder().list();
                handler.sendEmptyMessage(99);
            }
        }).start();
    }

    public final void loadHoleEntities() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (holeEntities != null) {
                    // Empties the previous list object before the field is replaced with a fresh
                    // query result.
                    holeEntities.clear();
                }
                holeEntities = entityDao.queryBuilder().list();
                if (holeEntities == null || holeEntities.size() == 0) {
                    // With no rows, no message is posted, so the adapter keeps whatever it last
                    // showed.
                    return;
                }
                handler.sendEmptyMessage(100);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tree_hole_create_btn:
                // A user may own at most five tree holes; the list is null until it has loaded.
                if (myTreeHoles != null && myTreeHoles.size() >= 5) {
                    showToast("最多只能创建5个树洞");
                    return;
                }
                // Request code 101 ties the create screen's result to the handling in
                // onActivityResult.
                startActivityForResult(new Intent(context, CreateTreeHoleActivity.class),101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes pair up as follows. The create screen (101) returning 101 reloads the pager, and
        // returning 102 reports a creation. The details screen (102) returning 102 reloads the own
        // entries.
        if (resultCode == 101 && requestCode == 101) {
            // 删除成功，重新加载
            LogUtils.logDebug("删除成功，重新加载数据");
            loadHoleEntities();
        }
        if (resultCode == 102 && requestCode == 102) {
            LogUtils.logDebug("删除自己的树洞成功");
            loadMyTreeHoles();
        }

        if (requestCode == 101&&resultCode==102) {
            Toast.makeText(context, "创建成功", Toast.LENGTH_SHORT).show();
            // Only the own entries reload after a creation, so the pager keeps its current cards.
            loadMyTreeHoles();
        }
    }
}
