/*
 * Holds the server's description of one user and is Serializable, so it can be put into an Intent
 * or Bundle. The id, nick, face, sex, birth, sign, IM id, photos and membership fields can only be
 * read, while the profile fields age, height, home and work places, occupation, constellation and
 * film have setters.
 */
package com.dasc.base_self_innovate.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server describes one.
 */
public class UserVo implements Serializable {
    private long userId;
    private String nick;
    private String face;
    private int sex;
    private int age;
    private long birth;
    private int height;
    private String constellation;
    /**
     * Each place is kept twice, as a name and an int code, for home (pro, city) and work (workPro,
     * workCity); their setters are separate, so a caller changing a place must set the name and
     * the code together or the two disagree.
     */
    private String pro;
    private int proCode;
    private String city;
    private int cityCode;
    private String workPro;
    private int workProCode;
    private String workCity;
    private int workCityCode;
    private String occupation;
    private String film;
    private String sign;
    private String imId;
    /**
     * getPhotoList returns this list itself, so changes made through the returned list change this
     * user.
     */
    private List<String> photoList;
    private int vip;
    private long vipEndTime;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public long getBirth() {
        return birth;
    }

    public int getHeight() {
        return height;
    }

    public String getPro() {
        return pro;
    }

    public String getCity() {
        return city;
    }

    public String getWorkPro() {
        return workPro;
    }

    public String getWorkCity() {
        return workCity;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getFilm() {
        return film;
    }

    public String getSign() {
        return sign;
    }

    public String getImId() {
        return imId;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    /**
     * setAge leaves birth untouched, so the two stay in step only if the caller updates both.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setProCode(int proCode) {
        this.proCode = proCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setWorkPro(String workPro) {
        this.workPro = workPro;
    }

    public void setWorkProCode(int workProCode) {
        this.workProCode = workProCode;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public void setWorkCityCode(int workCityCode) {
        this.workCityCode = workCityCode;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setFilm(String film) {
        this.film = film;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
