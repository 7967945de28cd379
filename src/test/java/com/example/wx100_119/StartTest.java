/*
 * Drives the app through Robolectric against the local server that ServerTest starts before each
 * test, with user 1's login already stored. The tests follow the launcher from the splash to the
 * sign-in or home screen, click every home tab, recreate the home screen, and navigate ARouter
 * paths. Each screen after the first is built from the intent its predecessor started last. A
 * wrong or missing start therefore fails at that step, not later on.
 */
package com.example.wx100_119;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.module_login_register.activity.GuideVipActivity;
import com.dasc.module_login_register.activity.LoginActivity;
import com.dasc.module_login_register.activity.NoteLoginActivity;
import com.dasc.module_login_register.activity.SexActivity;
import com.dasc.module_login_register.activity.TextActivity;
import com.example.wx100_119.activity.CircleDetailActivity;
import com.example.wx100_119.activity.DownloadActivity;
import com.example.wx100_119.activity.EditUserInfoActivity;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.activity.OtherUserInfoActivity;
import com.example.wx100_119.activity.SplashActivity;
import com.example.wx100_119.adapters.YaraViewPagerAdapter;
import com.example.wx100_119.fragments.CircleFragment;
import com.example.wx100_119.fragments.IslandFragment;
import com.example.wx100_119.fragments.MyFragment;
import com.example.wx100_119.fragments.VideoFragment;
import com.example.wx100_119.fragments.YardFragment;
import com.shuiguo.weiyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.AppState;
import app.common.JsonUtils;

