/*
 * Shows an envelope screen whose send button picks the next screen from an integer mode read from
 * the launching intent's WriteActivity.EXTRA_LETTER_TYPE extra. onCreate runs initView, initData
 * and initListener in that order, so sendBtn and context are set before the listener is attached.
 * In mode 2 the button stores the CapsuleEntity carried in the same intent and reopens that intent
 * aimed at MyCapsuleActivity. Every other mode goes to SuccessfulActivity, and both paths finish
 * this activity.
 */
package com.example.wx100_119.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.CapsuleEntity;
import com.example.wx100_119.data.DataManager;
import com.shuiguo.weiyi.R;

public class EnveloperActivity extends BaseActivity {

    public Button sendBtn;
    /**
     * Defaults to 0; only the value 2 changes what the send button does.
     */
    public int mode;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enveloper;
    }

    @Override
    public void initData() {
        Intent modeIntent = getIntent();
        if(modeIntent!=null){
            // A missing extra yields 0, which takes the SuccessfulActivity path.
            mode = modeIntent.getIntExtra(WriteActivity.EXTRA_LETTER_TYPE,0);
        }

    }

    @Override
    public void initView() {
        super.initView();
        context = this;
        sendBtn = findViewById(R.id.enveloper_send_btn);
    }

    @Override
    public void initListener()
    {
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode 2: the capsule passed in the intent is saved before opening the capsule list
                if(mode == 2){
                    Intent intent1 = getIntent();
                    if(intent1 == null)
                    {
                        return;
                    }
                    // The capsule is read from the extra keyed "CREATE_CAPSULE_SUCCEED", so the
                    // screen that started this activity in mode 2 must put it there.
                    CapsuleEntity entity =
                            (CapsuleEntity) intent1.getParcelableExtra("CREATE_CAPSULE_SUCCEED");
                    DataManager.getINSTANCE().getDaoSession().getCapsuleEntityDao().insert(entity);
                    // Only the target class of the incoming intent is changed, so all of its
                    // extras, the capsule included, are forwarded to MyCapsuleActivity.
                    intent1.setClass(context,MyCapsuleActivity.class);
                    startActivity(intent1);
                    finish();
                }else{
                    Intent intent = new Intent(context,SuccessfulActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();



    }


}
