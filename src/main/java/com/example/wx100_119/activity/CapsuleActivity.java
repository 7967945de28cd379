/*
 * Lets the user pick a future date and time for a capsule before writing it. The picker's choice
 * is formatted to text with DateUtil, parsed back and compared with the current time. A past time
 * only shows a toast; otherwise a TipDialog is prepared with this activity as its listener.
 * confirm() opens WriteActivity with letter type 2 and the chosen date text for request code 100,
 * cancel() closes the dialog, and the other button opens MyCapsuleActivity.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.shuiguo.weiyi.R;

import app.ui.kit.dialog.TipDialog;
import app.ui.kit.listener.OnTipDialogListener;
import app.shared.core.util.DateUtil;

public class CapsuleActivity extends BaseActivity implements OnTipDialogListener, View.OnClickListener {
    public Button selectDateButton;
    public TextView existView;

    public TipDialog tipDialog;
    public String selectedDate;

    @Override
    public void setListeners() {
        super.setListeners();
        selectDateButton.setOnClickListener(this);
        existView.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        selectDateButton = findViewById(R.id.capsule_select_date);
        existView = findViewById(R.id.capsule_exist);
    }

    public final void showDatePicker() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context,
                (date, v) -> {//选中事件回调
                    selectedDate = DateUtil.format(date.getTime());
                    // The check uses the value parsed back from the text, so it judges exactly the
                    // time that will be passed on, not the raw picker value.
                    long time = DateUtil.parse(selectedDate);
                    if (time < System.currentTimeMillis()) {
                        Toast.makeText(context, "选择的时间必须大于当前时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tipDialog = new TipDialog(context, 1);
                    tipDialog.setTitleText("提示");
                    tipDialog.setMessageText("设定时间为：" + selectedDate);
                    tipDialog.setOnButtonListener(this);
                }
        );
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, true});// 默认全部显示
        timePickerBuilder.setCancelText("取消");//取消按钮文字
        timePickerBuilder.setSubmitText("确定");//确认按钮文字
        timePickerBuilder.setSubmitColor(R.color.appColor);
        timePickerBuilder.build().show();
    }

    @Override
    public void cancel() {
        // tipDialog exists only after a valid pick, so this callback relies on the dialog having
        // been made.
        tipDialog.close();
    }

    @Override
    public void confirm() {
        Intent newCapsuleIntent = new Intent(context, WriteActivity.class);
        newCapsuleIntent.putExtra(WriteActivity.EXTRA_LETTER_TYPE, 2);
        // selectedDate holds the last pick, including one rejected as past, because it is set
        // before the time check.
        if (!TextUtils.isEmpty(selectedDate)) {
            newCapsuleIntent.putExtra("CAPSULE_DATE", selectedDate);
        }
        // No onActivityResult is defined here, so this class never reads result code 100.
        startActivityForResult(newCapsuleIntent, 100);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.capsule_exist:
                startActivity(new Intent(context, MyCapsuleActivity.class));
                break;
            case R.id.capsule_select_date:
                showDatePicker();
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

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capsule;
    }
}
