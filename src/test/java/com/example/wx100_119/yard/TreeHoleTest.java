/*
 * Drives the tree hole screens under Robolectric: the square, the details screen, the reply screen
 * and the create screen, each built from the intent the previous screen started for result.
 * Results travel back by hand through answer, and TestSupport.await is given the condition a
 * screen should reach after it reloads. Assertions read the screens' views and fields as well as
 * the rows in the shared DAO session, so each test checks both what is shown and what is stored.
 */
package com.example.wx100_119.yard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.AddReplyActivity;
import com.example.wx100_119.activity.CreateTreeHoleActivity;
import com.example.wx100_119.activity.TreeHoleActivity;
import com.example.wx100_119.activity.TreeHoleDetailsActivity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.MyTreeHoleEntity;
import com.example.wx100_119.data.TreeHoleEntity;
import com.shuiguo.weiyi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.shared.core.db.DaoSession;

@RunWith(RobolectricTestRunner.class)
public class TreeHoleTest {
    /**
     * Fetched in setUp after sign-in, so each test queries through the session DataManager holds.
     */
    private DaoSession session;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
        session = DataManager.getINSTANCE().getDaoSession();
    }

    /**
     * Builds and sets up the square, then waits until its adapter has at least one page and
     * myTreeHoles is set. Without this wait the tests could read an empty adapter or a null list.
     */
    private TreeHoleActivity square() throws Exception {
        TreeHoleActivity square = Robolectric.buildActivity(TreeHoleActivity.class).setup().get();
        TestSupport.await(() -> square.adapter.getCount() > 0 && square.myTreeHoles != null);
        return square;
    }

    /** Opens the details screen the square started for result, and returns it. */
    private TreeHoleDetailsActivity details(TreeHoleActivity square) {
        // Reuses the exact intent the square started, so extras such as the hole and its type
        // reach the details screen as the app sent them.
        Intent intent = shadowOf(square).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(TreeHoleDetailsActivity.class, intent).setup().get();
    }

    /**
     * Carries from's result code and result intent back to `to`, in place of the system returning
     * from a screen started for result. The request intent gets from's class as its component so
     * Robolectric can pair it with the request `to` made.
     */
    private static void answer(android.app.Activity to, android.app.Activity from) {
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(new Intent().setClass(to, from.getClass()), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void squareShowsSeededTreeHolesAndDeletesOne() throws Exception {
        TreeHoleActivity square = square();
        // Three holes come from the data already in the session; the delete below leaves two.
        assertEquals(3, square.adapter.getCount());
        ViewPager pager = square.findViewById(R.id.tree_hole_msg);
        // Clicking the pager's cardView opens that hole's details for result.
        pager.findViewById(R.id.cardView).performClick();
        TreeHoleDetailsActivity details = details(square);
        // Type 0 marks a hole opened from the square, unlike the 1 seen for the user's own holes
        // further down.
        assertEquals(0, details.treeHoleType);
        assertEquals("共 0条回复", details.replyCountView.getText().toString());

        // title_menu2 deletes the hole. The square reloads only once the result is handed back,
        // after which the adapter and the stored rows both drop from 3 to 2.
        details.findViewById(R.id.title_menu2).performClick();
        answer(square, details);
        TestSupport.await(() -> square.adapter.getCount() == 2);
        assertEquals(2, session.getTreeHoleEntityDao().queryBuilder().list().size());
    }

    @Test
    public void replyIsStoredAndShown() throws Exception {
        // Opens details directly with the first stored hole instead of going through the square,
        // so no await is needed.
        TreeHoleEntity hole = session.getTreeHoleEntityDao().queryBuilder().list().get(0);
        Intent open = new Intent().putExtra("TREE_HOLE_DATA", hole).putExtra("TREE_HOLE_TYPE", 0);
        TreeHoleDetailsActivity details = Robolectric.buildActivity(TreeHoleDetailsActivity.class, open).setup().get();
        details.findViewById(R.id.reply_details_add_reply).performClick();
        AddReplyActivity reply = Robolectric.buildActivity(AddReplyActivity.class,
                shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        reply.findViewById(R.id.add_reply_add).performClick();
        // Committing with empty content only toasts.
        assertEquals("回复内为空", ShadowToast.getTextOfLatestToast());

        ((EditText) reply.findViewById(R.id.add_reply_content)).setText("抱抱你");
        reply.findViewById(R.id.add_reply_add).performClick();
        // Storing the reply also stores a yard dynamic of type 3, the type the yard labels as a
        // tree hole.
        assertEquals(3, session.getYardDynamicDataDao().queryBuilder().list().get(0).getYardDynamicType());
        // The count reads one and the list holds one row only after the reply screen's result
        // reaches details.
        answer(details, reply);
        assertEquals("共 1条回复", details.replyCountView.getText().toString());
        RecyclerView list = details.findViewById(R.id.reply_details);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void myTreeHolesAreCreatedOpenedDeletedAndLimited() throws Exception {
        TreeHoleActivity square = square();
        square.findViewById(R.id.tree_hole_create_btn).performClick();
        CreateTreeHoleActivity create = Robolectric.buildActivity(CreateTreeHoleActivity.class,
                shadowOf(square).getNextStartedActivityForResult().intent).setup().get();
        create.findViewById(R.id.create_tree_hole_commit).performClick();
        // With title and content both empty the commit only toasts.
        assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.create_tree_hole_title)).setText("我的");
        ((EditText) create.findViewById(R.id.create_tree_hole_content)).setText("秘密");
        create.findViewById(R.id.create_tree_hole_commit).performClick();
        // Delivers result code 102 with no data to the square by hand; the square is then awaited
        // until it lists one own hole.
        shadowOf(square).receiveResult(new Intent(square, CreateTreeHoleActivity.class), 102, null);
        ViewGroup indicators = square.findViewById(R.id.tree_hole_indicate_ll);
        TestSupport.await(() -> square.myTreeHoles.size() == 1);
        // The first indicator text slot becomes visible once an own hole exists.
        assertEquals(View.VISIBLE, ((ViewGroup) square.findViewById(R.id.tree_hole_indicate_text)).getChildAt(0).getVisibility());

        // The first indicator opens that own hole's details with type 1 and its content.
        indicators.getChildAt(0).performClick();
        TreeHoleDetailsActivity details = details(square);
        assertEquals(1, details.treeHoleType);
        assertEquals("秘密", ((TextView) details.findViewById(R.id.tree_hole_details_content)).getText().toString());
        details.findViewById(R.id.title_menu2).performClick();
        // Deleting an own hole clears the stored rows at once, before any result reaches the
        // square.
        assertTrue(session.getMyTreeHoleEntityDao().queryBuilder().list().isEmpty());

        // Five rows go straight into the DAO. With none left after the delete, the square reloads
        // to exactly five, and a further create click meets the five-hole limit in the toast.
        for (int i = 0; i < 5; i++) {
            session.getMyTreeHoleEntityDao().insert(new MyTreeHoleEntity(null, "t" + i, "c"));
        }
        answer(square, details);
        TestSupport.await(() -> square.myTreeHoles.size() == 5);
        square.findViewById(R.id.tree_hole_create_btn).performClick();
        assertEquals("最多只能创建5个树洞", ShadowToast.getTextOfLatestToast());
    }
}
