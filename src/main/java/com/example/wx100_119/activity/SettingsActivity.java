/*
 * Builds the settings screen, which shows the app version, opens the user agreement and privacy
 * articles and the feedback screen, logs out, cancels the account and shows a complaint dialog.
 * onCreate calls initView, loadData and initListener in that order, because loadData writes into a
 * view found by initView and initListener attaches to fields set there. Every click from the six
 * listened views goes through one onClick switch. Account cancellation is requested through
 * SettingsPresenter, which reports back through the SettingsView callbacks implemented here.
 */
package com.example.wx100_119.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.module_login_register.activity.LoginActivity;
import com.example.wx100_119.dialog.CancellationDlg;
import com.example.wx100_119.dialog.ComplaintDlg;
import com.shuiguo.weiyi.R;

import shared.base.common.manager.AppManager;
import shared.base.common.mvp.settings.SettingsPresenter;
import shared.base.common.mvp.settings.SettingsView;
import app.common.AppExit;
import app.common.AppState;
import app.common.VersionUtils;

public class SettingsActivity extends BaseActivity implements SettingsView, View.OnClickListener {


    public TextView versionNameTv;
    public TextView exitLoginTv;
    /**
     * Created in initView with this activity as its view, so its results arrive as
     * onCancellationSuccess or onCancellationFailed.
     */
    public SettingsPresenter presenter;


    public RelativeLayout userAgreementLayout;
    public RelativeLayout privacyPolicyLayout;
    public RelativeLayout feedbackLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: loadData would hit a null versionNameTv if initView had not run
        // first.
        initView();
        loadData();
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        presenter = new SettingsPresenter(this);
        TextView tvMessageTitle = findViewById(R.id.message_title);
        tvMessageTitle.setText("设置");
        versionNameTv = findViewById(R.id.my_version_name);
        // The back image is only made visible here, and no click listener is attached to it in
        // this class.
        View finish = findViewById(R.id.img_back);
        finish.setVisibility(View.VISIBLE);
        exitLoginTv = findViewById(R.id.exit_login);
        userAgreementLayout = findViewById(R.id.user_agreement);
        privacyPolicyLayout = findViewById(R.id.privacy_policy);
        feedbackLayout = findViewById(R.id.feedback);

    }

    @Override
    public void initListener() {
        exitLoginTv.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        // These two rows are not kept in fields and are looked up directly.
        findViewById(R.id.exit_logout).setOnClickListener(this);
        // The method reference calls the same onClick as passing this.
        findViewById(R.id.setting_complaints).setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        String versionStr = VersionUtils.getVersionName(BaseApplication.getContext());
        versionNameTv.setText(versionStr);
    }


    @Override
    public void onCancellationSuccess() {
        // On success the activity opens the login route, replaces the stored login response with
        // an empty one, clears AppManager and finishes every activity except LoginActivity, then
        // shows a toast. This is the same sequence as the logout branch below.
        ARouter.getInstance().build("/login_register/login").navigation();
        AppState.setLoginResponse(new LoginResponse());
        AppManager.getInstance().clear();
        AppExit.finishAllExcept(LoginActivity.class);
        showToast("注销成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_agreement:
                // Both rows open the same article route, and only the type extra differs: 0 here
                // and 1 for the privacy policy.
                ARouter.getInstance().build("/login_register/article").withInt("type",0).navigation();
                break;
            case R.id.privacy_policy:
                ARouter.getInstance().build("/login_register/article").withInt("type",1).navigation();
                break;
            // Logout is done locally with no presenter call. Only account cancellation goes to the
            // server through the presenter.
            case R.id.exit_login:
                ARouter.getInstance().build("/login_register/login").navigation();
                AppState.setLoginResponse(new LoginResponse());
                AppManager.getInstance().clear();
                AppExit.finishAllExcept(LoginActivity.class);
                break;
            case R.id.feedback: {
                // context is inherited from BaseActivity.
                Intent intent = new Intent(context, FeedBackActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.exit_logout:
                // The presenter request is sent only when the user confirms the dialog, and
                // dismissing it does nothing.
                CancellationDlg dlg = new CancellationDlg(SettingsActivity.this,new CancellationDlg.ConfirmListener(){


                    @Override
                    public void onConfirm() {
                        presenter.requestCancellation();
                    }
                });
                dlg.show();

                break;
            case R.id.setting_complaints:
                // The complaint title and body are read from the config inside the currently
                // stored login response.
                ComplaintDlg complaintDlg = new ComplaintDlg(context, AppState.getLoginResponse().getConfigVo().getComplaintTitle(), AppState.getLoginResponse().getConfigVo().getComplaintContent(),
                        new ComplaintDlg.ComplaintListener() {
                            @Override
                            public void onConfirm(String text) {
                                // The text handed back by the dialog is copied to the system
                                // clipboard as plain text under the label "wechat".
                                ClipboardManager cm=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData=ClipData.newPlainText("wechat",text);
                                //将ClipData内容放到系统剪贴板里
                                cm.setPrimaryClip(mClipData);
                                showToast("复制成功");
                            }

                        });
                complaintDlg.show();
                break;
        }
    }

    @Override
    public void onCancellationFailed(String message) {
    }
}
