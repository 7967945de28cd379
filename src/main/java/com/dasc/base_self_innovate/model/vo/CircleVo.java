package com.dasc.base_self_innovate.model.vo;

/**
 * A circle post: its text, like and comment counts, and whether the user liked it.
 */
public class CircleVo {
    private long id;
    private String content;
    private long likes;
    private long comments;
    private boolean hasLaud;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getLikes() {
        return likes;
    }

    public long getComments() {
        return comments;
    }

    public boolean isHasLaud() {
        return hasLaud;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setHasLaud(boolean hasLaud) {
        this.hasLaud = hasLaud;
    }
}
