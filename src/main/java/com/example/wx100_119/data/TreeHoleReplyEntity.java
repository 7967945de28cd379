/*
 * Holds one reply to a tree-hole message, with TreeHoleEntityId linking it to that message, and
 * carries it between Android components as a Parcel. TreeHoleEntity parcels whole lists of these
 * through writeTypedList and createTypedArrayList, which rely on this class's CREATOR and field
 * order. Its writeToParcel writes a presence byte, the Id only when non-null, then userName,
 * replyContent and replyTime, and the Parcel constructor reads them back in that same order.
 */
package com.example.wx100_119.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 树洞回复
 */
public class TreeHoleReplyEntity implements Parcelable {
    public Long Id;//回复id
    public String userName;//用户名

    /**
     * Boxed, so a reply can exist with no linked message.
     */
    public Long TreeHoleEntityId;//关联TreeHoleEntityId

    public String replyContent;//回复内容
    public long replyTime;//回复时间

    /**
     * For example, Id 4 is read as byte 1 and long 4 before the two strings, while a null Id is
     * just byte 0; any reordering must be mirrored in writeToParcel.
     */
    public TreeHoleReplyEntity(Parcel in) {
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        userName = in.readString();
        replyContent = in.readString();
        replyTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeString(userName);
        dest.writeString(replyContent);
        dest.writeLong(replyTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * TreeHoleEntity.toString prints its reply list, so this output appears nested inside it.
     */
    @Override
    public String toString() {
        return "TreeHoleReplyEntity{" +
                "Id=" + Id +
                ", userName='" + userName + '\'' +
                ", TreeHoleEntityId=" + TreeHoleEntityId +
                ", replyContent='" + replyContent + '\'' +
                ", replyTime=" + replyTime +
                '}';
    }

    /**
     * Used directly by TreeHoleEntity's createTypedArrayList call to rebuild each reply in a list.
     */
    public static final Creator<TreeHoleReplyEntity> CREATOR = new Creator<TreeHoleReplyEntity>() {
        @Override
        public TreeHoleReplyEntity createFromParcel(Parcel in) {
            return new TreeHoleReplyEntity(in);
        }

        @Override
        public TreeHoleReplyEntity[] newArray(int size) {
            return new TreeHoleReplyEntity[size];
        }
    };

    /**
     * Arguments follow the field order; id and treeHoleEntityId are both Long, so swapping them
     * compiles without error.
     */
    public TreeHoleReplyEntity(Long id, String userName, Long treeHoleEntityId, String replyContent, long replyTime) {
        Id = id;
        this.userName = userName;
        TreeHoleEntityId = treeHoleEntityId;
        this.replyContent = replyContent;
        this.replyTime = replyTime;
    }

    public TreeHoleReplyEntity() {
    }


    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getTreeHoleEntityId() {
        return TreeHoleEntityId;
    }

    public void setTreeHoleEntityId(Long treeHoleEntityId) {
        TreeHoleEntityId = treeHoleEntityId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }
}
