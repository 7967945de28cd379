/*
 * Robolectric tests for the edit-profile screen, fed by the in-test server from ServerTest. The
 * @Before method adds height, province, city and film to user 1 on the server, and open signs in
 * as that user, builds the activity and waits until the film options and the area data are loaded.
 * Each test clicks rows through click, answers the wheel dialogs they open through pick, then
 * reads the shown text and the updateParams map the screen collects for saving. The last test
 * saves, signs in again and checks that the changes come back.
 */
package com.example.wx100_119.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.example.wx100_119.ServerTest;
import com.example.wx100_119.TestSupport;
import com.dasc.module_login_register.activity.LoginActivity;
import com.example.wx100_119.activity.EditUserInfoActivity;
import com.example.wx100_119.activity.HomeActivity;
import com.shuiguo.weiyi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.common.AppState;
import app.common.JsonUtils;
import app.common.VersionUtils;
import com.zhihu.matisse.ui.MatisseActivity;

@RunWith(RobolectricTestRunner.class)
public class EditUserInfoTest extends ServerTest {
    private EditUserInfoActivity edit;

    @Before
    public void start() throws Exception {
        // The puts land on the server's map for user 1, so the login reply built in open and the
        // screen's fields reflect them.
        Map<String, Object> me = server.user(1);
        me.put("height", 170);
        me.put("pro", "四川");
        me.put("city", "成都");
        me.put("film", "千与千寻");
    }

    /** Signs in as the server's user 1 with the given birthday and opens the screen. */
    private void open(long birth) throws Exception {
        server.user(1).put("birth", birth);
        // Turns the server's login map into a LoginResponse by writing it to JSON and parsing it
        // back, then stores it as the app's login state.
        AppState.setLoginResponse(JsonUtils.parse(JsonUtils.toJson(server.login(1)), LoginResponse.class));
        edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        // The film options and the area data arrive asynchronously, and the pickers need both
        // before a test clicks.
        TestSupport.await(() -> edit.filmOptions != null && !VersionUtils.getAreaData().isEmpty());
    }

