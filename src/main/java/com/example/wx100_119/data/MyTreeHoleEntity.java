/*
 * Holds a tree-hole message's key, title and content and carries it between Android components as
 * a Parcel, with no database session or relations. The Parcel constructor and writeToParcel share
 * one field order: a presence byte, the Id only when that byte is non-zero, then title and
 * content.
 */
package com.example.wx100_119.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的树洞留言数据
 */
public class MyTreeHoleEntity implements Parcelable {
    public Long Id;
    public String title;//留言标题
    public String content;//留言内容

    /**
     * For example, Id 3 is read as byte 1 and long 3 before the two strings, while a null Id is
     * only byte 0 before them; changing the order here requires the same change in writeToParcel.
     */
    public MyTreeHoleEntity(Parcel in) {
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeString(title);
        dest.writeString(content);
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MyTreeHoleEntity> CREATOR = new Creator<MyTreeHoleEntity>() {
        @Override
        public MyTreeHoleEntity createFromParcel(Parcel in) {
            return new MyTreeHoleEntity(in);
        }

        @Override
        public MyTreeHoleEntity[] newArray(int size) {
            return new MyTreeHoleEntity[size];
        }
    };

    public MyTreeHoleEntity(Long id, String title, String content) {
        Id = id;
        this.title = title;
        this.content = content;
    }

    public MyTreeHoleEntity() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
