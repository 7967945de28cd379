package com.dasc.base_self_innovate.model.vo;

/**
 * An image of a circle post.
 */
public class CircleResourceVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
