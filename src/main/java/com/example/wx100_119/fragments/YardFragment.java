/*
 * Drives the yard screen: it binds the dynamic list, an empty hint and five clickable buttons,
 * reads rows from the greenDAO session on background threads and posts message 100 so the handler
 * switches between list and hint on its own looper. initViews fetches the session and views,
 * initData builds the adapter and the dynamic DAO from them, and onStart reloads the last write
 * time, the capsules and the dynamics each time the fragment starts. The write button allows one
 * letter per day by checking the stored write time before showing a tip dialog, whose confirm
 * opens the write screen.
 */
package com.example.wx100_119.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.activity.CapsuleActivity;
import com.example.wx100_119.activity.LetterBoxActivity;
import com.example.wx100_119.activity.MailboxActivity;
import com.example.wx100_119.activity.MyCapsuleActivity;
import com.example.wx100_119.activity.TreeHoleActivity;
import com.example.wx100_119.activity.WriteActivity;
import com.example.wx100_119.adapters.YardDynamicAdapter;
import com.example.wx100_119.base.BaseFragment;
import com.example.wx100_119.data.CapsuleEntity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.YardDynamicData;
import com.example.wx100_119.greendaodb.YardDynamicDataDao;
import com.shuiguo.weiyi.R;

import app.shared.core.db.DaoSession;
import app.ui.kit.dialog.TipDialog;
import app.ui.kit.listener.OnTipDialogListener;
import app.shared.core.listener.DeleteListener;
import app.shared.core.util.DateUtil;
import app.base.core.util.PrefUtil;

import java.util.List;

public class YardFragment extends BaseFragment implements OnTipDialogListener {


    public ImageView writeButton;
    public ImageView mailButton;
    public ImageView treeHoleButton;
    public ImageView capsuleButton;
    public YardDynamicAdapter adapter;
    public YardDynamicDataDao dynamicDataDao;
    /**
     * Replaced as a whole list on each reload (onStart or a delete) and only then handed to the
     * adapter by message 100.
     */
    public List<YardDynamicData> dynamics;
    public RecyclerView recyclerView;
    public TextView emptyMessageView;
    /**
     * Filled by loadCapsules on a worker thread; it stays null until that query finishes, and the
     * capsule button treats null like an empty list.
     */
    public List<CapsuleEntity> capsules;
    /**
     * Millisecond time of the last letter, read from the WRITE_MESSAGE_TIME preference in initData
     * and again in onStart; the write button compares its day with today.
     */
    public long lastWriteTime;
    public DaoSession daoSession;

    // Message 100: the dynamics have been loaded, show the list or the empty hint
    public Handler handler=new Handler(){
        // Runs on the looper of the thread that built the fragment, so visibility and adapter
        // changes happen there and not on the loader threads; any what other than 100 is ignored.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    // A non-empty list shows the RecyclerView and pushes the rows into the
                    // adapter; otherwise the empty hint takes its place.
                    if(dynamics.size()!=0&&dynamics!=null){
                        emptyMessageView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setData(dynamics);
                        adapter.notifyDataSetChanged();
                    }else {
                        emptyMessageView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                lastWriteTime=PrefUtil.getLong(context,"WRITE_MESSAGE_TIME");
                // loadCapsules starts its own thread, so capsules may still be null when this
                // thread posts message 100.
                loadCapsules();
                DataManager.getINSTANCE().getDaoSession();
                // dynamicDataDao is set in initData, so this relies on initData having run before
                // onStart.
                dynamics=dynamicDataDao.queryBuilder().list();
                handler.sendEmptyMessage(100);
            }
        }).start();


    }

    /**
     * Reads every capsule row on a separate thread and assigns the list to capsules; callers get
     * no signal when it finishes.
     */
    public final void loadCapsules(){
        new Thread(()->capsules=daoSession.getCapsuleEntityDao().queryBuilder().list()).start();
    }

    @Override
    public void initViews(View root) {
        TextView title=(TextView)root.findViewById(R.id.message_title);
        title.setText("陌生别院");

        root.findViewById(R.id.img_back).setVisibility(View.GONE);

        // Has to be set before initData runs, because initData takes the dynamic DAO from this
        // session.
        daoSession=DataManager.getINSTANCE().getDaoSession();

        recyclerView=(RecyclerView)root.findViewById(R.id.yard_dynamic);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        emptyMessageView=(TextView)root.findViewById(R.id.empty_msg);
        writeButton=(ImageView)root.findViewById(R.id.img_write);
        writeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on only when the stored time is earlier than now; parseInt below throws
                // NumberFormatException if either date string is not an integer.
                if(System.currentTimeMillis()>lastWriteTime){
                    String today= DateUtil.getTodayDate();
                    String lastDay= DateUtil.formatDay(lastWriteTime);
                    // Compares the two day strings as integers: if today's value is not greater
                    // than the day of the last letter, the toast refuses; a greater value means a
                    // new day and opens the tip dialog.
                    if(Integer.parseInt(today)<=Integer.parseInt(lastDay)){
                        Toast.makeText(context,"您今天已经写过信了,请于明天重试",Toast.LENGTH_SHORT).show();
                    }else {
                        showWarmTipDialog();
                    }
                }
            }
        });
        root.findViewById(R.id.img_mailbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,MailboxActivity.class);
                startActivity(intent);
            }
        });
        mailButton=(ImageView)root.findViewById(R.id.img_mail);
        mailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, LetterBoxActivity.class);
                startActivity(intent);
            }
        });
        treeHoleButton=(ImageView)root.findViewById(R.id.img_tree_hole);
        treeHoleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,TreeHoleActivity.class);
                startActivity(intent);
            }
        });
        capsuleButton=(ImageView)root.findViewById(R.id.img_capsule);
        capsuleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Null covers the case where the background capsule query has not finished yet; no
                // capsules lead to CapsuleActivity, any capsules to MyCapsuleActivity.
                if(capsules==null||capsules.size()==0){
                    intent.setClass(context,CapsuleActivity.class);
                }else {
                    intent.setClass(context,MyCapsuleActivity.class);
                }
                startActivity(intent);

            }
        });

    }

    /**
     * Reached only from the write button after the daily check passes; passing this as the
     * listener sends the dialog's buttons to confirm and cancel below.
     */
    public final void showWarmTipDialog(){
        // The dialog shows itself when built; its confirm opens the write screen.
        TipDialog tipDialog=new TipDialog(context,0);
        tipDialog.setTitleText("温馨提示");
        tipDialog.setMessageText("用心交流才会收到回应，给陌生的朋友写信，每天只有一次机会哦");
        tipDialog.setOnButtonListener(this);
    }

    @Override
    public void initData(View root) {
        super.initData(root);
        adapter=new YardDynamicAdapter(context);
        // After a delete the whole list is read again rather than patched, and message 100 then
        // redraws it, or shows the hint once the last row is gone.
        adapter.setOnDeleteListener(new DeleteListener() {
            @Override
            public void onDelete(long id) {
                dynamicDataDao.deleteByKey(id);
                dynamics=dynamicDataDao.queryBuilder().list();
                handler.sendEmptyMessage(100);
            }
        });
        // recyclerView is set in initViews, so initData has to run after it.
        recyclerView.setAdapter(adapter);
        dynamicDataDao=daoSession.getYardDynamicDataDao();
        lastWriteTime=PrefUtil.getLong(context,"WRITE_MESSAGE_TIME");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yard;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void confirm() {
        Intent intent=new Intent(context,WriteActivity.class);
        intent.putExtra(WriteActivity.EXTRA_TITLE,"给TA写信");
        startActivity(intent);
    }
}
