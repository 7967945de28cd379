/*
 * Holds one tree-hole message, carries it between Android components as a Parcel, and works with a
 * greenDAO DaoSession once __setDaoSession attaches one. While attached, it loads its
 * TreeHoleReplyEntity replies lazily by this message's Id and deletes, refreshes or updates its
 * own row through TreeHoleEntityDao. The reply list travels inside the Parcel, but the transient
 * session and DAO do not. An unparcelled copy therefore keeps any list it received, yet delete,
 * refresh and update throw DaoException until a session is attached.
 */
package com.example.wx100_119.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.wx100_119.greendaodb.TreeHoleEntityDao;
import com.example.wx100_119.greendaodb.TreeHoleReplyEntityDao;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 树洞留言数据
 */
public class TreeHoleEntity implements Parcelable {
    /**
     * Boxed so it can be null; the Parcel code writes a presence byte before it, and the reply
     * query uses it as the owner key.
     */
    public Long Id;
    public String TreeHoleTitle;//留言标题
    public String TreeHoleContent;//留言内容
    public String userName;//用户名
    public long time;//时间
    /**
     * Null until the getter first queries the replies, and again after
     * resetTreeHoleReplyEntityList.
     */
    public List<TreeHoleReplyEntity> treeHoleReplyEntityList;//树洞回复实体类列表--用以记录该树洞留言的所有回复内容

    /**
     * Reads in the order writeToParcel writes: a flag byte, the Id only when the flag is non-zero,
     * then title, content, userName, time and the reply list. For example, Id 12 arrives as byte 1
     * and long 12, while a null Id is a single byte 0 followed directly by the title.
     */
    public TreeHoleEntity(Parcel in) {
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        TreeHoleTitle = in.readString();
        TreeHoleContent = in.readString();
        userName = in.readString();
        time = in.readLong();
        // Each reply is rebuilt through TreeHoleReplyEntity.CREATOR, so that class's own Parcel
        // order must stay consistent with its writeToParcel.
        treeHoleReplyEntityList = in.createTypedArrayList(TreeHoleReplyEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeString(TreeHoleTitle);
        dest.writeString(TreeHoleContent);
        dest.writeString(userName);
        dest.writeLong(time);
        // Writes the field itself rather than calling the getter, so an unloaded list goes out as
        // null without querying.
        dest.writeTypedList(treeHoleReplyEntityList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<TreeHoleEntity> CREATOR = new Creator<TreeHoleEntity>() {
        @Override
        public TreeHoleEntity createFromParcel(Parcel in) {
            return new TreeHoleEntity(in);
        }

        @Override
        public TreeHoleEntity[] newArray(int size) {
            return new TreeHoleEntity[size];
        }
    };

    /**
     * Sets the scalar columns only; treeHoleReplyEntityList stays null, so replies load from the
     * database on first access.
     */
    public TreeHoleEntity(Long id, String treeHoleTitle, String treeHoleContent, String userName, long time) {
        Id = id;
        TreeHoleTitle = treeHoleTitle;
        TreeHoleContent = treeHoleContent;
        this.userName = userName;
        this.time = time;
    }

    public TreeHoleEntity() {
    }



    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getTreeHoleTitle() {
        return TreeHoleTitle;
    }

    public void setTreeHoleTitle(String treeHoleTitle) {
        TreeHoleTitle = treeHoleTitle;
    }

    public String getTreeHoleContent() {
        return TreeHoleContent;
    }

    public void setTreeHoleContent(String treeHoleContent) {
        TreeHoleContent = treeHoleContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<TreeHoleReplyEntity> getTreeHoleReplyEntityList() {
        // Only a null list triggers the query: on first access, after a reset, or after a Parcel
        // held a null list.
        if (treeHoleReplyEntityList == null) {
            // Copied to a local so that a concurrent __setDaoSession cannot change the session
            // between the null check and its use.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TreeHoleReplyEntityDao targetDao = daoSession.getTreeHoleReplyEntityDao();
            // The query runs outside the lock, so two threads may each query, but the re-check
            // below keeps only the first result.
            List<TreeHoleReplyEntity> treeHoleReplyEntityListNew = targetDao
                    .queryByTreeHoleEntityId(Id);
            synchronized (this) {
                // Re-checked under the lock so that a list stored by another thread during the
                // query is not replaced.
                if (treeHoleReplyEntityList == null) {
                    treeHoleReplyEntityList = treeHoleReplyEntityListNew;
                }
            }
        }
        return treeHoleReplyEntityList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTreeHoleReplyEntityList() {
        // Synchronized on the same object as the getter's store, so a reset cannot interleave with
        // that check-and-assign.
        treeHoleReplyEntityList = null;
    }

    @Override
    public String toString() {
        // Prints the cached list field, not the getter's result, so printing never starts a query.
        return "TreeHoleEntity{" +
                "Id=" + Id +
                ", TreeHoleTitle='" + TreeHoleTitle + '\'' +
                ", TreeHoleContent='" + TreeHoleContent + '\'' +
                ", userName='" + userName + '\'' +
                ", time=" + time +
                ", treeHoleReplyEntityList=" + treeHoleReplyEntityList +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient TreeHoleEntityDao myDao;

    /**
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // Fails fast when no session is attached, for example on a copy rebuilt from a Parcel.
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
        // Passing null clears both references, which detaches the entity.
        myDao = daoSession != null ? daoSession.getTreeHoleEntityDao() : null;
    }


}
