/*
 * Pages through stored time capsules in a ViewPager and deletes them. A delete comes either from
 * the "删除" title button or from a detail screen that returns a delete result. initData loads every
 * CapsuleEntity; with none it shows the empty label and hides the pager, otherwise it builds the
 * adapter. After each delete the table is re-queried and the adapter refilled, so the list shown
 * follows the database.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.adapters.MyCapsuleAdapter;
import com.example.wx100_119.data.CapsuleEntity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.greendaodb.CapsuleEntityDao;
import com.shuiguo.weiyi.R;

import java.util.List;

/**
 *  描述：时间胶囊
 */

public class MyCapsuleActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager capsuleViewPager;
    /**
     * Replaced by a fresh query after each delete; the clear() before it empties the old list
     * object, the one last passed to setData.
     */
    public List<CapsuleEntity> capsules;
    public MyCapsuleAdapter capsuleAdapter;

    public TextView notCapsuleTv;
    public TextView deleteMenu;

    public CapsuleEntityDao capsuleDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_capsule;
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
        capsuleViewPager = findViewById(R.id.viewpager);
        notCapsuleTv = findViewById(R.id.not_capsule);

        TextView messageTitleTv = findViewById(R.id.message_title);
        messageTitleTv.setText("时间胶囊");

        deleteMenu = findViewById(R.id.title_menu2);
        deleteMenu.setVisibility(View.VISIBLE);
        deleteMenu.setTextColor(Color.WHITE);
        deleteMenu.setText("删除");
    }

    @Override
    public void initData() {
        super.initData();
        capsuleDao = DataManager.getINSTANCE().getDaoSession().getCapsuleEntityDao();
        capsules = capsuleDao.queryBuilder().list();
        if (capsules.size() == 0) {
            notCapsuleTv.setVisibility(View.VISIBLE);
            capsuleViewPager.setVisibility(View.GONE);
        } else {
            capsuleAdapter = new MyCapsuleAdapter(this);
            capsuleAdapter.setData(capsules);
            capsuleViewPager.setAdapter(capsuleAdapter);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        deleteMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_menu2) {
            // 没有胶囊时不会创建适配器
            if (capsuleAdapter == null) {
                return;
            }
            // The id of the page on screen is looked up first; then that page leaves the adapter
            // and its row leaves the database.
            int position = capsuleViewPager.getCurrentItem();
            long id = capsuleAdapter.getCapsuleId(position);
            capsuleAdapter.removeItem(position);
            capsuleDao.deleteByKey(id);
            capsules.clear();
            capsules = capsuleDao.queryBuilder().list();
            if (capsules.size() == 0) {
                // finish() only queues the close, so the lines below still run and refill the
                // adapter with the empty list before the toast.
                finish();
            }
            capsuleAdapter.setData(capsules);
            capsuleAdapter.notifyDataSetChanged();

            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects result code 100 with DELETE_LETTER_ID, as LetterContentActivity sets after a
        // confirmed delete; an absent extra reads as 0 and is ignored.
        if (requestCode == 100 && resultCode == 100) {
            if (data == null) return;
            long letterId = data.getLongExtra("DELETE_LETTER_ID", 0);
            if (letterId == 0) {
                return;
            }
            Toast.makeText(context, "胶囊删除成功", Toast.LENGTH_SHORT).show();
            capsuleDao.deleteByKey(letterId);
            capsules.clear();
            capsules = capsuleDao.queryBuilder().list();
            if (capsules.size() == 0) {
                // Unlike the title-button path, the screen stays open here and switches to the
                // empty label.
                notCapsuleTv.setVisibility(View.VISIBLE);
                capsuleViewPager.setVisibility(View.GONE);
            } else {
                capsuleAdapter.setData(capsules);
                capsuleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The normal back handling finishes this screen, then HomeActivity is started explicitly.
        super.onBackPressed();
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);
    }
}
