/*
 * Binds circle posts into item_cir rows. Each row shows the author's nickname and avatar, the post
 * text, like and comment counts, a like icon chosen by the post's hasLaud flag, and at most one
 * picture. The user and post parts are both read from the same response object.
 */
package com.example.wx100_119.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleResourceVo;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.shuiguo.weiyi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleListRespone, BaseViewHolder> {
    public CircleAdapter(List<CircleListRespone> listRespones) {
        super(R.layout.item_cir, listRespones);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleListRespone item) {
        // Both parts are read without null checks, so each response must carry a UserVo and a
        // CircleVo.
        UserVo userBean = item.getUserVo();
        CircleVo circleBean = item.getCircleVo();
        helper.setText(R.id.nickTv, userBean.getNick());
        helper.setText(R.id.contentTv, circleBean.getContent());
        // Appending "" turns the numeric counts into text for setText; for example, 5 likes shows
        // "5".
        helper.setText(R.id.likeNumTv, circleBean.getLikes() + "");
        helper.setText(R.id.commentNumTv, circleBean.getComments() + "");
        // hasLaud picks icon_like_p, otherwise icon_like_n.
        helper.setBackgroundResource(R.id.likeIv, circleBean.isHasLaud() ? R.mipmap.icon_like_p : R.mipmap.icon_like_n);
        CircleImageView faceCiv = helper.getView(R.id.faceCiv);
        Glide.with(getContext()).load(userBean.getFace()).into(faceCiv);
        ImageView cir_img = helper.getView(R.id.cir_img);
        List<CircleResourceVo> circleResourceVos = item.getCircleResourceVos();
        // Only the first resource is loaded. With a null or empty resource list the image is set
        // to GONE, so it takes no space in the row.
        if (circleResourceVos != null && circleResourceVos.size() > 0) {
            cir_img.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(circleResourceVos.get(0).getUrl()).into(cir_img);
        } else {
            cir_img.setVisibility(View.GONE);
        }
    }
}
