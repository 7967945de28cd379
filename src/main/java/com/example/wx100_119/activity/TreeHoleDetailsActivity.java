/*
 * Shows one tree hole post and lets the user delete it; for square posts (type 0) it also lists
 * the post's replies and lets the user add one. onCreate runs initViews, initData and setListeners
 * in that order. initViews reads TREE_HOLE_TYPE from the launch intent and either binds the reply
 * widgets or hides them. initData reads TREE_HOLE_DATA as a TreeHoleEntity or a MyTreeHoleEntity
 * to match that type. Adding a reply opens AddReplyActivity with request code 100, and deleting
 * returns result 101 for square posts or 102 for the user's own posts.
 */
package com.example.wx100_119.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.adapters.TreeHoleReplyAdapter;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.MyTreeHoleEntity;
import com.example.wx100_119.data.TreeHoleEntity;
import com.example.wx100_119.data.TreeHoleReplyEntity;
import com.example.wx100_119.greendaodb.TreeHoleReplyEntityDao;
import com.example.wx100_119.view.FullyLinearLayoutManager;
import com.shuiguo.weiyi.R;

import app.shared.core.util.DateUtil;

import java.util.List;

public class TreeHoleDetailsActivity extends BaseActivity implements View.OnClickListener
{
	public TextView userNameView;
	public TextView timeView;
	public TextView titleView;
	public TextView contentView;
	public TextView replyCountView;
	public TextView menuButton;
	public TextView addReplyButton;
	
	public RecyclerView replyList;
	
	public TreeHoleReplyAdapter replyAdapter;
	
	public Intent launchIntent;
	
	/**
	 * Only one of treeHole and myTreeHole is filled, chosen by treeHoleType; the other stays null.
	 */
	public TreeHoleEntity treeHole;
	public List<TreeHoleReplyEntity> replies;
	/**
	 * Assigned only when treeHoleType is 0, as are the user name, time, reply count, list and
	 * add-reply fields.
	 */
	public TreeHoleReplyEntityDao replyDao;
	public MyTreeHoleEntity myTreeHole;
	
	/**
	 * 当前的树洞的类型（0 为广场树洞，其他为自己的树洞）
	 */
	public int treeHoleType;
	
	@Override
	public void setListeners() {
		super.setListeners();
		
		menuButton.setOnClickListener(this);
		// In the other case addReplyButton is never assigned and its view is hidden, so binding it
		// would dereference null.
		if(treeHoleType == 0){
			addReplyButton.setOnClickListener(this);
		}
	}
	
	@Override
	public void initViews() {
		super.initViews();
		
		launchIntent = getIntent();
		if(launchIntent == null)
			finish();
		
		((TextView)findViewById(R.id.message_title)).setText("树洞详情");
		
		menuButton = (TextView) findViewById(R.id.title_menu2);
		menuButton.setVisibility(View.VISIBLE);
		
		titleView = (TextView) findViewById(R.id.tree_hole_details_title);
		contentView = (TextView) findViewById(R.id.tree_hole_details_content);
		
		// A missing extra gives -1, which takes the own-tree-hole path like any non-zero value.
		treeHoleType = launchIntent.getIntExtra("TREE_HOLE_TYPE", -1);
		if(treeHoleType == 0){
			replyDao = DataManager.getINSTANCE().getDaoSession().getTreeHoleReplyEntityDao();
			
			userNameView = (TextView) findViewById(R.id.tree_hole_details_userName);
			timeView = (TextView) findViewById(R.id.tree_hole_details_time);
			replyCountView = (TextView) findViewById(R.id.tree_hole_details_reply_count);
			
			replyList = (RecyclerView) findViewById(R.id.reply_details);
			
			addReplyButton = (TextView) findViewById(R.id.reply_details_add_reply);
		}else{
			findViewById(R.id.tree_hole_details_userName).setVisibility(View.GONE);
			findViewById(R.id.tree_hole_details_time).setVisibility(View.GONE);
			findViewById(R.id.tree_hole_details_reply_count).setVisibility(View.GONE);
			findViewById(R.id.reply_details_add_reply).setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 matches the launch in onClick. Replies are re-queried from the database
		// by tree hole id rather than appended, so the list and the count always reflect stored
		// rows.
		if(requestCode == 100 && resultCode == 100){
			replies.clear();
			replies = replyDao.queryByTreeHoleEntityId(treeHole.getId());
			replyAdapter.setReplies(replies);
			replyCountView.setText("共 " + replies.size() + "条回复");
			replyAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_menu2:{
				if(treeHoleType == 0){
					// The delete DAO and the result code both follow treeHoleType, so the caller
					// can tell which list lost an entry.
					DataManager.getINSTANCE().getDaoSession().getTreeHoleEntityDao().deleteByKey(treeHole.getId());
					setResult(101);
				}else{
					DataManager.getINSTANCE().getDaoSession().getMyTreeHoleEntityDao().deleteByKey(myTreeHole.getId());
					setResult(102);
				}
				
				Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
				
				finish();
			}break;
			case R.id.reply_details_add_reply:{
				Intent intent = new Intent(context, AddReplyActivity.class);
				intent.putExtra("TREE_HOLE_DETAILS_ID", treeHole.getId());
				startActivityForResult(intent, 100);
			}
			default:
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Order matters: initData uses the views found by initViews, and setListeners reads
		// treeHoleType and menuButton, which those two set.
		super.onCreate(savedInstanceState);
		
		initViews();
		initData();
		setListeners();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void initData() {
		super.initData();
		
		menuButton.setText("删除");
		menuButton.setTextColor(Color.WHITE);
		
		if(treeHoleType == 0){
			//初始化treeHole
			treeHole = launchIntent.getParcelableExtra("TREE_HOLE_DATA");
			
			userNameView.setText(treeHole.getUserName());
			timeView.setText(DateUtil.formatTime(treeHole.getTime()));
			
			// Vertical and not reversed, so replies show top to bottom in query order.
			FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context,
					LinearLayoutManager.VERTICAL, false);
			replyList.setLayoutManager(layoutManager);
			replyAdapter = new TreeHoleReplyAdapter(this);
			replyList.setAdapter(replyAdapter);
			// Loads this post's replies by its id. For example, three stored rows set the count
			// text to "共 3条回复".
			replies = replyDao.queryByTreeHoleEntityId(treeHole.getId());
			replyAdapter.setReplies(replies);
			replyAdapter.notifyDataSetChanged();
			replyCountView.setText("共 " + replies.size() + "条回复");
			
			titleView.setText(treeHole.getTreeHoleTitle());
			contentView.setText(treeHole.getTreeHoleContent());
		}else{
			//初始化myTreeHole
			myTreeHole = launchIntent.getParcelableExtra("TREE_HOLE_DATA");
			
			titleView.setText(myTreeHole.getTitle());
			contentView.setText(myTreeHole.getContent());
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_tree_hole_details;
	}
}
