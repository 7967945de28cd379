/*
 * Shows a read-only detail screen for one island. onCreate wires the views first, then initData
 * reads the parcelable island passed under the ISLAND_ITEM_DETAILS_DATA extra and fills the name,
 * description and member count views. IslandItemDetails starts this screen with that extra when
 * its island header is tapped.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.IslandEntity;
import com.shuiguo.weiyi.R;

//岛屿详情
public class IslandDetailsActivity extends BaseActivity {
    public TextView islandTitleView;
    public TextView islandDescView;
    public TextView islandPersonCountView;
    public IslandEntity islandEntity;

    @Override
    public void setListeners() {
        super.setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Reuses the shared title bar view and relabels it; the icon view and chooser button
        // looked up below are not stored in fields.
        TextView title = findViewById(R.id.message_title);
        title.setText("岛屿详情");
        ImageView iconView = findViewById(R.id.create_island_icon);
        Button iconChose = findViewById(R.id.create_island_chose_icon);
        islandTitleView = findViewById(R.id.island_name);
        islandPersonCountView = findViewById(R.id.island_person_count);
        islandDescView = findViewById(R.id.island_desc);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initData, because initData writes into the text view fields
        // that initViews assigns.
        initViews();
        initData();
        setListeners();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        islandEntity = intent.getParcelableExtra("ISLAND_ITEM_DETAILS_DATA");
        islandTitleView.setText(islandEntity.getIslandTitle());
        islandDescView.setText(islandEntity.getIslandDesc());
        // Concatenating with an empty string turns the count into a String, so it is shown as
        // plain text.
        islandPersonCountView.setText("" + islandEntity.getIslandPersonCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_island_details;
    }
}
