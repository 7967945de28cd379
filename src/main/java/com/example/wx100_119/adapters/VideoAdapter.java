/*
 * Fills each row's JzvdStd video player from a VideoListResponse. Glide loads the cover image into
 * the player's poster view, and the player is then given the video URL and title. LoadMoreModule
 * turns on BaseQuickAdapter's load-more support for this list.
 */
package com.example.wx100_119.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.shuiguo.weiyi.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements LoadMoreModule {


    /**
     * The layout passed in must contain a view with id jzvdStd, or convert cannot find its player.
     */
    public VideoAdapter(int layoutResId, @Nullable List<VideoListResponse> data) {
        super(layoutResId, data);
    }


    /**
     * Loads the video's cover image and sets up the player with the video's url and title.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VideoListResponse item) {
        JzvdStd jzvdStd = baseViewHolder.getView(R.id.jzvdStd);
        // Glide runs on the application context, so the image load is not tied to one activity's
        // lifecycle.
        Glide.with(BaseApplication.getContext())
                .load(item.getVideoVo().getImageUrl())
                .centerCrop()
                .into(jzvdStd.posterImageView);
        jzvdStd.setUp(item.getVideoVo().getVideoUrl(), item.getVideoVo().getTitle());
    }
}
