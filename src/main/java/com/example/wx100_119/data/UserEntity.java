/*
 * Plain holder for a user's key, avatar fields, nickname and signature, with getters and setters
 * only. It has no database session and no Parcel support.
 */
package com.example.wx100_119.data;

/**
 * 用户实体类
 */
public class UserEntity {
    /**
     * Boxed, so a user object can be built before it has a key.
     */
    public Long Id;//主键id
    public int iconType;//头像图片类型
    public int iconResId;//res资源
    public String iconPath;//用户头像路径
    public String userName;//用户昵称
    public String userDesc;//用户簽名

    /**
     * Arguments follow the field order; iconType and iconResId are both ints, and userName and
     * userDesc are both Strings, so swapping either pair compiles without error.
     */
    public UserEntity(Long Id, int iconType, int iconResId, String iconPath,
            String userName, String userDesc) {
        this.Id = Id;
        this.iconType = iconType;
        this.iconResId = iconResId;
        this.iconPath = iconPath;
        this.userName = userName;
        this.userDesc = userDesc;
    }

    public UserEntity() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
