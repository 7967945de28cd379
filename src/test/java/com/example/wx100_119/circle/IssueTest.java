/*
 * Tests publishing a circle from IssueActivity, which is reached through the circle tab's issue
 * button. publishWithAPickedImage picks a file through the Matisse picker and waits for its
 * upload. It then publishes and checks both the server's new circle and a fresh feed.
 * refusalsShowTheirToasts checks the toasts for missing text, a missing image and denied storage
 * permissions, and that the server still has 3 circles afterwards.
 */
package com.example.wx100_119.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.wx100_119.ServerTest;
import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.activity.IssueActivity;
import com.example.wx100_119.fragments.CircleFragment;
import com.shuiguo.weiyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

@RunWith(RobolectricTestRunner.class)
public class IssueTest extends ServerTest {
    private IssueActivity openIssue() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_circle).performClick();
        home.findViewById(R.id.issue_dynamic).performClick();
        // TestSupport.next fails unless the issue button made home start IssueActivity.
        return TestSupport.next(home, IssueActivity.class);
    }

    @Test
    public void publishWithAPickedImage() throws Exception {
        // With both storage permissions granted, the image button opens the picker instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IssueActivity issue = openIssue();
        // A three-byte file in the app's external pictures folder is the file the picker is
        // expected to offer first.
        File picture = new File(issue.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sea.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        issue.findViewById(R.id.addImg).performClick();
        Intent request = shadowOf(issue).getNextStartedActivityForResult().intent;
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request).setup().get();
        // Walks from the picker's content view through its ScrollView to the row list, and clicks
        // the first row.
        LinearLayout list = (LinearLayout) ((ScrollView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        list.getChildAt(0).performClick();
        List<String> paths = Matisse.obtainPathResult(shadowOf(picker).getResultIntent());
        assertEquals(picture.getAbsolutePath(), paths.get(0));
        // Hands the picker's result back to the issue screen, which then uploads the picked file.
        shadowOf(issue).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.await(() -> issue.imagePath != null);
        // The server stores uploads by file name, the part of imagePath after its last slash, so
        // the served bytes must equal the written ones.
        assertArrayEquals(new byte[]{1, 2, 3}, server.files.get(issue.imagePath.substring(issue.imagePath.lastIndexOf('/') + 1)));

        ((EditText) issue.findViewById(R.id.contentEt)).setText("海边的日落");
        issue.findViewById(R.id.issueTv).performClick();
        TestSupport.await(issue::isFinishing);
        assertEquals("发布成功，请等待系统审核", ShadowToast.getTextOfLatestToast());
        // The new circle is at index 0 of server.circles, with the uploaded path as its first
        // image.
        assertEquals(issue.imagePath, ((List<?>) server.circles.get(0).get("images")).get(0));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_circle).performClick();
        CircleFragment circles = (CircleFragment) home.fragments[2];
        // A fresh home screen shows the 3 seeded circles plus the new one, with the new one on
        // top.
        TestSupport.await(() -> circles.adapter.getData().size() == 4);
        assertEquals("海边的日落", circles.adapter.getData().get(0).getCircleVo().getContent());
    }

    @Test
    public void refusalsShowTheirToasts() throws Exception {
        IssueActivity issue = openIssue();
        issue.findViewById(R.id.issueTv).performClick();
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        ((EditText) issue.findViewById(R.id.contentEt)).setText("只有文字");
        // ButterKnife's click debounce is lifted by a main-looper message, so the looper is idled
        // between clicks to let the next click through.
        shadowOf(Looper.getMainLooper()).idle();
        issue.findViewById(R.id.issueTv).performClick();
        assertEquals("选择张照片吧", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        issue.findViewById(R.id.addImg).performClick();
        androidx.fragment.app.Fragment asking = issue.getSupportFragmentManager().findFragmentByTag(RxPermissions.TAG);
        // Answers the pending RxPermissions request with both permissions denied, which must show
        // the refusal toast.
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("未授权读取权限", ShadowToast.getTextOfLatestToast());
        // Nothing was published by any of the refused attempts.
        assertEquals(3, server.circles.size());
    }
}
