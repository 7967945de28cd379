/*
 * Robolectric tests for the island tab and its screens, backed by the local database session from
 * DataManager rather than the in-test server. setUp signs in and keeps the session; openTab
 * rebuilds the home screen on the island tab, waits until the list shows as many islands as the
 * island table holds, and lays the list out so rows exist. The tests insert rows into the tables
 * directly, then walk from the list into island details, a dynamic's details and its reply, and
 * the create and post screens, handing each result back to the opener by hand.
 */
package com.example.wx100_119.yard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.AddReplyActivity;
import com.example.wx100_119.activity.CreateIslandActivity;
import com.example.wx100_119.activity.DynamicDetailsActivity;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.activity.IslandDetailsActivity;
import com.example.wx100_119.activity.IslandItemDetails;
import com.example.wx100_119.activity.IssueDynamicActivity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.IslandDynamicItem;
import com.example.wx100_119.data.IslandEntity;
import com.example.wx100_119.fragments.IslandFragment;
import com.shuiguo.weiyi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.shared.core.db.DaoSession;

@RunWith(RobolectricTestRunner.class)
public class IslandTest {
    private DaoSession session;
    private HomeActivity home;
    private IslandFragment islands;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
        session = DataManager.getINSTANCE().getDaoSession();
    }

    private RecyclerView openTab() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_island).performClick();
        islands = (IslandFragment) home.fragments[1];
        RecyclerView list = islands.islandList;
        // Waits for the asynchronous load by comparing the adapter's count with the row count of
        // the island table.
        TestSupport.await(() -> list.getAdapter().getItemCount() == session.getIslandEntityDao().count());
        // Measuring and laying out at a fixed 480 by 2000 creates the rows so getChildAt can reach
        // them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void islandsShowNewestFirstWithTheUsersMark() throws Exception {
        RecyclerView list = openTab();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("夜猫岛", text(list.getChildAt(0), R.id.island_title));
        assertEquals(View.VISIBLE, islands.addIslandView.getVisibility());

        // Inserting this island and reopening the tab puts it first with the my-island mark,
        // leaves the mark hidden on other rows and hides the add button.
        session.getIslandEntityDao().insert(new IslandEntity(null, 0, 0, R.drawable.island_icon_1, null, "我的岛", "只属于我", 1, 0L));
        list = openTab();
        assertEquals("我的岛", text(list.getChildAt(0), R.id.island_title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.my_island_img).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.my_island_img).getVisibility());
        assertEquals(View.GONE, islands.addIslandView.getVisibility());
    }

    @Test
    public void createAnIsland() throws Exception {
        openTab();
        islands.addIslandView.performClick();
        // The add button starts CreateIslandActivity for a result; the test runs that activity
        // itself and passes its result code back.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        CreateIslandActivity create = Robolectric.buildActivity(CreateIslandActivity.class, request).setup().get();
        // Saving with an empty name or description is refused with a toast.
        create.findViewById(R.id.create_island_save).performClick();
        assertEquals("请填写岛屿名称和描述", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.island_name)).setText("我的岛");
        ((EditText) create.findViewById(R.id.island_desc)).setText("只属于我");
        // After one click on the icon chooser, the saved island carries island_icon_2.
        create.findViewById(R.id.create_island_chose_icon).performClick();
        create.findViewById(R.id.create_island_save).performClick();
        // No result data is passed; on the result code alone the home screen reloads and the new
        // island appears first.
        shadowOf(home).receiveResult(request, shadowOf(create).getResultCode(), null);
        TestSupport.await(() -> islands.islandList.getAdapter().getItemCount() == 4);
        assertEquals("我的岛", islands.islands.get(0).getIslandTitle());
        assertEquals(R.drawable.island_icon_2, islands.islands.get(0).getIconResId());
    }

    private IslandItemDetails openFirstIsland() throws Exception {
        RecyclerView list = openTab();
        list.getChildAt(0).findViewById(R.id.island_item).performClick();
        IslandItemDetails details = TestSupport.next(home, IslandItemDetails.class);
        // dynamicItems is filled asynchronously, and a non-null value marks the details as loaded.
        TestSupport.await(() -> details.dynamicItems != null);
        return details;
    }

    @Test
    public void islandDetailsShowDynamicsAndTheIsland() throws Exception {
        // The third stored island is the one shown first in the list, so its dynamic appears when
        // openFirstIsland opens the first row.
        IslandEntity owl = session.getIslandEntityDao().loadAll().get(2);
        session.getIslandDynamicItemDao().insert(new IslandDynamicItem(null, owl.getId(), "今晚谁醒着", "晚风", 1L, 2, 9));
        IslandItemDetails details = openFirstIsland();
        assertEquals("3小时前|岛主回来过", ((TextView) details.findViewById(R.id.return_time)).getText().toString());
        assertEquals(1, details.dynamicAdapter.getItemCount());

        details.findViewById(R.id.my_island).performClick();
        IslandDetailsActivity island = TestSupport.next(details, IslandDetailsActivity.class);
        assertEquals("夜猫岛", ((TextView) island.findViewById(R.id.island_name)).getText().toString());
        assertEquals("30", ((TextView) island.findViewById(R.id.island_person_count)).getText().toString());
    }

    @Test
    public void postADynamic() throws Exception {
        IslandItemDetails details = openFirstIsland();
        // The title menu starts the post screen for a result; an empty post is refused, and a
        // filled one returns data that the details screen adds as a dynamic by the signed-in user.
        details.findViewById(R.id.title_menu).performClick();
        Intent request = shadowOf(details).getNextStartedActivityForResult().intent;
        IssueDynamicActivity issue = Robolectric.buildActivity(IssueDynamicActivity.class, request).setup().get();
        issue.findViewById(R.id.dynamic_issue).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) issue.findViewById(R.id.issue_dynamic_title)).setText("标题");
        ((EditText) issue.findViewById(R.id.issue_dynamic_content)).setText("大家好");
        issue.findViewById(R.id.dynamic_issue).performClick();
        shadowOf(details).receiveResult(request, shadowOf(issue).getResultCode(), shadowOf(issue).getResultIntent());
        TestSupport.await(() -> details.dynamicAdapter.getItemCount() == 1);
        assertEquals("大家好", details.dynamicItems.get(0).getContent());
        assertEquals("小雨", details.dynamicItems.get(0).getDynamicUser());
    }

    @Test
    public void dynamicDetailsTakeAReply() throws Exception {
        IslandEntity owl = session.getIslandEntityDao().loadAll().get(2);
        session.getIslandDynamicItemDao().insert(new IslandDynamicItem(null, owl.getId(), "今晚谁醒着", "晚风", 1L, 0, 0));
        IslandItemDetails details = openFirstIsland();
        RecyclerView dynamics = details.findViewById(R.id.island_dynamic_vessel);
        dynamics.measure(0, 0);
        dynamics.layout(0, 0, 480, 800);
        // The dynamic list is laid out by hand, like the island list, so its first row can be
        // clicked.
        dynamics.getChildAt(0).findViewById(R.id.island_dynamic_item).performClick();
        DynamicDetailsActivity dynamic = TestSupport.next(details, DynamicDetailsActivity.class);
        assertEquals("今晚谁醒着", ((TextView) dynamic.findViewById(R.id.dynamic_details_content)).getText().toString());

        dynamic.findViewById(R.id.dynamic_details_reply).performClick();
        Intent request = shadowOf(dynamic).getNextStartedActivityForResult().intent;
        AddReplyActivity reply = Robolectric.buildActivity(AddReplyActivity.class, request).setup().get();
        ((EditText) reply.findViewById(R.id.add_reply_content)).setText("我也醒着");
        reply.findViewById(R.id.add_reply_add).performClick();
        // The reply is stored in the reply table and shown in the details list as soon as the
        // result is handed back, with no wait.
        shadowOf(dynamic).receiveResult(request, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertEquals(1, dynamic.replyAdapter.getItemCount());
        assertEquals("我也醒着", session.getIslandDynamicReplyEntityDao().loadAll().get(0).getReplyContent());

        // Reopening the island reads the dynamic again, and its row now counts one reply.
        RecyclerView reopened = openFirstIsland().findViewById(R.id.island_dynamic_vessel);
        reopened.measure(0, 0);
        reopened.layout(0, 0, 480, 800);
        assertEquals("回复 1 阅读 0", text(reopened.getChildAt(0), R.id.island_dynamic_ReplyAndlook));
    }
}
