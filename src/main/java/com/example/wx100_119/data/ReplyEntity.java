/*
 * Plain holder for one letter reply with getters and setters. LetterEntityId links it to a letter,
 * and LetterEntity.getReplyEntityList loads replies by passing its own id to
 * ReplyEntityDao.queryByLetterEntityId.
 */
package com.example.wx100_119.data;

/**
 * 信箱信件评论类
 */
public class ReplyEntity {
    public Long Id;//主键id
    /**
     * Boxed, so a reply can exist with no owning letter set.
     */
    public Long LetterEntityId;

    public String replyContent;//评论内容
    /**
     * Read and written through getRelpyTime and setRelpyTime, which use this same spelling.
     */
    public long relpyTime;//评论时间
    public String replyUserName;//评论人姓名

    /**
     * Arguments follow the field order; the two Long values come first, so the key and the letter
     * id are easy to swap by mistake.
     */
    public ReplyEntity(Long Id, Long LetterEntityId, String replyContent,
            long relpyTime, String replyUserName) {
        this.Id = Id;
        this.LetterEntityId = LetterEntityId;
        this.replyContent = replyContent;
        this.relpyTime = relpyTime;
        this.replyUserName = replyUserName;
    }

    public ReplyEntity() {
    }
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public long getRelpyTime() {
        return relpyTime;
    }

    public void setRelpyTime(long relpyTime) {
        this.relpyTime = relpyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public Long getLetterEntityId() {
        return LetterEntityId;
    }

    public void setLetterEntityId(Long letterEntityId) {
        LetterEntityId = letterEntityId;
    }
}
