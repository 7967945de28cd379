/*
 * Reads a title and content, rejects the save when either is blank after trimming, and otherwise
 * inserts one MyTreeHoleEntity through the DAO session. It then returns result 102 and closes.
 * initViews must run before any click, because onClick reads the two edit fields that it assigns.
 */
package com.example.wx100_119.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.MyTreeHoleEntity;
import com.shuiguo.weiyi.R;

/**
 * Creates one of the user's own tree holes; TreeHoleActivity starts it for request 101 and takes
 * result 102 as created.
 */
public class CreateTreeHoleActivity extends BaseActivity implements View.OnClickListener {
    public EditText titleEdit;
    public EditText contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_tree_hole;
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
        ((TextView) findViewById(R.id.message_title)).setText("创建树洞");
        titleEdit = findViewById(R.id.create_tree_hole_title);
        contentEdit = findViewById(R.id.create_tree_hole_content);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Only the commit button gets this listener, so onClick can skip checking the view id.
        findViewById(R.id.create_tree_hole_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        // Trimming happens first, so whitespace-only input counts as empty here.
        if (hasEmpty(title, content)) {
            showMessage("标题和内容不能为空");
            return;
        }
        DataManager.getINSTANCE().getDaoSession().getMyTreeHoleEntityDao()
                .insert(new MyTreeHoleEntity(null, title, content));
        // Leaving with back skips this line, so the caller does not get 102 and sees nothing was
        // created.
        setResult(102);
        finish();
    }
}
