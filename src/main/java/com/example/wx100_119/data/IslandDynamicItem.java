/*
 * Stores a record with an id, an owning IslandEntityId, content, a user, a date, and reply and
 * read counts, plus its list of reply entities. It can be sent through a Parcel, reply list
 * included. It is also a greenDAO entity: once __setDaoSession attaches a session,
 * getDynamicReplyList loads replies whose item id matches this Id, and delete, refresh and update
 * run through this class's DAO. An entity with no session throws DaoException on those calls. The
 * session fields are not written to the Parcel, so a rebuilt item starts detached.
 */
package com.example.wx100_119.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.wx100_119.greendaodb.IslandDynamicItemDao;
import com.example.wx100_119.greendaodb.IslandDynamicReplyEntityDao;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class IslandDynamicItem implements Parcelable{
    public Long Id;


    public Long IslandEntityId;
    public String content;
    public String dynamicUser;
    public long date;
    /**
     * Both counts are stored values. Neither is worked out from dynamicReplyList.
     */
    public int replyCount;
    public int readCount;

    /**
     * Stays null until set, read from a Parcel, or loaded by getDynamicReplyList.
     */
    public List<IslandDynamicReplyEntity> dynamicReplyList;

    public IslandDynamicItem(Parcel in) {
        // Each nullable Long is read as a flag byte and then, only when the flag is non-zero, its
        // value, matching writeToParcel.
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        if (in.readByte() == 0) {
            IslandEntityId = null;
        } else {
            IslandEntityId = in.readLong();
        }
        content = in.readString();
        dynamicUser = in.readString();
        date = in.readLong();
        replyCount = in.readInt();
        readCount = in.readInt();
        // Rebuilds the replies with their CREATOR. If a null list was written, this gives null
        // again, and a later getDynamicReplyList then needs a session attached.
        dynamicReplyList = in.createTypedArrayList(IslandDynamicReplyEntity.CREATOR);
    }

    public static final Creator<IslandDynamicItem> CREATOR = new Creator<IslandDynamicItem>() {
        @Override
        public IslandDynamicItem createFromParcel(Parcel in) {
            return new IslandDynamicItem(in);
        }

        @Override
        public IslandDynamicItem[] newArray(int size) {
            return new IslandDynamicItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        if (IslandEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(IslandEntityId);
        }
        dest.writeString(content);
        dest.writeString(dynamicUser);
        dest.writeLong(date);
        dest.writeInt(replyCount);
        dest.writeInt(readCount);
        // Writes the reply list after every scalar field, which is the order the Parcel
        // constructor reads it back.
        dest.writeTypedList(dynamicReplyList);
    }
    /**
     * Leaves the reply list null, so it is loaded on first access.
     */
    public IslandDynamicItem(Long Id, Long IslandEntityId, String content,
            String dynamicUser, long date, int replyCount, int readCount) {
        this.Id = Id;
        this.IslandEntityId = IslandEntityId;
        this.content = content;
        this.dynamicUser = dynamicUser;
        this.date = date;
        this.replyCount = replyCount;
        this.readCount = readCount;
    }

    public IslandDynamicItem() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getIslandEntityId() {
        return this.IslandEntityId;
    }

    public void setIslandEntityId(Long IslandEntityId) {
        this.IslandEntityId = IslandEntityId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDynamicUser() {
        return this.dynamicUser;
    }

    public void setDynamicUser(String dynamicUser) {
        this.dynamicUser = dynamicUser;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getReplyCount() {
        return this.replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getReadCount() {
        return this.readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<IslandDynamicReplyEntity> getDynamicReplyList() {
        // The null check runs first without a lock. After the query, it is checked again under the
        // lock, so if two threads race on the first call both get the same list and the later
        // query result is dropped.
        if (dynamicReplyList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            IslandDynamicReplyEntityDao targetDao = daoSession.getIslandDynamicReplyEntityDao();
            List<IslandDynamicReplyEntity> dynamicReplyListNew = targetDao
                    .queryByIslandDynamicItemId(Id);
            synchronized (this) {
                if (dynamicReplyList == null) {
                    dynamicReplyList = dynamicReplyListNew;
                }
            }
        }
        return dynamicReplyList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDynamicReplyList() {
        dynamicReplyList = null;
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient IslandDynamicItemDao myDao;

    /**
     * Passing null detaches the entity: myDao is cleared too, so delete, refresh and update then
     * throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getIslandDynamicItemDao() : null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
