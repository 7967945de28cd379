/*
 * Shows letters from the local store as swipeable cards, with a row of four indicators.
 * loadLetters reads all letters and adds every one to CardPagerAdapter when there are four or
 * fewer, hiding the unused indicators; otherwise it adds four distinct random letters. initData
 * calls it before the ViewPager gets the adapter and the ShadowTransformer. Page changes move the
 * highlighted indicator, and the title menu sets up a confirm dialog whose confirm opens
 * WriteActivity. A result with code 100 under request 100 deletes a letter by id and reloads.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.activity.viewPaveAinm.ShadowTransformer;
import com.example.wx100_119.adapters.CardPagerAdapter;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.LetterEntity;
import com.example.wx100_119.greendaodb.LetterEntityDao;
import com.shuiguo.weiyi.R;

import lib.letter.app.dialog.ConfirmDialog;
import lib.letter.app.listener.ConfirmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//信箱
public class LetterBoxActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ConfirmListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    public ViewPager viewPager;
    public CardPagerAdapter cardAdapter;
    public ShadowTransformer shadowTransformer;
    public ImageView menuIcon;
    public TextView titleView;
    //显示标签
    public LinearLayout indicatorLayout;

    public LetterEntityDao letterDao;
    /**
     * Full query result from the last load; the cards show at most four of these.
     */
    public List<LetterEntity> letters;

    @Override
    public void setListeners() {
        super.setListeners();
        menuIcon.setOnClickListener(this);
        // setOnPageChangeListener replaces any earlier listener rather than adding one.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        viewPager = findViewById(R.id.viewPager);

        menuIcon = findViewById(R.id.title_menu);
        titleView = findViewById(R.id.message_title);

        indicatorLayout = findViewById(R.id.letter_box_indicator);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        setListeners();
    }

    /**
     * Puts every indicator child back on the n drawable; onPageSelected then marks one with s.
     */
    public void resetIndicators() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setBackground(getDrawable(R.drawable.n));
        }
    }

    @Override
    public void initData() {
        super.initData();
        menuIcon.setImageResource(R.drawable.edit);
        menuIcon.setVisibility(View.VISIBLE);
        titleView.setText("信箱");
        cardAdapter = new CardPagerAdapter(this);
        loadLetters();
        shadowTransformer = new ShadowTransformer<>(viewPager, cardAdapter);
        viewPager.setAdapter(cardAdapter);
        viewPager.setPageTransformer(false, shadowTransformer);
        // With at most four cards, a limit of 3 pages on each side keeps every card page alive
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    //加载信息
    public final void loadLetters() {
        // Clearing first makes a reload replace the cards instead of appending to them;
        // handleDeleteResult relies on this when it calls this method again.
        cardAdapter.clearEntities();
        ArrayList<Integer> positions = new ArrayList<>();
        letterDao = DataManager.getINSTANCE().getDaoSession().getLetterEntityDao();
        letters = letterDao.queryBuilder().list();
        showEmptyDialog();
        if (letters.size() == 0) {
            return;
        }
        Random random = new Random();
        // Four cards at most, matching the four indicator children; for example, 2 letters give
        // cards 0 and 1 and hide indicators 2 and 3.
        if (letters.size() <= 4) {
            for (int i = 0; i < letters.size(); i++) {
                cardAdapter.addEntity(letters.get(i));
            }
            //显示一部分标签
            for (int i = letters.size(); i < 4; i++) {
                indicatorLayout.getChildAt(i).setVisibility(View.GONE);
            }

        }

        if (letters.size() > 4) {
            for (int i = 0; i < 4; i++) {
                // Random draws; on a repeat, i is decremented so the same slot is retried. With
                // more than four letters, four distinct indexes exist, so the loop can finish. For
                // example, draws 3, 7, 3, 1, 5 give cards 3, 7, 1 and 5.
                int index = random.nextInt(letters.size());
                if (containsIndex(positions, index)) {
                    i--;
                } else {
                    positions.add(index);
                    cardAdapter.addEntity(letters.get(index));
                }
            }
        }
        cardAdapter.notifyDataSetChanged();
    }

    //判断存不存在
    public final boolean containsIndex(ArrayList<Integer> positions, int index) {
        // Linear scan; comparing the Integer with the int unboxes it, so values compare by number,
        // not by reference.
        for (Integer integer : positions) {
            if (integer == index) {
                return true;
            }
        }
        return false;

    }

    //显示空提示框
    public final void showEmptyDialog() {
        // Sets up a tip dialog only when there are no letters; its confirm finishes this screen
        // and its cancel does nothing.
        if (letters.size() == 0) {
            ConfirmDialog tipDialog = new ConfirmDialog(this, 0);
            tipDialog.setTitleText("提示");
            tipDialog.setMessageText("当前没有信");
            tipDialog.setConfirmListener(new ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Both the request code and the result code must be 100 before the returned data
                // is read.
                if (resultCode == 100) {
                    //结果码为删除成功
                    if (data != null) {
                        handleDeleteResult(data);
                    }
                }
                break;
        }
    }

    //删除写信数据
    public final void handleDeleteResult(Intent intent) {
        //删除写信
        long id = intent.getLongExtra("DELETE_LETTER_ID", 0);
        // The id defaults to 0 when the extra is absent, so 0 is treated as a failed deletion and
        // nothing is removed.
        if (id == 0) {
            //删除失败
            Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //删除成功
            letterDao.deleteByKey(id);

            // After the delete by primary key, the cards are rebuilt from a fresh query.
            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            loadLetters();
            showEmptyDialog();
            cardAdapter.notifyDataSetChanged();
        }

    }

    //重写开关方法
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Relies on shadowTransformer, which exists only after initData has run.
        shadowTransformer.setChecked(isChecked);
    }


    @Override
    public void onConfirm() {
        // Reached from the title-menu dialog, which registers this activity as its listener.
        startActivity(new Intent(context, WriteActivity.class));
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onPageSelected(int position) {
        resetIndicators();
        // The page position is used directly as the indicator child index, so page 2 highlights
        // the third indicator.
        indicatorLayout.getChildAt(position).setBackground(getDrawable(R.drawable.s));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_menu:
                ConfirmDialog tipDialog = new ConfirmDialog(context, 0);
                tipDialog.setTitleText("温馨提示");
                tipDialog.setMessageText("用心交流才会收到回应，给陌生的朋友写信，每天只有一次机会哦");
                // Passing this activity as the listener routes confirm to onConfirm, which opens
                // WriteActivity.
                tipDialog.setConfirmListener(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_box;
    }

}