/** Starts the app from its launcher activity, printing each screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {
    /** Starts what the activity started last, and prints it. */
    private static <T extends Activity> T reach(Activity from, Class<T> type) {
        // TestSupport.next asserts that the intent's class name matches before it builds and sets
        // up the activity, so only screens that were really reached get printed.
        T next = TestSupport.next(from, type);
        System.out.println("screen: " + type.getSimpleName());
        return next;
    }

    private static SplashActivity launch() {
        // The launcher intent comes from the package manager, so the splash receives the action
        // and categories of a home-screen launch; setup() then runs it through create, start and
        // resume.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("screen: " + splash.getClass().getSimpleName());
        return splash;
    }

    @Test
    public void withoutALoginSplashLeadsToSignInThenHome() throws Exception {
        // Overwrites the login that signIn stored with an empty LoginResponse, so the splash finds
        // no signed-in user and has to lead to LoginActivity instead of home.
        AppState.setLoginResponse(new LoginResponse());
        SplashActivity splash = launch();
        // Advances the paused main looper one second past the ad countdown, so the delayed step
        // that leaves the splash has already run when reach looks for the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SplashActivity.AD_SECONDS + 1));
        LoginActivity login = reach(splash, LoginActivity.class);
        login.findViewById(R.id.login_btn).performClick();
        // The login answer arrives over the network, so the looper is pumped until the login
        // screen finishes instead of checking right after the click.
        TestSupport.await(login::isFinishing);
        HomeActivity home = reach(login, HomeActivity.class);
        assertEquals(0, home.currentTab);
        // The nick is the one stored for user 1 in signIn, now held in the app-wide AppState after
        // this login.
        assertEquals("小雨", AppState.getInstance().getUserVo().getNick());
    }

    @Test
    public void withALoginSplashOrItsSkipLeadsHome() {
        // The stored login from signIn is kept here, so both waiting out the countdown and
        // pressing skip are expected to go straight home.
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SplashActivity.AD_SECONDS + 1));
        reach(splash, HomeActivity.class);

        // A second, fresh splash is launched; its skip click must start home on its own, with no
        // looper time passing.
        SplashActivity skipped = launch();
        skipped.start_ad_skip.performClick();
        reach(skipped, HomeActivity.class);
    }

    @Test
    public void eachTabOpensItsFragment() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The order of this array must match the order of tabBar's children, because child i is
        // clicked and checked against fragments[i].
        Class<?>[] tabs = {YardFragment.class, IslandFragment.class, CircleFragment.class, VideoFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.tabBar.getChildAt(i).performClick();
            Fragment shown = home.fragments[i];
            // The fragment must be both of the expected class and visible, which catches a tab
            // that shows a fragment of the wrong type or a hidden one.
            assertTrue(tabs[i].isInstance(shown) && shown.isVisible());
        }
        // Waits until all three network-backed lists hold the server's seeded counts (3, 3 and
        // 10); each tab was shown once above, so each fragment has started its load.
        TestSupport.await(() -> ((IslandFragment) home.fragments[1]).adapter.getItemCount() == 3
                && ((CircleFragment) home.fragments[2]).adapter.getData().size() == 3
                && ((VideoFragment) home.fragments[3]).adapter.getData().size() == 10);
        assertEquals("小雨", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void afterRecreationEachTabShowsItsOwnFragmentAlone() {
        // Tab 2 is selected before recreation, so the restored state holds a tab other than the
        // default.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().tabBar.getChildAt(2).performClick();
        // After recreation the fragment manager can hold fragments restored from saved state next
        // to new ones; the loop below collects every visible fragment and expects exactly the one
        // in fragments[i], which fails on duplicates shown together.
        HomeActivity home = controller.recreate().get();
        for (int i = 0; i < home.fragments.length; i++) {
            home.tabBar.getChildAt(i).performClick();
            List<Fragment> shown = new ArrayList<>();
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown.add(fragment);
                }
            }
            assertEquals(Collections.singletonList(home.fragments[i]), shown);
        }
    }

    @Test
    public void thePagerAdapterAddsItsFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Replaces the adapter's list with one plain Fragment, so only the adapter's
        // add-and-attach path is exercised.
        YaraViewPagerAdapter pages = new YaraViewPagerAdapter(home.getSupportFragmentManager()) { };
        pages.fragments = new ArrayList<>(Collections.singletonList(new Fragment()));
        androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(home);
        // The pager needs a view id and a parent inside the activity, because the fragment manager
        // attaches the page into the container found by that id.
        pager.setId(android.view.View.generateViewId());
        home.tabBar.addView(pager);
        // The three calls follow the pager's own update cycle; finishUpdate commits the pending
        // transaction, so isAdded becomes true only after it.
        pages.startUpdate(pager);
        pages.instantiateItem(pager, 0);
        pages.finishUpdate(pager);
        assertTrue(pages.fragments.get(0).isAdded());
    }

    @Test
    public void homeWithDownloadOpensTheDownloadScreen() throws Exception {
        // The server serves its files map under /files/, so the download URL below returns exactly
        // these three bytes.
        server.files.put("weiyi.apk", new byte[]{7, 8, 9});
        String base = "http://127.0.0.1:" + server.port() + "/files/";
        // ARouter starts the activity from the application context, so the intent is taken from
        // the application's shadow rather than from an activity.
        ARouter.getInstance().build("/app/main").withBoolean("download", true)
                .withString("image_url", base + "cover.png").withString("download_url", base + "weiyi.apk").navigation();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, main).setup().get();
        DownloadActivity download = TestSupport.next(home, DownloadActivity.class);
        // The download finishes off the main thread and sets downloadedPath, so the test polls for
        // it and then compares the saved file byte for byte with the served bytes.
        TestSupport.await(() -> download.downloadedPath != null);
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(new File(download.downloadedPath).toPath()));
    }

    @Test
    public void everyRouteOpensItsScreenWithItsExtras() {
        // Each pair is a route path and the activity class it must start; getNextStartedActivity
        // removes the intent it returns, so each check sees only its own navigation.
        String[][] routes = {{"/app/userinfo", EditUserInfoActivity.class.getName()}, {"/login_register/guide_vip", GuideVipActivity.class.getName()},
                {"/login_register/login", LoginActivity.class.getName()}, {"/login_register/note_login", NoteLoginActivity.class.getName()},
                {"/login_register/sex", SexActivity.class.getName()}, {"/app/download", DownloadActivity.class.getName()},
                {"/app/main", HomeActivity.class.getName()}};
        for (String[] route : routes) {
            ARouter.getInstance().build(route[0]).navigation();
            assertEquals(route[1], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        ARouter.getInstance().build("/login_register/article").withInt("type", 1).navigation();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), article.getComponent().getClassName());
        // A default of 0 makes a missing extra fail, since the route sent 1.
        assertEquals(1, article.getIntExtra("type", 0));

        ARouter.getInstance().build("/app/circle_detail").withLong("circle_id", 42L).navigation();
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(42L, detail.circleId);

        // Round-trips server user 2 through JSON into a UserVo, the same way app answers are
        // parsed, to get a Serializable value for the extra; the nick checked below belongs to
        // that user.
        UserVo user = JsonUtils.parse(JsonUtils.toJson(server.user(2)), UserVo.class);
        ARouter.getInstance().build("/app/otherPersonInfo").withSerializable("userVo", user).navigation();
        OtherUserInfoActivity profile = Robolectric.buildActivity(OtherUserInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("阿树", profile.userVo.getNick());
    }
}
