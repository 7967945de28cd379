/*
 * Drives the yard's flows under Robolectric: the home dynamics list, writing a letter once per
 * day, the mailbox, the letter box, replying to a letter, and sealing and opening time capsules.
 * Each test seeds or reads the DAO session, builds activities or takes the next one
 * TestSupport.next yields, and clicks through views, tip dialogs and pickers. Results between
 * screens are handed over by hand with receiveResult. Checks cover toasts, dialog texts, view
 * visibility and the rows left in the session.
 */
package com.example.wx100_119.yard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.CapsuleActivity;
import com.example.wx100_119.activity.EnveloperActivity;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.activity.LetterBoxActivity;
import com.example.wx100_119.activity.LetterContentActivity;
import com.example.wx100_119.activity.MailboxActivity;
import com.example.wx100_119.activity.MyCapsuleActivity;
import com.example.wx100_119.activity.SuccessfulActivity;
import com.example.wx100_119.activity.WriteActivity;
import com.example.wx100_119.data.CapsuleEntity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.LetterEntity;
import com.example.wx100_119.data.YardDynamicData;
import com.shuiguo.weiyi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.shared.core.db.DaoSession;

@RunWith(RobolectricTestRunner.class)
public class YardTest {
    private DaoSession session;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
        session = DataManager.getINSTANCE().getDaoSession();
    }

    /**
     * Clicks tip_confirm in the newest dialog, so it must run right after a tip dialog has opened.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tip_confirm).performClick();
    }

    /**
     * Builds home and waits until one of its two outcomes shows, the dynamic list or the empty
     * message; which one appears depends on the stored dynamics.
     */
    private HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.yard_dynamic);
        TestSupport.await(() -> list.getVisibility() == View.VISIBLE
                || home.findViewById(R.id.empty_msg).getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void yardListsDynamicsAndDeletesThem() throws Exception {
        // With no dynamics stored, the empty message is what shows.
        HomeActivity empty = home();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_msg).getVisibility());

        // A type 3 dynamic with the current time, which the row labels as a tree hole.
        session.getYardDynamicDataDao().insert(new YardDynamicData(null, 3, System.currentTimeMillis(), "你的树洞新增了一条动态"));
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.yard_dynamic);
        // Without an explicit measure and layout the RecyclerView creates no child rows and
        // getChildAt(0) would be null. measure(0, 0) passes unspecified specs, and layout gives
        // the list a 480 by 800 box.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("树洞", ((TextView) row.findViewById(R.id.yard_dynamic_type)).getText().toString());
        assertEquals("你的树洞新增了一条动态", ((TextView) row.findViewById(R.id.yard_dynamic_content)).getText().toString());

        // The row menu opens a popup; clicking its content view deletes the dynamic, after which
        // the list empties and the empty message returns.
        row.findViewById(R.id.yard_dynamic_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        TestSupport.await(() -> home.findViewById(R.id.empty_msg).getVisibility() == View.VISIBLE);
        assertTrue(session.getYardDynamicDataDao().queryBuilder().list().isEmpty());
    }

    @Test
    public void writeALetterOncePerDay() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.img_write).performClick();
        // Writing first asks in a tip dialog; confirming it starts WriteActivity.
        confirmDialog();
        WriteActivity write = TestSupport.next(home, WriteActivity.class);
        write.findViewById(R.id.write_message_commit).performClick();
        // With nothing typed, the commit stops at the toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.mail_title)).setText("你好");
        ((EditText) write.findViewById(R.id.write_message_content)).setText("见字如面");
        write.findViewById(R.id.write_message_commit).performClick();
        // The letter is stored on commit, before the envelope screen opens, so it can already be
        // read here.
        LetterEntity letter = session.getLetterEntityDao().queryBuilder().list().get(0);
        assertEquals("见字如面", letter.getContent());
        assertEquals("小雨", letter.getUserName());

        EnveloperActivity envelope = TestSupport.next(write, EnveloperActivity.class);
        envelope.findViewById(R.id.enveloper_send_btn).performClick();
        SuccessfulActivity success = TestSupport.next(envelope, SuccessfulActivity.class);
        success.findViewById(R.id.text_determine).performClick();
        // Confirming on the success screen leads back to home, where a second write on the same
        // day is refused by toast.
        HomeActivity again = TestSupport.next(success, HomeActivity.class);
        again.findViewById(R.id.img_write).performClick();
        assertEquals("您今天已经写过信了,请于明天重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailboxOpensLettersAndDeletesThem() throws Exception {
        // Two letters; the content screen is expected to show the second one's last field, 二, as
        // its title.
        session.getLetterEntityDao().insert(new LetterEntity(null, "第一封", 1L, "阿树", "一"));
        session.getLetterEntityDao().insert(new LetterEntity(null, "第二封", 2L, "晚风", "二"));
        MailboxActivity mailbox = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        mailbox.findViewById(R.id.mailbox_close).performClick();
        mailbox.findViewById(R.id.mailbox_open).performClick();
        LetterContentActivity content = TestSupport.next(mailbox, LetterContentActivity.class);
        assertEquals("二", ((TextView) content.findViewById(R.id.mail_title)).getText().toString());

        // The menu image reveals the delete entry; deleting asks for confirmation and then
        // finishes the content screen.
        content.findViewById(R.id.letter_content_menu_img).performClick();
        content.findViewById(R.id.letter_content_menu_delete).performClick();
        confirmDialog();
        assertTrue(content.isFinishing());
        // The result goes back with the very intent the mailbox started, so the request matches;
        // one of the two letters is left.
        shadowOf(mailbox).receiveResult(shadowOf(mailbox).getNextStartedActivityForResult().intent,
                shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
        assertEquals(1, session.getLetterEntityDao().queryBuilder().list().size());

        session.getLetterEntityDao().deleteAll();
        // A mailbox with no letters opens a tip dialog saying so, and confirming it finishes the
        // mailbox.
        MailboxActivity empty = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        assertEquals("当前没有信", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tip_message)).getText().toString());
        confirmDialog();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void letterBoxShowsCardsAndReloadsAfterDeletion() throws Exception {
        // Two letters with times 0 and 1 give the pager two pages.
        for (int i = 0; i < 2; i++) {
            session.getLetterEntityDao().insert(new LetterEntity(null, "信" + i, i, "阿树", "标题" + i));
        }
        LetterBoxActivity box = Robolectric.buildActivity(LetterBoxActivity.class).setup().get();
        ViewPager pager = box.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // With two letters, the third indicator slot at index 2 stays gone.
        assertEquals(View.GONE, ((android.view.ViewGroup) box.findViewById(R.id.letter_box_indicator)).getChildAt(2).getVisibility());

        pager.findViewById(R.id.cardView).performClick();
        LetterContentActivity content = TestSupport.next(box, LetterContentActivity.class);
        // The deletion reply is built by hand: result code 100 with DELETE_LETTER_ID set to the
        // opened letter's id. After it, the pager holds one page.
        Intent deleted = new Intent().putExtra("DELETE_LETTER_ID", content.letterId);
        shadowOf(box).receiveResult(shadowOf(box).getNextStartedActivityForResult().intent, 100, deleted);
        assertEquals(1, pager.getAdapter().getCount());

        // The title menu leads through a tip dialog to writing a new letter.
        box.findViewById(R.id.title_menu).performClick();
        confirmDialog();
        TestSupport.next(box, WriteActivity.class);
    }

    @Test
    public void replyToALetterLeavesANoticeInTheYard() throws Exception {
        LetterEntity letter = new LetterEntity(null, "信", 1L, "阿树", "标题");
        session.getLetterEntityDao().insert(letter);
        // Opening with dynamic type 1 and the letter's id makes the reply entry start
        // WriteActivity with letterType 1.
        Intent open = new Intent().putExtra(MailboxActivity.dynamicTypeKey, 1).putExtra(MailboxActivity.mailIdKey, letter.getId());
        LetterContentActivity content = Robolectric.buildActivity(LetterContentActivity.class, open).setup().get();
        content.findViewById(R.id.letter_content_menu_img).performClick();
        content.findViewById(R.id.letter_content_menu_reply).performClick();
        WriteActivity write = TestSupport.next(content, WriteActivity.class);
        // letterType is static, so it is read from the class instead of the instance.
        assertEquals(1, WriteActivity.letterType);
        ((EditText) write.findViewById(R.id.write_message_content)).setText("回信");
        write.findViewById(R.id.write_message_commit).performClick();

        // detachAll empties the DAO's cache of loaded entities, so load reads the row again and
        // the reply list comes fresh instead of from the earlier object.
        session.getLetterEntityDao().detachAll();
        LetterEntity stored = session.getLetterEntityDao().load(letter.getId());
        assertEquals(1, stored.getReplyEntityList().size());
        // Saving the reply also leaves one dynamic, which the yard lists.
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.yard_dynamic);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void timeCapsuleIsSealedForAFutureDate() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.img_capsule).performClick();
        CapsuleActivity capsule = TestSupport.next(home, CapsuleActivity.class);

        // The picker dialog's first wheel is taken as the year; setting it to last year and
        // confirming is refused by toast.
        capsule.findViewById(R.id.capsule_select_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = TestSupport.wheels(picker).get(0);
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) - 1);
        // The confirm button is found by its visible text.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("选择的时间必须大于当前时间", ShadowToast.getTextOfLatestToast());

        capsule.findViewById(R.id.capsule_select_date).performClick();
        picker = ShadowDialog.getLatestDialog();
        // A year ahead passes, and a tip dialog follows whose confirm starts WriteActivity for
        // result.
        TestSupport.wheels(picker).get(0).setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        clickText(picker.getWindow().getDecorView(), "确定");
        confirmDialog();
        Intent toWrite = shadowOf(capsule).getNextStartedActivityForResult().intent;
        WriteActivity write = Robolectric.buildActivity(WriteActivity.class, toWrite).setup().get();
        ((EditText) write.findViewById(R.id.write_message_content)).setText("一年后的我");
        write.findViewById(R.id.write_message_commit).performClick();
        EnveloperActivity envelope = TestSupport.next(write, EnveloperActivity.class);
        // Sending from the envelope stores the capsule with a time later than now, then opens the
        // user's capsules.
        envelope.findViewById(R.id.enveloper_send_btn).performClick();
        CapsuleEntity stored = session.getCapsuleEntityDao().queryBuilder().list().get(0);
        assertTrue(stored.getTime() > System.currentTimeMillis());
        TestSupport.next(envelope, MyCapsuleActivity.class);
    }

    @Test
    public void myCapsulesCountDownOpenAndDelete() throws Exception {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000; the L makes the product a long.
        long day = 24 * 3600 * 1000L;
        // This capsule lies three days and one minute ahead. The extra minute keeps the gap above
        // three whole days while the test runs, so the countdown reads 3 with unit 天. The second
        // capsule fell due a day ago.
        session.getCapsuleEntityDao().insert(new CapsuleEntity(null, "锁着", "未来", "小雨", System.currentTimeMillis() + 3 * day + 60000));
        session.getCapsuleEntityDao().insert(new CapsuleEntity(null, "到期", "现在", "小雨", System.currentTimeMillis() - day));
        HomeActivity home = home();
        // The capsule button is clicked only once the yard fragment has loaded its capsules.
        TestSupport.await(() -> ((com.example.wx100_119.fragments.YardFragment) home.fragments[0]).capsules != null);
        home.findViewById(R.id.img_capsule).performClick();
        MyCapsuleActivity mine = TestSupport.next(home, MyCapsuleActivity.class);
        ViewPager pager = mine.findViewById(R.id.viewpager);
        // Pages are found by tag: 0 for the first capsule inserted and 1 for the second.
        View locked = pager.findViewWithTag(0);
        assertEquals("3", ((TextView) locked.findViewById(R.id.capsule_day_num)).getText().toString());
        assertEquals("天", ((TextView) locked.findViewById(R.id.capsule_day)).getText().toString());

        // The due capsule's log opens its content for result, titled with that capsule's 到期 field.
        pager.findViewWithTag(1).findViewById(R.id.capsule_log).performClick();
        LetterContentActivity content = Robolectric.buildActivity(LetterContentActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("到期", ((TextView) content.findViewById(R.id.mail_title)).getText().toString());

        // title_menu2 deletes one capsule, toasts success and keeps the screen open with one
        // stored capsule left.
        mine.findViewById(R.id.title_menu2).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, session.getCapsuleEntityDao().queryBuilder().list().size());
        assertFalse(mine.isFinishing());
    }

    /**
     * Collects the views under root whose text matches and clicks the first; found.get(0) throws
     * if none match.
     */
    static void clickText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
