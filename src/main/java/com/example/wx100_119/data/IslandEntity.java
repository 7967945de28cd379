/*
 * Holds one island record, carries it between Android components as a Parcel, and works with a
 * greenDAO DaoSession once __setDaoSession attaches one. While attached, it loads its
 * IslandDynamicItem children lazily and deletes, refreshes or updates its own row through
 * IslandEntityDao. The session and DAO fields are transient and writeToParcel leaves them out, so
 * an unparcelled copy is detached. Until a session is attached again, delete, refresh and update
 * throw DaoException, and so does the list getter when no list came through the Parcel.
 */
package com.example.wx100_119.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.wx100_119.greendaodb.IslandDynamicItemDao;
import com.example.wx100_119.greendaodb.IslandEntityDao;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class IslandEntity implements Parcelable {
    /**
     * Boxed so it can be null; getDynamicItemList passes it as the owner key of the child query,
     * and the Parcel code writes a presence byte before it.
     */
    public Long Id;

    public int islandType;//岛屿类型
    public int iconType;//岛屿Icon类型
    public int iconResId;
    public String iconPath;//icon路径
    public String islandTitle;//岛屿标题
    public String islandDesc;//岛屿描述
    public int islandPersonCount;//岛屿关联人数
    public long returnTime;//上次返回岛屿时间

    /**
     * 岛屿动态信息
     */
    public List<IslandDynamicItem> dynamicItemList;

    /**
     * Sets the scalar columns only; dynamicItemList stays null, so the first getDynamicItemList
     * call goes to the database.
     */
    public IslandEntity(Long Id, int islandType, int iconType, int iconResId, String iconPath, String islandTitle,
                        String islandDesc, int islandPersonCount, long returnTime) {
        this.Id = Id;
        this.islandType = islandType;
        this.iconType = iconType;
        this.iconResId = iconResId;
        this.iconPath = iconPath;
        this.islandTitle = islandTitle;
        this.islandDesc = islandDesc;
        this.islandPersonCount = islandPersonCount;
        this.returnTime = returnTime;
    }

    public IslandEntity() {
    }


    /**
     * Must read in exactly the order writeToParcel writes, or every later field is read
     * misaligned: a flag byte, then the Id only if the flag is non-zero, then the remaining
     * values. For example, Id 7 arrives as byte 1 followed by long 7, while a null Id is a lone
     * byte 0 followed directly by islandType.
     */
    public IslandEntity(Parcel in) {
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        islandType = in.readInt();
        iconResId = in.readInt();
        iconPath = in.readString();
        islandTitle = in.readString();
        islandDesc = in.readString();
        islandPersonCount = in.readInt();
        returnTime = in.readLong();
        // createTypedArrayList returns null when a null list was written, so the copy then
        // lazy-loads on first access; a non-null list is kept and never re-queried until
        // resetDynamicItemList.
        dynamicItemList = in.createTypedArrayList(IslandDynamicItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeInt(islandType);
        dest.writeInt(iconResId);
        dest.writeString(iconPath);
        dest.writeString(islandTitle);
        dest.writeString(islandDesc);
        dest.writeInt(islandPersonCount);
        dest.writeLong(returnTime);
        // Writes whatever the field holds without calling the getter, so a list that was never
        // loaded travels as null and triggers no query.
        dest.writeTypedList(dynamicItemList);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Reads dynamicItemList directly rather than through the getter, so printing never starts
        // a database query.
        return "IslandEntity{" +
                "Id=" + Id +
                ", islandType=" + islandType +
                ", iconResId=" + iconResId +
                ", iconPath='" + iconPath + '\'' +
                ", islandTitle='" + islandTitle + '\'' +
                ", islandDesc='" + islandDesc + '\'' +
                ", islandPersonCount=" + islandPersonCount +
                ", returnTime=" + returnTime +
                ", dynamicItemList=" + dynamicItemList +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /**
     * Android looks up this static field to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<IslandEntity> CREATOR = new Creator<IslandEntity>() {
        @Override
        public IslandEntity createFromParcel(Parcel in) {
            return new IslandEntity(in);
        }

        @Override
        public IslandEntity[] newArray(int size) {
            return new IslandEntity[size];
        }
    };

    public Long getId() {
        return Id;
    }

    public int getIslandType() {
        return islandType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getIslandTitle() {
        return islandTitle;
    }

    public String getIslandDesc() {
        return islandDesc;
    }

    public int getIslandPersonCount() {
        return islandPersonCount;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getIconType() {
        return iconType;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setIslandType(int islandType) {
        this.islandType = islandType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIslandTitle(String islandTitle) {
        this.islandTitle = islandTitle;
    }

    public void setIslandDesc(String islandDesc) {
        this.islandDesc = islandDesc;
    }

    public void setIslandPersonCount(int islandPersonCount) {
        this.islandPersonCount = islandPersonCount;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<IslandDynamicItem> getDynamicItemList() {
        if (dynamicItemList == null) {
            // Copied to a local so that a concurrent __setDaoSession cannot swap the session
            // between the null check and the query.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            IslandDynamicItemDao targetDao = daoSession.getIslandDynamicItemDao();
            // The query runs outside the lock, so two threads may both query, but only the first
            // result is stored.
            List<IslandDynamicItem> dynamicItemListNew = targetDao
                    .queryByIslandEntityId(Id);
            synchronized (this) {
                // Re-checked under the lock so that a list stored meanwhile by another thread is
                // not overwritten.
                if (dynamicItemList == null) {
                    dynamicItemList = dynamicItemListNew;
                }
            }
        }
        return dynamicItemList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetDynamicItemList() {
        // Uses the same monitor as the getter's store, so a reset cannot interleave with that
        // check-and-assign.
        dynamicItemList = null;
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient IslandEntityDao myDao;

    /**
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // Fails fast when no session is attached, for example after unparcelling or after
        // __setDaoSession(null).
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
        // Passing null detaches the entity: both references become null and the DAO-backed methods
        // then throw.
        myDao = daoSession != null ? daoSession.getIslandEntityDao() : null;
    }
}
