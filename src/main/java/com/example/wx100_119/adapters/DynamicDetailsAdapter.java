/*
 * Lists the replies of a post in a RecyclerView, with one dynamic_details_lv_item row per reply
 * showing the replier's name, the content and the formatted time. setReplies swaps the backing
 * list, and the adapter counts and binds straight from it. ReplyViewHolder looks up its three
 * TextViews once per created row.
 */
package com.example.wx100_119.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.data.IslandDynamicReplyEntity;
import com.shuiguo.weiyi.R;

import app.shared.core.util.DateUtil;

import java.util.List;

/**
 * 动态详情适配器
 */
public class DynamicDetailsAdapter extends RecyclerView.Adapter<DynamicDetailsAdapter.ReplyViewHolder> {

    public List<IslandDynamicReplyEntity> replies;

    public DynamicDetailsAdapter(Activity activity){

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the adapter can be attached before
        // any data is set.
        return replies==null||replies.size()==0?0:replies.size();
    }

    /**
     * 设置数据
     * @param replies 回复列表
     */
    public void setReplies(List<IslandDynamicReplyEntity> replies) {
        // Keeps the caller's list itself and does not notify; the RecyclerView redraws only after
        // notifyDataSetChanged.
        this.replies = replies;
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.dynamic_details_lv_item, parent, false);

        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {

        // Positions bound are below getItemCount, which is non-zero only when replies is non-null.
        IslandDynamicReplyEntity entity = replies.get(position);

        holder.nameView.setText(entity.getReplyUserName());
        holder.contentView.setText(entity.getReplyContent());

        //设置时间
        holder.timeView.setText(DateUtil.formatDate(entity.getReplyTime()));


    }



    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        //用户名
        public TextView nameView;
        //回复时间
        public TextView timeView;
        //回复内容
        public TextView contentView;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are found once here and reused every time this row is rebound.
            nameView = itemView.findViewById(R.id.dynamic_details_item_name);
            contentView = itemView.findViewById(R.id.dynamic_details_item_content);
            timeView = itemView.findViewById(R.id.dynamic_details_item_time);

        }
    }

}
