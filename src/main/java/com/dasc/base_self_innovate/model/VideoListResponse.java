package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.VideoVo;

/**
 * One row of the video feed.
 */
public class VideoListResponse {
    private VideoVo videoVo;

    public VideoVo getVideoVo() {
        return videoVo;
    }
}
