/*
 * Reply record linked to its parent item by IslandDynamicItemId. It also carries comments_type,
 * comments_id, to_user_id, a reply user name, reply text and a time. It can be sent through a
 * Parcel. Each of its four nullable Longs is written as a presence byte and then its value, so
 * null fields come back null. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.example.wx100_119.data;

import android.os.Parcel;
import android.os.Parcelable;

public class IslandDynamicReplyEntity implements Parcelable {
    public Long Id;

    public Long IslandDynamicItemId;
    public int comments_type;
    public Long comments_id;
    public Long to_user_id;
    public String replyUserName;
    public String replyContent;
    public long replyTime;

    /**
     * Fields are read in this order: Id, item id, comments_type, comments_id, to_user_id, then the
     * two strings and the time.
     */
    public IslandDynamicReplyEntity(Parcel in) {
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        if (in.readByte() == 0) {
            IslandDynamicItemId = null;
        } else {
            IslandDynamicItemId = in.readLong();
        }
        comments_type = in.readInt();
        // This flag byte comes after the comments_type int, not next to the other id flags.
        if (in.readByte() == 0) {
            comments_id = null;
        } else {
            comments_id = in.readLong();
        }
        if (in.readByte() == 0) {
            to_user_id = null;
        } else {
            to_user_id = in.readLong();
        }
        replyUserName = in.readString();
        replyContent = in.readString();
        replyTime = in.readLong();
    }

    /**
     * Used by IslandDynamicItem's createTypedArrayList, and by Android, to rebuild replies from a
     * Parcel.
     */
    public static final Creator<IslandDynamicReplyEntity> CREATOR = new Creator<IslandDynamicReplyEntity>() {
        @Override
        public IslandDynamicReplyEntity createFromParcel(Parcel in) {
            return new IslandDynamicReplyEntity(in);
        }

        @Override
        public IslandDynamicReplyEntity[] newArray(int size) {
            return new IslandDynamicReplyEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null Id with item id 7 writes byte 0, then byte 1 and the long 7, and
        // then the comments_type int.
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        if (IslandDynamicItemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(IslandDynamicItemId);
        }
        // Written as a plain int with no flag, since the primitive cannot be null.
        dest.writeInt(comments_type);
        if (comments_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(comments_id);
        }
        if (to_user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(to_user_id);
        }
        dest.writeString(replyUserName);
        dest.writeString(replyContent);
        dest.writeLong(replyTime);
    }

    /**
     * Sets every field, so the entity is complete without any setter calls.
     */
    public IslandDynamicReplyEntity(Long Id, Long IslandDynamicItemId,
            int comments_type, Long comments_id, Long to_user_id,
            String replyUserName, String replyContent, long replyTime) {
        this.Id = Id;
        this.IslandDynamicItemId = IslandDynamicItemId;
        this.comments_type = comments_type;
        this.comments_id = comments_id;
        this.to_user_id = to_user_id;
        this.replyUserName = replyUserName;
        this.replyContent = replyContent;
        this.replyTime = replyTime;
    }

    /**
     * Leaves the Long fields and strings null and comments_type and replyTime at 0.
     */
    public IslandDynamicReplyEntity() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getIslandDynamicItemId() {
        return this.IslandDynamicItemId;
    }

    public void setIslandDynamicItemId(Long IslandDynamicItemId) {
        this.IslandDynamicItemId = IslandDynamicItemId;
    }

    public int getComments_type() {
        return this.comments_type;
    }

    public void setComments_type(int comments_type) {
        this.comments_type = comments_type;
    }

    public Long getComments_id() {
        return this.comments_id;
    }

    public void setComments_id(Long comments_id) {
        this.comments_id = comments_id;
    }

    public Long getTo_user_id() {
        return this.to_user_id;
    }

    public void setTo_user_id(Long to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getReplyUserName() {
        return this.replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyContent() {
        return this.replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public long getReplyTime() {
        return this.replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }
}
