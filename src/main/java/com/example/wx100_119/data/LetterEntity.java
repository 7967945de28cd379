/*
 * Holds one mailbox letter as plain fields. Once __setDaoSession attaches a greenDAO DaoSession,
 * it loads its ReplyEntity rows lazily by this letter's id and deletes, refreshes or updates its
 * own row through LetterEntityDao. Both session references are transient, and every DAO-backed
 * method checks them first and throws DaoException when they are null.
 */
package com.example.wx100_119.data;

import com.example.wx100_119.greendaodb.LetterEntityDao;
import com.example.wx100_119.greendaodb.ReplyEntityDao;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 信箱信件
 */
public class LetterEntity {
    public Long id;//主键id
    public String content;//信件内容
    public long publishTime;//信件发布时间
    public String userName;//用户名
    public String mailTitle;//信件标题

    /**
     * Null until getReplyEntityList first loads it, and null again after resetReplyEntityList; no
     * constructor sets it.
     */
    public List<ReplyEntity> replyEntityList;//相关评论

    /**
     * Leaves replyEntityList null, so the replies are fetched from the database on first access.
     */
    public LetterEntity(Long id, String content, long publishTime, String userName,
            String mailTitle) {
        this.id = id;
        this.content = content;
        this.publishTime = publishTime;
        this.userName = userName;
        this.mailTitle = mailTitle;
    }

    public LetterEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMailTitle() {
        return mailTitle;
    }

    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }


    @Override
    public String toString() {
        // Prints the cached reply field directly, so calling toString never queries the database.
        return "LetterEntity{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", publishTime=" + publishTime +
                ", userName='" + userName + '\'' +
                ", mailTitle='" + mailTitle + '\'' +
                ", replyEntityList=" + replyEntityList +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<ReplyEntity> getReplyEntityList() {
        if (replyEntityList == null) {
            // Copied to a local so that a concurrent re-attach cannot change the session between
            // the check and the query.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReplyEntityDao targetDao = daoSession.getReplyEntityDao();
            // Passes this letter's id as it stands, including null, to the reply DAO's lookup.
            List<ReplyEntity> replyEntityListNew = targetDao
                    .queryByLetterEntityId(id);
            synchronized (this) {
                // The query ran unlocked, so another thread may already have stored a list; the
                // first stored result wins.
                if (replyEntityList == null) {
                    replyEntityList = replyEntityListNew;
                }
            }
        }
        return replyEntityList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetReplyEntityList() {
        // Synchronized on the same object as the getter's store, so the next getter call sees null
        // and queries again.
        replyEntityList = null;
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient LetterEntityDao myDao;

    /**
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // Throws when no session is attached, including after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Attaches this entity to a DAO session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both references and detaches the letter.
        myDao = daoSession != null ? daoSession.getLetterEntityDao() : null;
    }

}
