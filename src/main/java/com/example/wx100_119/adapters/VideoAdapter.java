package com.example.wx100_119.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.shuiguo.weiyi.R;

import e.d.a.b;
import e.e.a.a.a.i.d_2;

import java.util.List;

/**
 * The layout passed in must contain a JzvdStd with id jzvdStd.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements d_2 {


    public VideoAdapter(int layoutResId, @Nullable List<VideoListResponse> data) {
        super(layoutResId, data);
    }


    /**
     * Loads the video's cover image and sets up the player with the video's url and title.
     */
    @Override
    public void a(@NonNull BaseViewHolder baseViewHolder, VideoListResponse item) {
        // getVideoVo() is dereferenced three times below, so every item must carry a non-null
        // video object.
        JzvdStd jzvdStd = baseViewHolder.getView(R.id.jzvdStd);
        b.d(BaseApplication.getContext())
                .a(item.getVideoVo().getImageUrl())
                .b()
                .a(jzvdStd.i0);
        jzvdStd.a(item.getVideoVo().getVideoUrl(), item.getVideoVo().getTitle());
    }
}
