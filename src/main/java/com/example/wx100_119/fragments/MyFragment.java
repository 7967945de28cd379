/*
 * Shows the signed-in user's profile held in AppState: nickname, signature, an avatar loaded with
 * Glide, and a VIP status line. refreshUserInfo runs from initData and again on every onStart, so
 * changes made on other screens appear when the user returns; onResume rewrites only the VIP line.
 * Clicks on the settings, notification, edit and VIP views all reach onClick, which opens the
 * matching activity or ARouter route. The VIP block is hidden when the app switch reports no VIP
 * entrance.
 */
package com.example.wx100_119.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.example.wx100_119.activity.MyNotificationActivity;
import com.example.wx100_119.activity.SettingsActivity;
import com.example.wx100_119.base.BaseFragment;
import com.shuiguo.weiyi.R;

import app.common.AppState;
import editinfo.util.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

public class MyFragment extends BaseFragment {
    public TextView userNameTv, userDescTv,vipTv;
    public ImageView userIcon;
    /**
     * A copy of AppState's user, read again on each refreshUserInfo call.
     */
    public UserVo userVo;
    //会员模块布局，可以通过开关设置隐藏和展示
    public View vipLayout;

    @Override
    public void initData(@Nullable View rootView) {
        super.initData(rootView);
        refreshUserInfo();

    }

    @Override
    public void initListeners(@Nullable View rootView) {
        super.initListeners(rootView);
        // initViews sets the setting and notification listeners and these two are set here, so all
        // four views reach onClick.
        vipTv.setOnClickListener(this);
        rootView.findViewById(R.id.edit).setOnClickListener(this);
    }
    @Override
    public void initViews(@Nullable View rootView) {
        super.initViews(rootView);
        ((TextView)rootView.findViewById(R.id.message_title)).setText("我的");
        rootView.findViewById(R.id.img_back).setVisibility(View.GONE);
        userNameTv = rootView.findViewById(R.id.user_name);
        userDescTv = rootView.findViewById(R.id.user_desc);
        userIcon = rootView.findViewById(R.id.user_icon);
        vipTv = rootView.findViewById(R.id.vip_tv);
        vipLayout = rootView.findViewById(R.id.rl_vip);
        rootView.findViewById(R.id.setting).setOnClickListener(this);
        rootView.findViewById(R.id.notification).setOnClickListener(this);
        // The switch is read once, when the views are set up; a later change neither shows nor
        // hides the block.
        if (!AppState.getAppData().getSwitchVo().isHasVipEntrance())
        {
            vipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * 加载用户数据
     */
    public final void refreshUserInfo()
    {
        // The user is read from AppState each time. It must be non-null, and the views from
        // initViews must already exist.
        userVo = AppState.getAppData().getUserVo();
        userNameTv.setText(userVo.getNick());
        // userDescTv is never hidden here, so once shown it stays visible.
        if (null != userVo.getSign() && !TextUtils.isEmpty(userVo.getSign()))
        {
            userDescTv.setVisibility(View.VISIBLE);
            userDescTv.setText(userVo.getSign());
        }
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
                .load(userVo.getFace())
                .into(userIcon);
        //格式化成期限
        vipTv.setText(AppState.getAppData().getUserVo().getVip() == 0 ? "未开通" : DateUtils.formatTime(AppState.getAppData().getUserVo().getVipEndTime(),"yyyy-MM-dd") + "到期");
    }

    @Override
    public void onClick(View v) {
        // BaseFragment's onClick runs first, then the view id chooses the screen to open.
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.setting:
                startActivity(new Intent(context, SettingsActivity.class));
                break;
            case R.id.notification:
                startActivity(new Intent(context, MyNotificationActivity.class));
                break;
            case R.id.edit:
                //跳转用户基本信息界面
                ARouter.getInstance().build("/app/userinfo").navigation();
                break;
            case R.id.vip_tv:
                //跳到vip中心
                ARouter.getInstance().build("/vip/vip").navigation(context);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Same text as in refreshUserInfo: a vip value of 0 gives the fixed not-opened label, and
        // any other value gives the VIP end time as yyyy-MM-dd followed by an expiry suffix.
        vipTv.setText(AppState.getAppData().getUserVo().getVip() == 0 ? "未开通" : DateUtils.formatTime(AppState.getAppData().getUserVo().getVipEndTime(),"yyyy-MM-dd") + "到期");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so changes made on the edit or VIP screens show on return.
        refreshUserInfo();
    }

}
