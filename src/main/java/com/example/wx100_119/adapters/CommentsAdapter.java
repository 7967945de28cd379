/*
 * Renders post comments into inflater_comments rows, showing the commenter's avatar and nickname,
 * the comment text and its creation time string.
 */
package com.example.wx100_119.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.shuiguo.weiyi.R;

import com.bumptech.glide.Glide;

public class CommentsAdapter extends BaseQuickAdapter<CircleCommentsVo, BaseViewHolder> {
    public CommentsAdapter() {
        super(R.layout.inflater_comments);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleCommentsVo item) {
        // When the item or its user is null, nothing in the row is set.
        if (item!=null){
            if (item.getUserVo()!=null){
                // Glide is tied to the avatar view itself, and centerCrop fills the view by
                // cropping the image.
                Glide.with(helper.getView(R.id.img_head)).load(item.getUserVo().getFace()).centerCrop().into((ImageView) helper.getView(R.id.img_head));
                helper.setText(R.id.tv_name,item.getUserVo().getNick());
                helper.setText(R.id.tv_content,item.getContent());
                helper.setText(R.id.tv_time,item.getCreateTimeStr());
            }
        }
    }
}
