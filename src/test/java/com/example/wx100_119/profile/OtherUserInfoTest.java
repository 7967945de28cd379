/*
 * Robolectric tests for the profile screen of another user, which reads a UserVo from the "userVo"
 * intent extra. open builds the screen with such an extra, and user parses a UserVo from JSON
 * written with unquoted keys. The tests cover reaching the screen from the circle feed, how the
 * fields and the photo banner are filled, the missing-user case, reporting and chat, and the
 * toolbar reacting to the app bar's scroll offset.
 */
package com.example.wx100_119.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.example.wx100_119.ServerTest;
import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.activity.OtherUserInfoActivity;
import com.example.wx100_119.circle.CircleTest;
import com.example.wx100_119.fragments.CircleFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.shuiguo.weiyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import app.common.JsonUtils;
import stub.chat.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class OtherUserInfoTest extends ServerTest {
    private OtherUserInfoActivity open(UserVo user) {
        return Robolectric.buildActivity(OtherUserInfoActivity.class, new Intent().putExtra("userVo", user)).setup().get();
    }

    private UserVo user(String json) {
        return JsonUtils.parse(json, UserVo.class);
    }

    private static String text(OtherUserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCirclesAvatarOpensTheProfile() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_circle).performClick();
        // Slot 2 of the home screen's fragments holds the circle tab, whose feed has three posts
        // on the in-test server.
        CircleFragment circles = (CircleFragment) home.fragments[2];
        TestSupport.await(() -> circles.adapter.getData().size() == 3);
        CircleTest.layout(circles.cRlv);
        // The avatar in the second row starts the profile screen; the recorded intent is used to
        // build it, and its nick must match that post's author.
        circles.cRlv.getChildAt(1).findViewById(R.id.faceCiv).performClick();
        OtherUserInfoActivity profile = Robolectric.buildActivity(OtherUserInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("晚风", text(profile, R.id.nick));
    }

    @Test
    public void profileShowsPhotosAndDetails() {
        OtherUserInfoActivity profile = open(user("{userId:2,nick:'阿树',sex:1,age:22,birth:954936000000,height:180,pro:'浙江',city:'杭州',"
                + "workCity:'上海',occupation:'设计师',film:'海上钢琴师',face:'f.png',photoList:['a.png','b.png']}"));
        // Two photos give two banner pages, while an empty photo list still leaves one page.
        assertEquals(2, profile.banner.getPages().size());
        assertEquals("阿树", text(profile, R.id.nick));
        assertEquals("22", text(profile, R.id.age));
        assertEquals("身高：180cm", text(profile, R.id.height));
        assertEquals("家乡：浙江杭州", text(profile, R.id.area));
        // The JSON carries no constellation, so the shown one is derived from birth.
        assertEquals("星座：白羊座", text(profile, R.id.constellation));
        assertEquals("工作地：上海", text(profile, R.id.work));
        assertEquals("职业：设计师", text(profile, R.id.school));
        assertEquals("喜欢的电影：海上钢琴师", text(profile, R.id.film));

        OtherUserInfoActivity noPhotos = open(user("{userId:3,nick:'晚风',sex:2,face:'f.png',photoList:[]}"));
        assertEquals(1, noPhotos.banner.getPages().size());
    }

    @Test
    public void withoutAUserItClosesWithItsToast() {
        // Built with no extra at all, the screen finishes itself and shows a toast instead of an
        // empty profile.
        OtherUserInfoActivity profile = Robolectric.buildActivity(OtherUserInfoActivity.class).setup().get();
        assertTrue(profile.isFinishing());
        assertEquals("获取用户信息失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportReachesTheServerAndChatOpensTheChatScreen() throws Exception {
        OtherUserInfoActivity profile = open(user("{userId:2,nick:'阿树',sex:1,imId:'im2',photoList:[]}"));
        profile.findViewById(R.id.report).performClick();
        // reportFirstReason answers the report dialog the same way the circle tests do; the report
        // then reaches the server with this profile's userId.
        CircleTest.reportFirstReason();
        TestSupport.await(() -> server.reports.size() == 1);
        assertEquals(2L, server.reports.get(0).get("toUserId"));

        profile.findViewById(R.id.chat_btn).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the user's id and nick, which ChatActivity exposes as toUserId
        // and toUserName.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals(2L, screen.toUserId);
        assertEquals("阿树", screen.toUserName);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void appBarOffsetSwitchesTheToolbar() throws Exception {
        OtherUserInfoActivity profile = open(user("{userId:2,nick:'阿树',photoList:[]}"));
        // AppBarLayout keeps its offset listeners in a private field, read here by reflection so
        // the test can call the screen's listener with chosen offsets.
        Field field = AppBarLayout.class.getDeclaredField("listeners");
        field.setAccessible(true);
        AppBarLayout.OnOffsetChangedListener listener = ((List<AppBarLayout.OnOffsetChangedListener>) field.get(profile.appbar)).get(0);
        // An offset past the total scroll range, fully collapsed, gives an opaque white toolbar;
        // offset 0, fully expanded, gives the same white with zero alpha.
        listener.onOffsetChanged(profile.appbar, -profile.appbar.getTotalScrollRange() - 1);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) profile.toolbar.getBackground()).getColor());
        listener.onOffsetChanged(profile.appbar, 0);
        assertEquals(0x00FFFFFF, ((ColorDrawable) profile.toolbar.getBackground()).getColor());
    }
}
