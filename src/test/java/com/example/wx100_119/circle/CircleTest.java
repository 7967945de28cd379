/*
 * Tests the circle feed tab and the circle detail screen against the local server: first load,
 * pull-to-refresh, 20-row paging, likes, reports and comments. openTab waits for the first page
 * and then gives the list a fixed size so its rows exist as child views. details builds the detail
 * screen from a circle id and waits for its answer. Removing token-1 from server.tokens makes
 * requests fail until it is put back, which checks that a failed page leaves the list usable. The
 * tests read and change the server's circle, comment and report lists directly, and a test's
 * expectations rely on the seeded data: three circles, newest first.
 */
package com.example.wx100_119.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.ServerTest;
import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.CircleDetailActivity;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.fragments.CircleFragment;
import com.shuiguo.weiyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class CircleTest extends ServerTest {
    private CircleFragment openTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_circle).performClick();
        CircleFragment circles = (CircleFragment) home.fragments[2];
        // The first page holds at most 20 rows; with the 3 seeded circles the wait ends at min(3,
        // 20) = 3.
        TestSupport.await(() -> circles.adapter.getData().size() == Math.min(server.circles.size(), 20));
        // Without an explicit layout the RecyclerView would have no bound children, and the tests'
        // getChildAt calls would return null.
        layout(circles.cRlv);
        return circles;
    }

    public static void layout(RecyclerView list) {
        // An exact 480 by 4000 size is tall enough for all rows of a short first page to be bound
        // as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private CircleDetailActivity details(long circleId) throws Exception {
        // Built directly with the same circle_id extra that a row click sends, as
        // detailsShowThePostCommentsAndTakeAComment checks.
        CircleDetailActivity details = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circle_id", circleId)).setup().get();
        TestSupport.await(() -> details.circleListResponse != null);
        return details;
    }

    /** Picks the first reason of the report dialog that is showing. */
    public static void reportFirstReason() {
        // The latest dialog is the report dialog just opened; the first child of report_reasons is
        // the first reason, whose text the report test expects as the report detail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LinearLayout) dialog.findViewById(R.id.report_reasons)).getChildAt(0).performClick();
    }

    @Test
    public void listLoadsRefreshesAndPages() throws Exception {
        CircleFragment circles = openTab();
        assertEquals("新学了一道菜，味道还不错。", circles.adapter.getData().get(0).getCircleVo().getContent());

        for (int i = 0; i < 20; i++) {
            // Adds 20 circles by user 3 that are newer than the seeded ones, making 23 in total.
            server.addCircle(3, "新动态" + i);
        }
        // A refresh reloads only the first page, so the newest addition is on top and the count
        // stays at 20.
        circles.refresh.beginRefreshing();
        TestSupport.await(() -> !circles.refresh.isRefreshing());
        assertEquals("新动态19", circles.adapter.getData().get(0).getCircleVo().getContent());
        assertEquals(20, circles.adapter.getData().size());
        // Without its token the next load-more request is refused; the load must still end and
        // leave the 20 rows, and the token is put back afterwards.
        Long me = server.tokens.remove("token-1");
        circles.refresh.beginLoadingMore();
        TestSupport.await(() -> !circles.refresh.isLoadingMore());
        server.tokens.put("token-1", me);
        circles.refresh.beginRefreshing();
        TestSupport.await(() -> !circles.refresh.isRefreshing());
        assertEquals(20, circles.adapter.getData().size());

        // With 23 circles the second page brings the remaining 3, for 23 rows.
        circles.refresh.beginLoadingMore();
        TestSupport.await(() -> !circles.refresh.isLoadingMore());
        assertEquals(23, circles.adapter.getData().size());
        circles.refresh.beginLoadingMore();
        // A third page comes back empty and sets noMore; the distinct-id count then shows that no
        // row was appended twice.
        TestSupport.await(() -> circles.noMore && !circles.loadingMore);
        assertEquals(23, circles.adapter.getData().stream().map(row -> row.getCircleVo().getId()).distinct().count());
        assertEquals(23, circles.adapter.getData().size());
        // Once noMore is set, a load-more request must not even enter the loading state.
        circles.refresh.beginLoadingMore();
        assertFalse(circles.refresh.isLoadingMore());
        // A refresh drops the paged rows and returns to the first 20.
        circles.refresh.beginRefreshing();
        TestSupport.await(() -> !circles.refresh.isRefreshing());
        assertEquals(20, circles.adapter.getData().size());
    }

    @Test
    public void anEmptyFirstLoadIsAskedAgainAndThenPages() throws Exception {
        java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();
        java.util.List<Object> rows = new java.util.ArrayList<>();
        for (long id = 1; id <= 25; id++) {
            Map<String, Object> circle = new java.util.HashMap<>();
            circle.put("id", id);
            circle.put("content", "动态" + id);
            Map<String, Object> row = new java.util.HashMap<>();
            row.put("circleVo", circle);
            row.put("userVo", server.user(2));
            row.put("circleResourceVos", new java.util.ArrayList<>());
            rows.add(row);
        }
        // Overrides the list route: the first call answers an empty list, and later calls page
        // through the 25 rows built above.
        server.route("/api/circle/list", call -> calls.incrementAndGet() == 1 ? new java.util.ArrayList<>() : server.page(rows, call));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_circle).performClick();
        CircleFragment circles = (CircleFragment) home.fragments[2];
        // The empty first answer must be followed by another request that fills 20 rows; loading
        // more then adds the last 5, which shows paging continues from the page after those 20.
        TestSupport.await(() -> circles.adapter.getData().size() == 20);
        circles.refresh.beginLoadingMore();
        TestSupport.await(() -> circles.adapter.getData().size() == 25);
    }

    @Test
    public void likeTogglesAtOnceAndReachesTheServer() throws Exception {
        CircleFragment circles = openTab();
        View row = circles.cRlv.getChildAt(0);
        row.findViewById(R.id.likeIv).performClick();
        // The count changes on the click itself, before any answer, and the server is then polled
        // for user 1's like on the first circle.
        assertEquals("1", ((TextView) row.findViewById(R.id.likeNumTv)).getText().toString());
        Map<String, Object> first = server.circles.get(0);
        TestSupport.await(() -> AppServer.likes(first).contains(1L));

        CircleDetailActivity details = details((Long) first.get("id"));
        assertEquals("1", details.likeNumView.getText().toString());
        details.likeView.performClick();
        // Unliking on the detail screen likewise updates the number at once, and the server's like
        // set becomes empty afterwards.
        assertEquals("0", details.likeNumView.getText().toString());
        TestSupport.await(() -> AppServer.likes(first).isEmpty());
    }

    @Test
    public void reportsNameTheAuthorAndRefuseYourself() throws Exception {
        CircleFragment circles = openTab();
        // Row 1 is by user 3, so the report must carry that author's id and the first reason's
        // text.
        circles.cRlv.getChildAt(1).findViewById(R.id.moreTv).performClick();
        reportFirstReason();
        TestSupport.await(() -> server.reports.size() == 1);
        assertEquals(3L, server.reports.get(0).get("toUserId"));
        assertEquals("色情低俗", server.reports.get(0).get("detail"));

        // Circle 0 is by user 2, and reporting it from the detail screen must add a second report
        // with that author and show the success toast.
        CircleDetailActivity details = details((Long) server.circles.get(0).get("id"));
        details.findViewById(R.id.report).performClick();
        reportFirstReason();
        TestSupport.await(() -> server.reports.size() == 2);
        assertEquals(2L, server.reports.get(1).get("toUserId"));
        TestSupport.await(() -> "举报成功，请等待系统审核".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> mine = server.addCircle(1, "我自己的");
        details((Long) mine.get("id")).findViewById(R.id.report).performClick();
        // Reporting one's own circle is refused with a toast on the click, with no network wait
        // and no new report.
        assertEquals("不能举报自己哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowThePostCommentsAndTakeAComment() throws Exception {
        Map<String, Object> circle = server.circles.get(0);
        openTab().cRlv.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Clicking the first row must start the detail screen with that circle's server id as
        // circle_id.
        assertEquals(circle.get("id"), opened.getLongExtra("circle_id", -1));
        // 25 comments by user 2 make two pages: 20 rows, then 5.
        for (int i = 0; i < 25; i++) {
            Map<String, Object> comment = new java.util.HashMap<>();
            comment.put("userId", 2L);
            comment.put("content", "评论" + i);
            AppServer.comments(circle).add(comment);
        }
        CircleDetailActivity details = details((Long) circle.get("id"));
        assertEquals("新学了一道菜，味道还不错。", details.contentView.getText().toString());
        // The comment total comes from the circle data, so it reads 25 before any paging.
        assertEquals("25", details.commentNumView.getText().toString());
        TestSupport.await(() -> details.commentsAdapter.getData().size() == 20);
        // A refused load-more must leave the 20 rows; once the token is back, the next load-more
        // must still add the remaining 5, so the failed page was not counted.
        Long me = server.tokens.remove("token-1");
        details.refresh.beginLoadingMore();
        TestSupport.await(() -> !details.refresh.isLoadingMore());
        server.tokens.put("token-1", me);
        details.refresh.beginLoadingMore();
        TestSupport.await(() -> details.commentsAdapter.getData().size() == 25);
        details.refresh.beginLoadingMore();
        TestSupport.await(() -> details.noMoreComments);
        // A refresh returns the comments to the first 20 and paging then continues as before.
        details.refresh.beginRefreshing();
        TestSupport.await(() -> !details.refresh.isRefreshing() && details.commentsAdapter.getData().size() == 20);
        details.refresh.beginLoadingMore();
        TestSupport.await(() -> details.commentsAdapter.getData().size() == 25);

        details.findViewById(R.id.ll_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_input)).setText("好棒");
        dialog.findViewById(R.id.comment_send).performClick();
        TestSupport.await(() -> AppServer.comments(circle).size() == 26);
        // The new comment is appended after the 25 existing ones, at index 25.
        assertEquals("好棒", AppServer.comments(circle).get(25).get("content"));
        TestSupport.await(() -> "评论成功，请等待系统审核".equals(ShadowToast.getTextOfLatestToast()));

        // Without a circle_id extra the detail screen shows the error toast and finishes during
        // setup.
        CircleDetailActivity missing = Robolectric.buildActivity(CircleDetailActivity.class).setup().get();
        assertTrue(missing.isFinishing());
        assertEquals("数据错误，请重试", ShadowToast.getTextOfLatestToast());
    }
}
