/*
 * Lists an island's posts in a RecyclerView, showing each post's time, content, poster type and a
 * reply/read counter, and opens DynamicDetailsActivity when a post is tapped. setItems swaps the
 * backing list, which getItemCount and onBindViewHolder both read. DynamicItemViewHolder finds
 * each row's views once. Only the post id is passed on to the details screen.
 */
package com.example.wx100_119.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.activity.DynamicDetailsActivity;
import com.example.wx100_119.data.IslandDynamicItem;
import com.shuiguo.weiyi.R;

import app.common.LogUtils;
import app.shared.core.util.DateUtil;

import java.util.List;

public class IslandDynamicItemAdapter extends RecyclerView.Adapter<IslandDynamicItemAdapter.DynamicItemViewHolder> {

    public List<IslandDynamicItem> items;
    public final Activity activity;

    public IslandDynamicItemAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows.
        return items==null||items.size()==0?0:items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicItemViewHolder holder, int position) {

        // Declared final so the click listener below can capture it.
        final IslandDynamicItem item = items.get(position);

        //显示时间
        String data = DateUtil.formatDate(item.getDate());
        holder.timeView.setText(data);
        //显示内容
        holder.contentView.setText(item.getContent());
        //用户类型
        holder.typeView.setText(item.getDynamicUser());
        //回复以及阅读显示
        String msg = "回复 "+item.getReplyCount()+" 阅读 "+item.getReadCount();
        // For example, 3 replies and 120 reads give "回复 3 阅读 120".
        holder.replyView.setText(msg);

        //条目被点击之后的事处理
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            // Each bind replaces the row's listener, so a tap always opens the post currently
            // shown in that row.
            @Override
            public void onClick(View v) {
                LogUtils.logDebug("动态条目被点击");

                Intent i = new Intent(activity,DynamicDetailsActivity.class);
                // Only the id is sent, under DYNAMIC_DETAILS_ITEM_ID; the receiving screen must
                // read that same key.
                i.putExtra("DYNAMIC_DETAILS_ITEM_ID",item.getId());
                activity.startActivity(i);

            }
        });

    }

    @NonNull
    @Override
    public DynamicItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.island_dynamic_item,parent,false);

        return new DynamicItemViewHolder(v);
    }

    /**
     * 设置动态条目数据
     * @param items 动态条目列表
     */
    public void setItems(List<IslandDynamicItem> items) {
        // Stores the caller's list without notifying; rows refresh only after
        // notifyDataSetChanged.
        this.items = items;
    }

    public class DynamicItemViewHolder extends RecyclerView.ViewHolder {

        //时间
        public final TextView timeView;
        //内容
        public final TextView contentView;
        //类型
        public final TextView typeView;
        //回复以及阅读数量
        public final TextView replyView;
        //条目
        public final RelativeLayout itemLayout;

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // These lookups run once per created row and are reused on every rebind.
            timeView = itemView.findViewById(R.id.dynamic_time);
            contentView = itemView.findViewById(R.id.island_dynamic_content);
            typeView = itemView.findViewById(R.id.island_dynamic_type);
            replyView = itemView.findViewById(R.id.island_dynamic_ReplyAndlook);
            itemLayout = itemView.findViewById(R.id.island_dynamic_item);

        }
    }
}
