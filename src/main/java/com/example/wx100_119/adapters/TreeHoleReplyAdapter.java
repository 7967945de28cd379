/*
 * Shows a list of reply records in a RecyclerView, one row per reply with its user name, reply
 * text and a time string made by DateUtil.formatTime. The list comes in through setReplies and is
 * read again on every count and bind, so the adapter keeps no copy of its own. A null list gives
 * zero rows.
 */
package com.example.wx100_119.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.data.TreeHoleReplyEntity;
import com.shuiguo.weiyi.R;

import app.shared.core.util.DateUtil;

import java.util.List;

public class TreeHoleReplyAdapter extends RecyclerView.Adapter<TreeHoleReplyAdapter.TreeHoleReplyHolder> {
    public List<TreeHoleReplyEntity> replies;

    public TreeHoleReplyAdapter(Activity activity){

    }

    /**
     * Only the reference is swapped, so the RecyclerView keeps showing old rows until the caller
     * sends a notify call.
     */
    public void setReplies(List<TreeHoleReplyEntity> replies) {
        this.replies = replies;
    }

    @NonNull
    @Override
    public TreeHoleReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tree_hole_reply_details_item, parent, false);
        return new TreeHoleReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TreeHoleReplyHolder holder, int position) {
        // The position is always below getItemCount, so by the time this runs the list is non-null
        // and the index is in range.
        TreeHoleReplyEntity replyEntity = replies.get(position);
        holder.userNameText.setText(replyEntity.getUserName());
        holder.contentText.setText(replyEntity.getReplyContent());
        holder.timeText.setText(DateUtil.formatTime(replyEntity.getReplyTime()));
    }

    @Override
    public int getItemCount() {
        // Both null and empty give zero rows, so onBindViewHolder is never called while the list
        // is null.
        if(replies != null && replies.size() != 0){
            return replies.size();
        }
        return 0;
    }

    public class TreeHoleReplyHolder extends RecyclerView.ViewHolder {

        public TextView userNameText, contentText, timeText;

        /**
         * Looks up the three text views once per inflated row, so later binds only set text.
         */
        public TreeHoleReplyHolder(@NonNull View itemView) {
            super(itemView);
            userNameText = itemView.findViewById(R.id.reply_details_user_name);
            contentText = itemView.findViewById(R.id.reply_details_content);
            timeText = itemView.findViewById(R.id.reply_details_time);
        }
    }
}
