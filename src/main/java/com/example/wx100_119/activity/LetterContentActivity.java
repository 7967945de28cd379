/*
 * Shows one letter and offers a menu icon that reveals reply and delete buttons. The letter is
 * either a time-capsule entity passed as a parcelable or a mailbox letter passed as separate
 * extras. onCreate runs bindViews, initData and initListener in that order, so the intent and
 * views exist before data is shown and listeners are attached. Reply opens the writing screen for
 * this letter's id. A confirmed delete finishes with result code 100 carrying DELETE_LETTER_ID,
 * and the deletion itself is left to the activity that started this one.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.CapsuleEntity;
import com.shuiguo.weiyi.R;

import lib.letter.app.dialog.ConfirmDialog;
import lib.letter.app.listener.ConfirmListener;

public class LetterContentActivity extends BaseActivity implements ConfirmListener, View.OnClickListener {
    public TextView contentTv;
    public TextView titleTv;
    public ImageView menuImg;
    public ImageView deleteImg;
    public ImageView replyImg;

    /**
     * Non-null only in capsule mode; showMenu checks it to decide whether the reply button may
     * appear.
     */
    public CapsuleEntity capsule;

    public Intent intent;

    public ConfirmDialog dialog;

    /**
     * Sent back on delete and forwarded on reply; 0 is the fallback when no id extra arrives, and
     * onConfirm refuses it.
     */
    public long letterId;

    /**
     * Read only on the mailbox path (stays 0 for capsules) and passed unchanged to WriteActivity.
     */
    public int dynamicType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_content;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        bindViews();
        initData();
        initListener();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        contentTv = findViewById(R.id.letter_content_tv);
        menuImg = findViewById(R.id.letter_content_menu_img);
        replyImg = findViewById(R.id.letter_content_menu_reply);
        deleteImg = findViewById(R.id.letter_content_menu_delete);
        titleTv = findViewById(R.id.mail_title);

        TextView messageTitleTv = findViewById(R.id.message_title);
        messageTitleTv.setText("信件内容");
    }

    @Override
    public void initData() {
        super.initData();
        // The capsule extra decides the mode: when present, title, content and id come from the
        // entity and reply stays hidden.
        capsule = intent.getParcelableExtra("CAPSULE_DATA");
        if (capsule != null) {
            // Four leading tabs indent the first line of the body; the mailbox branch uses the
            // same prefix.
            contentTv.setText("\t\t\t\t"+capsule.getContent());
            titleTv.setText(capsule.getTitle());
            letterId = capsule.getId();
            replyImg.setVisibility(View.GONE);
        } else {
            // Keys are the ones MailboxActivity fills in openLetter; absent int and long extras
            // read as 0.
            dynamicType = intent.getIntExtra(MailboxActivity.dynamicTypeKey, 0);
            String mailContent = intent.getStringExtra(MailboxActivity.mailContentKey);
            String mailTitle = intent.getStringExtra(MailboxActivity.mailTitleKey);
            contentTv.setText("\t\t\t\t"+mailContent);
            titleTv.setText(mailTitle);
            letterId = intent.getLongExtra(MailboxActivity.mailIdKey, 0);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        menuImg.setOnClickListener(this);
        replyImg.setOnClickListener(this);
        deleteImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.letter_content_menu_img:
                // Either button being visible counts as open, so in capsule mode, where reply
                // stays gone, delete alone decides the toggle.
                if (replyImg.getVisibility() == View.VISIBLE || deleteImg.getVisibility() == View.VISIBLE) {
                    hideMenu();
                } else {
                    showMenu();
                }
                break;
            case R.id.letter_content_menu_reply:
                Intent intent = new Intent(context, WriteActivity.class);
                intent.putExtra(MailboxActivity.dynamicTypeKey, dynamicType);
                intent.putExtra(WriteActivity.EXTRA_TITLE, "给TA回信");
                // Type 1 marks the new letter as a reply, and this letter's id goes along under
                // MAIL_ID.
                intent.putExtra(WriteActivity.EXTRA_LETTER_TYPE, 1);
                intent.putExtra("MAIL_ID", letterId);
                startActivity(intent);
                hideMenu();
                break;
            case R.id.letter_content_menu_delete:
                showDeleteDialog();
                hideMenu();
                break;
        }
    }

    /**
     * Turns the icon from 0 to 45 degrees about its centre over 300 ms; fillAfter keeps the final
     * angle instead of snapping back.
     */
    public final void rotateMenuForward() {
        RotateAnimation rotate = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        menuImg.startAnimation(rotate);
    }

    public final void hideMenu() {
        rotateMenuForward();
        replyImg.setVisibility(View.GONE);
        deleteImg.setVisibility(View.GONE);
    }

    public final void showDeleteDialog() {
        // The dialog shows itself when built; its confirm deletes the letters.
        dialog = new ConfirmDialog(context, 1);
        dialog.setTitleText("提示");
        dialog.setMessageText("删除此陌生人的所有信件？");
        dialog.setConfirmListener(this);
    }

    /**
     * Mirror of rotateMenuForward, 0 to -45 degrees. Each animation starts from 0, not from the
     * angle the last one left.
     */
    public final void rotateMenuBack() {
        RotateAnimation rotate = new RotateAnimation(0f, -45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        menuImg.startAnimation(rotate);
    }

    public final void showMenu() {
        rotateMenuBack();
        // 胶囊信件不能回信
        if (capsule == null) {
            replyImg.setVisibility(View.VISIBLE);
        }
        deleteImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm() {
        // Without an id nothing is returned and the screen stays open.
        if (letterId == 0) {
            showMessage("删除失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("DELETE_LETTER_ID", letterId);
        // MailboxActivity deletes the id only when both this result code and its request code are
        // 100.
        setResult(100, intent);
        finish();
    }

    @Override
    public void cancel() {
        // Reached through the dialog built in showDeleteDialog, which registers this activity as
        // listener, so dialog is set by then.
        dialog.closeDialog();
    }
}
