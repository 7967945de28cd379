/*
 * Capsule record with id, title, content, user name and time that can be passed through an Android
 * Parcel. The id is written as a presence byte followed by its value, so a null id comes back
 * null. The Parcel constructor reads the fields in the same order writeToParcel writes them, so
 * any field change must be made in both places.
 */
package com.example.wx100_119.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CapsuleEntity implements Parcelable {
    public Long Id;


    public String title;
    public String content;
    public String userName;
    public long time;

    public CapsuleEntity(Parcel in) {
        // A zero byte means the id was null. Any other byte means a long value follows.
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        title = in.readString();
        content = in.readString();
        userName = in.readString();
        time = in.readLong();
    }

    /**
     * Android uses this to rebuild capsules, and arrays of them, from a Parcel.
     */
    public static final Creator<CapsuleEntity> CREATOR = new Creator<CapsuleEntity>() {
        @Override
        public CapsuleEntity createFromParcel(Parcel in) {
            return new CapsuleEntity(in);
        }

        @Override
        public CapsuleEntity[] newArray(int size) {
            return new CapsuleEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, an Id of 5 writes byte 1 and then the long 5, while a null Id writes only
        // byte 0.
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        // Strings go in the same order the Parcel constructor reads them: title, content, user
        // name.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(userName);
        dest.writeLong(time);
    }

    public CapsuleEntity(Long Id, String title, String content, String userName, long time) {
        this.Id = Id;
        this.title = title;
        this.content = content;
        this.userName = userName;
        this.time = time;
    }

    /**
     * Leaves Id and the strings null and time at 0.
     */
    public CapsuleEntity() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CapsuleEntity{" +
                "Id=" + Id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", userName='" + userName + '\'' +
                ", time=" + time +
                '}';
    }
}
