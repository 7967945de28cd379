/*
 * Checks the name and description, lets the user cycle through three icons, and on save inserts
 * one IslandEntity row through the shared DAO session. It then sets a preference flag, returns
 * result 110 and closes. onCreate runs initViews before setListeners because initViews fills the
 * edit and image fields that onClick reads. iconIndex drives both the preview image and the icon
 * value written to the row.
 */
package com.example.wx100_119.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.IslandEntity;
import com.shuiguo.weiyi.R;

import app.base.core.util.PrefUtil;

/**
 * Creates the user's own island (type 0) with a name, a description and one of the island icons;
 * IslandFragment starts it for request 110 and reloads on result 110.
 */
public class CreateIslandActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each position here is a value iconIndex can hold, but the row stores the drawable resource
     * id itself, not the index.
     */
    public static final int[] ICONS = {R.drawable.island_icon_1, R.drawable.island_icon_2, R.drawable.island_icon_3};
    public EditText nameEdit;
    public EditText descEdit;
    public ImageView iconView;
    /**
     * Starts at 0 by default, so the first icon is shown first. The modulo in onClick keeps it
     * within 0 to ICONS.length - 1.
     */
    public int iconIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_island;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.message_title)).setText("创建岛屿");
        nameEdit = findViewById(R.id.island_name);
        descEdit = findViewById(R.id.island_desc);
        iconView = findViewById(R.id.create_island_icon);
        // On a fresh screen this shows ICONS[0].
        iconView.setImageResource(ICONS[iconIndex]);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.create_island_chose_icon).setOnClickListener(this);
        findViewById(R.id.create_island_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.create_island_chose_icon) {
            // With three icons, index 2 becomes (2 + 1) % 3 = 0, which wraps back to the first
            // icon.
            iconIndex = (iconIndex + 1) % ICONS.length;
            iconView.setImageResource(ICONS[iconIndex]);
            return;
        }
        // Any click that is not the icon chooser is treated as save, since only those two views
        // get this listener.
        String name = nameEdit.getText().toString().trim();
        String desc = descEdit.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces reaches hasEmpty as an empty
        // string.
        if (hasEmpty(name, desc)) {
            showMessage("请填写岛屿名称和描述");
            return;
        }
        // The icon column receives ICONS[iconIndex], and the creation time is the current
        // wall-clock time in milliseconds.
        DataManager.getINSTANCE().getDaoSession().getIslandEntityDao().insert(new IslandEntity(null, 0, 0,
                ICONS[iconIndex], null, name, desc, 1, System.currentTimeMillis()));
        // Set only after the insert, so a save rejected by the check above leaves the
        // CREATE_ISLAND flag unchanged.
        PrefUtil.putBoolean(context, "CREATE_ISLAND", true);
        // The result must be set before finish so the caller receives it.
        setResult(110);
        finish();
    }
}
