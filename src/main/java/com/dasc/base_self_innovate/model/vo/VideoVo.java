package com.dasc.base_self_innovate.model.vo;

/**
 * A video: its cover image, its stream and its title.
 */
public class VideoVo {
    private String imageUrl;
    private String videoUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }
}