    private void click(int id) {
        // Runs pending main-looper work first so dialogs and callbacks queued by the previous step
        // are finished before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(id).performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Sets the wheels of the latest dialog in order, one value per wheel, then confirms with
     * tv_finish; passing fewer values than wheels leaves the rest as they are.
     */
    private static void pick(int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = TestSupport.wheels(picker);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        picker.findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void screenFillsFromTheStoredUser() throws Exception {
        open(0L);
        assertEquals("小雨", text(edit.nick));
        assertEquals("女", text(edit.sexTv));
        assertEquals("170cm", text(edit.heightTv));
        assertEquals("四川·成都", text(edit.homeAddressTv));
        assertEquals("千与千寻", text(edit.filmTv));
    }

    @Test
    public void nickBirthdayAndHeight() throws Exception {
        // With this stored birthday, the same pick that later yields a constellation is refused
        // with the under-18 toast.
        open(1420070400000L);
        click(R.id.constellation_rl);
        pick(3, 21);
        assertEquals("未满18岁哦,请重新选择", ShadowToast.getTextOfLatestToast());

        // Reopens with birth 0, where the same pick is accepted.
        open(0L);
        click(R.id.nickRl);
        Dialog nickDialog = ShadowDialog.getLatestDialog();
        ((EditText) nickDialog.findViewById(R.id.nick_input)).setText("小雨点");
        nickDialog.findViewById(R.id.nick_confirm).performClick();
        assertEquals("小雨点", text(edit.nick));
        click(R.id.constellation_rl);
        pick(3, 21);
        assertEquals("白羊座", text(edit.constellationTv));
        click(R.id.height_rl);
        pick(10);
        assertEquals("160cm", text(edit.heightTv));
        // updateParams holds strings, so the height chosen by wheel value 10 is compared as "160".
        assertEquals("160", edit.updateParams.get("height"));

        // A login state with no user object must not stop the constellation picker from working.
        LoginResponse withoutUser = JsonUtils.parse(JsonUtils.toJson(server.login(1)), LoginResponse.class);
        withoutUser.setUserVo(null);
        AppState.setLoginResponse(withoutUser);
        edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        click(R.id.constellation_rl);
        pick(3, 21);
        assertEquals("白羊座", text(edit.constellationTv));
    }

    @Test
    public void addressesUseTheDownloadedAreaData() throws Exception {
        open(0L);
        // The area data path names a file on disk, so the data was downloaded and saved before any
        // click.
        assertTrue(new File(VersionUtils.getAreaData()).exists());
        click(R.id.home_address_rv);
        // Province and city wheels; the choice is kept both as display text and as the city code
        // in updateParams.
        pick(0, 1);
        assertEquals("浙江·宁波", text(edit.homeAddressTv));
        assertEquals("3302", edit.updateParams.get("cityCode"));
        click(R.id.work_address_rl);
        // Only the first wheel is set for the work address, and the result is a province name and
        // province code alone.
        pick(2);
        assertEquals("北京", text(edit.workAddressTv));
        assertEquals("11", edit.updateParams.get("workProCode"));
    }

    @Test
    public void occupationIsDownloadedThenPicked() throws Exception {
        open(0L);
        click(R.id.occupation_rl);
        // The occupation picker is built only after its data has been downloaded following the
        // click, so the test waits for the field before picking.
        TestSupport.await(() -> edit.occupationPicker != null);
        pick(0, 1);
        assertEquals("互联网,程序员", text(edit.occupationTv));
        assertEquals("互联网,程序员", edit.updateParams.get("occupation"));
    }

    @Test
    public void filmsAreChosenFromTheServersList() throws Exception {
        open(0L);
        click(R.id.film_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.config_list);
        com.example.wx100_119.circle.CircleTest.layout(list);
        assertEquals(6, list.getAdapter().getItemCount());
        // Two rows are toggled before confirming, and the film text then shows both, joined by a
        // comma.
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        dialog.findViewById(R.id.config_confirm).performClick();
        assertEquals("海上钢琴师,霸王别姬", text(edit.filmTv));
    }

    @Test
    public void avatarIsUploadedAndKeptForFace() throws Exception {
        // The storage permissions are granted before the head-photo click, which is expected to
        // start the Matisse picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(0L);
        // Writes a three-byte picture into the app's pictures folder so the picker has one image
        // to offer; the upload's size is checked against it at the end.
        File picture = new File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{4, 5, 6});
        click(R.id.headPhotoRl);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Runs the picker as its own activity from the captured intent, clicks the first item
        // inside its content view, then hands the picker's result to the edit screen by hand,
        // since Robolectric does not deliver results between activities.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request).setup().get();
        ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(edit).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is asynchronous; face appears in updateParams once the server has answered
        // with the file's URL.
        TestSupport.await(() -> edit.updateParams.containsKey("face"));
        String url = edit.updateParams.get("face");
        assertTrue(url.startsWith("http://127.0.0.1:"));
        // The last path segment of the URL is the name the server stored the upload under, and
        // that file must hold the three bytes written above.
        assertEquals(3, server.files.get(url.substring(url.lastIndexOf('/') + 1)).length);
    }

    @Test
    public void saveSendsTheChangesOrJustCloses() throws Exception {
        open(0L);
        // With nothing changed, save finishes the screen without any wait.
        click(R.id.saveBtn);
        assertTrue(edit.isFinishing());

        open(0L);
        click(R.id.nickRl);
        Dialog nickDialog = ShadowDialog.getLatestDialog();
        ((EditText) nickDialog.findViewById(R.id.nick_input)).setText("小雨点");
        nickDialog.findViewById(R.id.nick_confirm).performClick();
        click(R.id.constellation_rl);
        pick(3, 21);
        click(R.id.home_address_rv);
        pick(0, 1);
        click(R.id.height_rl);
        pick(30);
        // With changes, save sends them to the server and the screen finishes only after the
        // reply, hence the wait before the toast check.
        click(R.id.saveBtn);
        TestSupport.await(edit::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // The my tab of a fresh home screen shows the new nick, so the saved nick reached the
        // app's stored user as well.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tabBar.getChildAt(4).performClick();
        assertEquals("小雨点", text(home.findViewById(R.id.user_name)));

        // Signing in again through the login screen fetches the user anew; the reopened edit
        // screen then shows the saved address and constellation.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn).performClick();
        TestSupport.await(login::isFinishing);
        edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertEquals("浙江·宁波", text(edit.homeAddressTv));
        assertEquals("白羊座", text(edit.constellationTv));
    }
}
