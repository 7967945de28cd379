/*
 * Compose screen for three flows chosen by the static letterType, which is read from
 * EXTRA_LETTER_TYPE. In flow 1 a reply saves a notice row and a yard dynamic row. In flow 2 a
 * CapsuleEntity is built and handed to EnveloperActivity. Any other value stores a LetterEntity
 * and opens EnveloperActivity. onCreate stores the context and then runs initViews, initData and
 * setListeners; the commit listener reads the mailbox type, mail id and capsule date that initData
 * fills from the intent. A touch-down outside the focused EditText hides the soft keyboard.
 */
package com.example.wx100_119.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.data.CapsuleEntity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.LetterEntity;
import com.example.wx100_119.data.ReplyEntity;
import com.example.wx100_119.data.YardDynamicData;
import com.shuiguo.weiyi.R;

import app.common.AppState;
import app.shared.core.db.DaoSession;
import app.shared.core.util.DateUtil;
import app.base.core.util.PrefUtil;

public class WriteActivity extends BaseActivity {
    public static String EXTRA_TITLE="TITLE";
    public static String EXTRA_LETTER_TYPE="LETTER_TYPE";
    public TextView titleView;
    public TextView contentView;
    public TextView userNameView;
    public TextView timeView;
    public ImageView commitButton;
    public Context activityContext;
    public String currentTime;
    /**
     * Selects the notice text in saveDynamicNotice: 1 to 4 give a message, and any other value
     * leaves it empty.
     */
    public int mailboxType;
    /**
     * Id of the mail being replied to; 0 when MAIL_ID is absent.
     */
    public long mailId;
    /**
     * Static, so every instance shares the value written by the most recent initData.
     */
    public static int letterType;
    /**
     * Reused for the launch. In the capsule flow it carries EXTRA_LETTER_TYPE 2 and the capsule;
     * in the letter flow it carries no extras.
     */
    public Intent outIntent=new Intent();
    public EditText mailTitleEdit;
    public TextView tipView;
    /**
     * Stays 0 unless a non-empty CAPSULE_DATE was parsed in initData.
     */
    public long capsuleDate;
    @Override
    public void setListeners() {
        super.setListeners();
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts are trimmed, so whitespace-only content is rejected. The title is
                // never checked and may be empty.
                String messageContent=contentView.getText().toString().trim();
                String mailTitle=mailTitleEdit.getText().toString().trim();
                if (TextUtils.isEmpty(messageContent)) {
                    Toast.makeText(activityContext,"内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    // 1：回复，2：时间胶囊，其他：写信
                    switch (letterType){
                        case 1:
                            saveDynamicNotice();
                            finish();
                            Toast.makeText(activityContext,"回复成功",Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            outIntent.putExtra(EXTRA_LETTER_TYPE,2);
                            Toast.makeText(activityContext,"创建胶囊",Toast.LENGTH_SHORT).show();
                            // The author nick comes from the current user state. If no date was
                            // given, capsuleDate is still 0 here.
                            CapsuleEntity capsuleEntity=new CapsuleEntity(null,mailTitle,messageContent,
                                    AppState.getInstance().getUserVo().getNick(),capsuleDate);
                            outIntent.setClass(activityContext,EnveloperActivity.class);
                            outIntent.putExtra("CREATE_CAPSULE_SUCCEED",capsuleEntity);
                            startActivity(outIntent);
                            finish();
                            break;
                        default:
                            // Stored with the current time. The moment of writing is then kept
                            // separately in preferences under WRITE_MESSAGE_TIME.
                            LetterEntity letterEntity=new LetterEntity(null,messageContent,System.currentTimeMillis()
                            , AppState.getInstance().getUserVo().getNick(),mailTitle);
                            DataManager.getINSTANCE().getDaoSession().getLetterEntityDao().insert(letterEntity);
                            outIntent.setClass(activityContext, EnveloperActivity.class);
                            PrefUtil.putLong(activityContext,"WRITE_MESSAGE_TIME",System.currentTimeMillis());
                            startActivity(outIntent);
                            finish();
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        contentView= (TextView) findViewById(R.id.write_message_content);
        userNameView= (TextView) findViewById(R.id.write_message_userName);
        timeView= (TextView) findViewById(R.id.write_message_time);
        commitButton= (ImageView) findViewById(R.id.write_message_commit);
        titleView= (TextView) findViewById(R.id.message_title);
        mailTitleEdit= (EditText) findViewById(R.id.mail_title);
        tipView= (TextView) findViewById(R.id.write_message_tip);
    }
    /**
     * Builds the notice text from mailboxType. It inserts a ReplyEntity linked to mailId and a
     * YardDynamicData row, both through one DaoSession and with the same timestamp, so the two
     * records line up by time.
     */
    public final void saveDynamicNotice(){
            String mailName="";
        switch (mailboxType){
            case 1:
                mailName="你的邮筒收到一条新动态";
                break;
            case 2:
                mailName="你的信箱收到一条新动态";
                break;
            case 3:
                mailName="你的树洞收到一条新动态";
                break;
            case 4:
                mailName="你的时间胶囊里新增了一条动态";
                break;

        }
        long notceTime=System.currentTimeMillis();
        ReplyEntity replyEntity=new ReplyEntity(null,mailId,mailName,notceTime
                , AppState.getInstance().getUserVo().getNick());
        DaoSession daoSession=DataManager.getINSTANCE().getDaoSession();
        daoSession.getReplyEntityDao().insert(replyEntity);
        YardDynamicData yardDynamicData=new YardDynamicData(null,mailboxType,notceTime,mailName);
        daoSession.getYardDynamicDataDao().insert(yardDynamicData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext=this;
        initViews();
        initData();
        setListeners();
    }
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is missing, which later gives an empty notice text.
            mailboxType=intent.getIntExtra(MailboxActivity.dynamicTypeKey, 0);//判断从哪个邮箱过来的
            String contindent=intent.getStringExtra(EXTRA_TITLE);
            titleView.setText(contindent);
            //从邮筒点回复过来之前邮筒目标id给本界面的id
            letterType = intent.getIntExtra(EXTRA_LETTER_TYPE, 0);
            mailId = intent.getLongExtra("MAIL_ID", 0L);
            System.out.println(letterType);
            // Only letter types 1 and 2 change anything here: 1 shows the tip, and 2 reads the
            // capsule date. A non-zero mailId alone enters the switch but matches no case.
            if (mailId!=0||letterType != 0) {
                switch(letterType){
                    case 1:
                        tipView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        String dateS=intent.getStringExtra("CAPSULE_DATE");
                        if(dateS!=null&&!TextUtils.isEmpty(dateS)){
                            // An empty or missing date leaves capsuleDate at 0.
                            capsuleDate= DateUtil.parseDate(dateS);
                        }
                }

            }
        }
        userNameView.setText(AppState.getInstance().getUserVo().getNick());

        currentTime= DateUtil.getCurrentTime();
        timeView.setText(""+currentTime);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_write;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed; only the initial
        // press is checked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // If nothing is focused, or the focus is not an EditText, the keyboard is left alone.
            if (isOutsideView(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.onTouchEvent(event);
    }
    /**
     * Compares the touch against the view's window location using strict bounds. For an EditText
     * at left 100 with width 200, right is 300, so a touch at x=300 counts as outside.
     */
    private boolean isOutsideView(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();

            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    /**
     * A null token means no window to detach from, so the call is skipped. HIDE_NOT_ALWAYS leaves
     * a keyboard that was forced open by the user.
     */
    private void hideKeyboard(IBinder iBinder) {
        if (iBinder != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(iBinder,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
