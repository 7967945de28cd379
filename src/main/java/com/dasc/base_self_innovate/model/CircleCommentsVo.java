/*
 * Read-only holder for one comment: the user who wrote it, its text, and its creation time as a
 * string the server has already formatted.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * A comment on a circle post.
 */
public class CircleCommentsVo {
    private UserVo userVo;
    private String content;
    private String createTimeStr;

    public UserVo getUserVo() {
        return userVo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
