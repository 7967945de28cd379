/*
 * Robolectric tests for the my tab of the home screen and the screens it leads to: settings, the
 * agreement and policy text pages, feedback and notifications. myTab builds a HomeActivity and
 * switches to that tab, and nextStarted reads the next activity start recorded on the application,
 * which tests check by class name or build themselves from the intent. The user comes from the
 * in-test server in ServerTest, and several tests replace the stored login state or fill the local
 * notice table to reach other branches.
 */
package com.example.wx100_119.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dasc.module_login_register.activity.LoginActivity;
import com.dasc.module_login_register.activity.TextActivity;
import com.example.wx100_119.ServerTest;
import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.EditUserInfoActivity;
import com.example.wx100_119.activity.FeedBackActivity;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.activity.MyNotificationActivity;
import com.example.wx100_119.activity.SettingsActivity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.YardDynamicData;
import com.example.wx100_119.greendaodb.YardDynamicDataDao;
import com.shuiguo.weiyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppState;
import stub.vip.VipActivity;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends ServerTest {
    /**
     * Robolectric removes each intent it returns from its queue, so successive calls see
     * successive starts.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private HomeActivity myTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_my).performClick();
        return home;
    }

    @Test
    public void myTabShowsTheUserAndLeadsOn() {
        HomeActivity home = myTab();
        assertEquals("小雨", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals("慢慢来", ((TextView) home.findViewById(R.id.user_desc)).getText().toString());
        // With the server's default login, the VIP label shows the not-opened text and the VIP
        // entrance row is visible.
        assertEquals("未开通", ((TextView) home.findViewById(R.id.vip_tv)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_vip).getVisibility());

        home.findViewById(R.id.edit).performClick();
        assertEquals(EditUserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.vip_tv).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.setting).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A login with vip set, an end time of 0 and the VIP entrance switched off: the entrance
        // row is hidden and the label shows end time 0 formatted as a date with the expiry suffix.
        AppState.setLoginResponse(app.common.JsonUtils.parse("{userVo:{userId:1,nick:'小雨',vip:1,vipEndTime:0},switchVo:{hasVipEntrance:false}}",
                com.dasc.base_self_innovate.model.LoginResponse.class));
        HomeActivity noVip = myTab();
        assertEquals(View.GONE, noVip.findViewById(R.id.rl_vip).getVisibility());
        assertEquals("1970-01-01到期", ((TextView) noVip.findViewById(R.id.vip_tv)).getText().toString());
    }

    @Test
    public void settingsShowVersionArticlesAndComplaint() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.my_version_name)).getText().toString());

        // Each article row starts TextActivity with an intent that selects the string resource to
        // show; building the activity from that intent shows the matching text.
        settings.findViewById(R.id.user_agreement).performClick();
        TextActivity agreement = Robolectric.buildActivity(TextActivity.class, nextStarted()).setup().get();
        assertEquals(agreement.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.article_text)).getText().toString());
        settings.findViewById(R.id.privacy_policy).performClick();
        TextActivity policy = Robolectric.buildActivity(TextActivity.class, nextStarted()).setup().get();
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.article_text)).getText().toString());

        // The complaint row opens a tip dialog; confirming copies the support contact to the
        // clipboard and shows a toast.
        settings.findViewById(R.id.setting_complaints).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("客服邮箱", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsCheckedAndSent() throws Exception {
        // Submit checks the content first and the contact second, and each missing field stops
        // with its own toast before anything is sent.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("希望多些岛屿");
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("13800000000");
        feedback.findViewById(R.id.tv_commit).performClick();
        // Sending is asynchronous and the screen finishes only after the server accepts it; the
        // server's feedback list then holds the entry.
        TestSupport.await(feedback::isFinishing);
        assertEquals("反馈成功，我们将跟进处理", ShadowToast.getTextOfLatestToast());
        assertEquals("希望多些岛屿", server.feedback.get(0).get("content"));
        assertEquals("13800000000", server.feedback.get(0).get("contact"));
    }

    @Test
    public void logOutAndCancelAccount() throws Exception {
        // The home screen is opened first so the test can check that logging out finishes it as
        // well as the settings screen.
        HomeActivity home = myTab();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.exit_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out clears the stored user at once, without any wait.
        assertNull(AppState.getInstance().getUserVo());
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());

        // A fresh sign-in is needed before the account can be cancelled.
        TestSupport.signIn();
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Cancelling needs a dialog confirmation and then waits for the server; afterwards user 1
        // is gone from the server, the local user is cleared and the login screen is started.
        again.findViewById(R.id.exit_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_confirm).performClick();
        TestSupport.await(again::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.users.containsKey(1L));
        assertNull(AppState.getInstance().getUserVo());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notificationsListTheStoredNoticesAndClearThem() {
        // Notices come from a local database table, not the server, so the test inserts two rows
        // directly.
        YardDynamicDataDao notices = DataManager.getINSTANCE().getDaoSession().getYardDynamicDataDao();
        notices.insert(new YardDynamicData(null, 1, 1000L, "你的邮筒收到一条新动态"));
        notices.insert(new YardDynamicData(null, 2, 2000L, "你的信箱收到一条新动态"));
        HomeActivity home = myTab();
        home.findViewById(R.id.notification).performClick();
        MyNotificationActivity notifications = TestSupport.next(home, MyNotificationActivity.class);
        com.example.wx100_119.circle.CircleTest.layout(notifications.notificationList);
        assertEquals(2, notifications.notificationList.getChildCount());
        // The second notice, with the larger time value, is listed first.
        assertEquals("你的信箱收到一条新动态", ((TextView) notifications.notificationList.getChildAt(0).findViewById(R.id.yard_dynamic_content)).getText().toString());
        assertEquals(View.GONE, notifications.findViewById(R.id.notification_empty).getVisibility());

        // The clear menu deletes every stored notice, empties the list and shows the empty view.
        notifications.findViewById(R.id.title_menu2).performClick();
        com.example.wx100_119.circle.CircleTest.layout(notifications.notificationList);
        assertEquals(0, notifications.notificationList.getChildCount());
        assertEquals(0, notices.count());
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.notification_empty).getVisibility());
    }
}
