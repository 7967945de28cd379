/*
 * Opens unread letters one at a time from the locally stored letter table and hands each to
 * LetterContentActivity. initData loads every LetterEntity into letterList, which works as a
 * queue. openLetter removes the head, shows its text and starts the detail screen for a result,
 * while closeEnvelope hides the text and also drops the next head. A delete confirmed in the
 * detail screen removes that row from the database and reloads the whole list. initData,
 * openLetter and onLetterDeleted each run the empty check, which prompts the user to leave.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.LetterEntity;
import com.example.wx100_119.greendaodb.LetterEntityDao;
import com.shuiguo.weiyi.R;

import lib.letter.app.dialog.ConfirmDialog;
import lib.letter.app.listener.ConfirmListener;

import java.util.List;

/**
 *  描述：邮筒
 */

public class MailboxActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout envelopeView;
    public TextView contentTv;

    /**
     * Queue of letters not yet opened this visit; removals here never touch the database, only
     * onLetterDeleted does.
     */
    public List<LetterEntity> letterList;
    public LetterEntity currentLetter;

    public LetterEntityDao letterDao;

    /**
     * Extra keys shared with LetterContentActivity, which reads id, title, content and dynamic
     * type under these names.
     */
    public static String mailIdKey = "MAIL_ID";
    public static String mailTitleKey = "MAIL_TITLE";
    public static String mailContentKey = "MAIL_CONTENT";
    public static String mailTimeKey = "MAIL_TIME";
    public static String userNameKey = "MAIL_TIME";
    public static String dynamicTypeKey = "DYNAMIC_TYPE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mailbox;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindViews();
        initData();
        initListener();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        TextView titleTv = findViewById(R.id.message_title);
        titleTv.setText("邮筒");
        findViewById(R.id.mailbox_close).setOnClickListener(this);
        findViewById(R.id.mailbox_open).setOnClickListener(this);
        envelopeView = findViewById(R.id.enveloper_rect);
        contentTv = findViewById(R.id.mailbox_content);
    }

    @Override
    public void initData() {
        super.initData();
        letterDao = DataManager.getINSTANCE().getDaoSession().getLetterEntityDao();
        // No filter or ordering clause, so the queue follows whatever order the query returns.
        letterList = letterDao.queryBuilder().list();
        checkEmptyMailbox();
    }

    @Override
    public void initListener() {
        super.initListener();
        envelopeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enveloper_rect:
            // Tapping the envelope itself acts like the open button.
            case R.id.mailbox_open:
                openLetter();
                break;
            case R.id.mailbox_close:
                closeEnvelope();
                break;
        }
    }

    public final void closeEnvelope() {
        contentTv.setVisibility(View.GONE);
        TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -200,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);
        translate.setDuration(500);
        translate.setFillAfter(false);
        envelopeView.startAnimation(translate);
        // The envelope slides 200 px left and snaps back after 500 ms; the size check keeps
        // remove(0) from throwing on an empty queue.
        if (letterList.size() > 0) {
            letterList.remove(0);
        }
    }

    /**
     * When the list is empty, shows a prompt whose confirm closes the activity; cancel does
     * nothing.
     */
    public final void checkEmptyMailbox() {
        // Runs again after every open and every delete, not only at start-up.
        if(letterList.size() == 0) {
            final ConfirmDialog dialog = new ConfirmDialog(this, 0);
            dialog.setTitleText("提示");
            dialog.setMessageText("当前没有信");
            dialog.setConfirmListener(new ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    public final void openLetter() {
        // The prompt appears here when nothing is left, and the early return stops remove(0) on an
        // empty queue.
        checkEmptyMailbox();
        if(letterList.size() == 0) return;

        contentTv.setVisibility(View.VISIBLE);
        // Removing rather than reading shows each letter once per visit; reopening the screen
        // reloads all of them.
        currentLetter = letterList.remove(0);
        contentTv.setText(currentLetter.getContent());
        // Nudges the envelope 100 px down over 300 ms, then it snaps back because fillAfter is
        // false.
        TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 100f);
        translate.setDuration(300);
        translate.setFillAfter(false);
        envelopeView.startAnimation(translate);

        Intent intent = new Intent(context, LetterContentActivity.class);
        // LetterContentActivity forwards this 1 to WriteActivity on reply.
        intent.putExtra(dynamicTypeKey, 1);
        intent.putExtra(mailContentKey, currentLetter.getContent());
        intent.putExtra(mailTimeKey, currentLetter.getPublishTime());
        intent.putExtra(userNameKey, currentLetter.getUserName());
        intent.putExtra(mailTitleKey, currentLetter.getMailTitle());
        intent.putExtra(mailIdKey, currentLetter.getId());
        // onActivityResult matches this request code 100 with result code 100, which
        // LetterContentActivity sets after a confirmed delete.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100 && data != null) {
            onLetterDeleted(data);
        }
    }

    public final void onLetterDeleted(Intent data){
        // 0 is the getLongExtra fallback when the extra is absent and counts as failure.
        long letterId = data.getLongExtra("DELETE_LETTER_ID", 0);
        if (letterId == 0) {
            Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        letterDao.deleteByKey(letterId);
        // Re-querying after the delete puts letters already opened or dropped this visit back into
        // the queue.
        letterList = letterDao.queryBuilder().list();
        checkEmptyMailbox();
    }
}
