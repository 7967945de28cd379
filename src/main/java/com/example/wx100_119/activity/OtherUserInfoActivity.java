/*
 * Profile page for another user, reached through the ARouter path /app/otherPersonInfo with a
 * UserVo in the "userVo" extra. onCreate sets the layout, injects that extra and binds views with
 * ButterKnife. It then closes with a toast if no user arrived. Otherwise initPage creates the
 * report presenter, fills the banner and profile fields, and hooks the app bar so the toolbar
 * turns opaque with dark icons once collapsed. Clicks open chat through ARouter or open a report
 * dialog whose choice goes to the presenter. The presenter answers through the ReportView
 * callbacks.
 */
package com.example.wx100_119.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.google.android.material.appbar.AppBarLayout;
import com.shuiguo.weiyi.R;
import com.youth.banner.Banner;
import com.yy.chat.dialog.GG_ReportDialog;

import editinfo.util.DateUtils;
import app.common.DisplayUtils;
import app.common.JsonUtils;
import app.common.LogUtils;
import app.core.base.mvp.report.ReportPresenter;
import app.core.base.mvp.report.ReportView;
import lib.chat.ui.banner.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/otherPersonInfo")
public class OtherUserInfoActivity extends BaseActivity implements ReportView {
    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.report_iv)
    public ImageView reportImg;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.sex_img)
    public ImageView sexImg;
    @BindView(R.id.sex_age_ll)
    public LinearLayout sexAgeLl;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.nick)
    public TextView nick;
    @BindView(R.id.constellation)
    public TextView constellation;
    @BindView(R.id.height)
    public TextView height;
    @BindView(R.id.area)
    public TextView area;
    @BindView(R.id.work)
    public TextView work;
    @BindView(R.id.school)
    public TextView school;
    @BindView(R.id.film)
    public TextView film;

    @BindView(R.id.chat_btn)
    public LinearLayout chat_btn;

    /**
     * Filled by ARouter.inject in onCreate from the intent extra of the same name.
     */
    @Autowired(name = "userVo")
    public UserVo userVo;

    /**
     * Created only in initPage, so it exists only when userVo was present; the report click uses
     * it.
     */
    public ReportPresenter reportPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the @BindView ids, and inject
        // must run before the userVo null check.
        setContentView(R.layout.activity_other_user_info);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
        if (userVo == null) {
            showToast("获取用户信息失败，请重试");
            finish();
            return;
        }
        initPage();

    }


    public final void initPage() {
        reportPresenter = new ReportPresenter(this);

        showUserInfo();
        initAppBarListener();

    }

    /**
     * 展示用户资料和轮播图
     */
    public final void showUserInfo() {
        if (null == userVo) return;
        //滚动轮播图
        if (userVo.getPhotoList() != null) {
            List<String> list = new ArrayList<>();
            list.add(userVo.getFace());
            // Raises the banner's dot indicator 34dp from the bottom, in pixels for setMargins.
            int dp = DisplayUtils.dp2px(this, 34);//设置圆点参数
            banner.setImageLoader(new BannerImageLoader());//设置图片加载器
            //------------图片为空的时候加载用户头像------------
            banner.setImages(userVo.getPhotoList().size() != 0 ? userVo.getPhotoList() : list);//设置图片集合
            // Auto-plays, advancing to the next image every 3000 ms.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.start();

            //设置指示器边距
            LinearLayout linearLayout = banner.findViewById(R.id.circleIndicator);
            // Adjusts the banner's own indicator container, found by id; the cast requires its
            // parent to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            lp.setMargins(0, 0, 0, dp);
            linearLayout.setLayoutParams(lp);
        }
        //个人信息
        nick.setText(userVo.getNick());

        // Sex 1 picks the boy icon and background; any other value, 0 included, picks the girl
        // ones.
        sexImg.setImageResource(userVo.getSex() == 1 ? R.drawable.sex_boy : R.drawable.sex_girl);
        sexAgeLl.setBackgroundResource(userVo.getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);

        // Appending "" makes a String; passing the int itself would call setText(int), which
        // treats it as a string resource id.
        age.setText(userVo.getAge() + "");
        // The star sign comes from the birth date.
        String date = DateUtils.formatDate(userVo.getBirth(), "yyyy-MM-dd");
        // getConstellation receives the birth date as yyyy-MM-dd text, and Html.fromHtml renders
        // any markup in the person_constellation resource.
        constellation.setText(Html.fromHtml(getResources().getString(R.string.person_constellation,
                DateUtils.getConstellation(date))));

        height.setText(Html.fromHtml(getResources().getString(R.string.person_height, userVo.getHeight())));
        // Province and city are joined with no separator before filling the person_area format
        // string.
        area.setText(Html.fromHtml(getResources().getString(R.string.person_area, userVo.getPro() + userVo.getCity())));
        work.setText("工作地：" + userVo.getWorkCity());
        school.setText("职业：" + userVo.getOccupation());
        film.setText("喜欢的电影：" + userVo.getFilm());
    }


    /**
     * 根据折叠状态切换标题栏背景
     */
    public final void initAppBarListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and grows more negative while collapsing,
                // down to minus the total scroll range.
                if (verticalOffset == 0) {
                    // 展开
                    backImg.setImageResource(R.drawable.back_white);
                    reportImg.setBackgroundResource(R.mipmap.mm_more);
                    // Alpha 00 makes the toolbar fully transparent so the banner shows through;
                    // the partly collapsed branch below uses the same look.
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    return;
                }
                // Fully collapsed once the offset reaches the total scroll range: dark icons on an
                // opaque white toolbar.
                if (Math.abs(verticalOffset) >= appbar.getTotalScrollRange()) {

                    // 收缩
                    backImg.setImageResource(R.drawable.ph_back);
                    reportImg.setBackgroundResource(R.drawable.ph_more);
                    toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    // 其餘操作
                    backImg.setImageResource(R.drawable.back_white);
                    reportImg.setBackgroundResource(R.mipmap.mm_more);
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
            }
        });
    }

    /**
     * Handles the back, report and chat views; ids not listed here never reach this method.
     */
    @OnClick({R.id.back, R.id.report, R.id.chat_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            //返回
            finish();
        } else if (view.getId() == R.id.chat_btn) {
            if (userVo != null) {
                LogUtils.logInfo("userVo:" + JsonUtils.toJson(userVo));
                // Opens the chat route with the user's id, nickname and IM id as extras; without
                // userVo only a toast appears.
                ARouter.getInstance().build("/chat/chat")
                        .withLong("toUserId", userVo.getUserId())
                        .withString("toUserName", userVo.getNick())
                        .withString("toUserImId", userVo.getImId())
                        .navigation();
            } else {
                showToast("无用户信息无法跳转聊天");
                return;
            }
        } else if (view.getId() == R.id.report) {
            //举报
            new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
                @Override
                public void onReport(SelectModel info) {
                    // Sends the user's id with the selected item position and detail text; the
                    // outcome arrives in onReportSuccess or onReportFailed.
                    reportPresenter.report(userVo.getUserId(), info.getPos(), info.getDetail());
                }
            }).show();
        }
    }


    @Override
    public void onReportSuccess() {
        showToast("举报成功，请等待系统审核");
    }

    @Override
    public void onReportFailed(NetWordResult result, String type) {
        // The user sees only a generic message; the type string is logged for debugging.
        showToast("举报失败，请重试");
        LogUtils.logDebug(type);
    }

}
