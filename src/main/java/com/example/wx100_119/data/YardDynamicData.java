/*
 * Plain holder for one yard activity record: a nullable id, an int type, a long time and text
 * content, with getters and setters only.
 */
package com.example.wx100_119.data;

public class YardDynamicData {
    public Long id;

    public int yardDynamicType;//动态类型

    public long yardDynamicTime;//时间数据

    public String yardDynamicContent;//动态内容


    /**
     * Arguments follow the field order; the type is an int and the time a long, so passing the
     * time first is rejected by the compiler only when it does not fit an int.
     */
    public YardDynamicData(Long id, int yardDynamicType, long yardDynamicTime,
            String yardDynamicContent) {
        this.id = id;
        this.yardDynamicType = yardDynamicType;
        this.yardDynamicTime = yardDynamicTime;
        this.yardDynamicContent = yardDynamicContent;
    }

    public YardDynamicData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getYardDynamicType() {
        return yardDynamicType;
    }

    public void setYardDynamicType(int yardDynamicType) {
        this.yardDynamicType = yardDynamicType;
    }

    public long getYardDynamicTime() {
        return yardDynamicTime;
    }

    public void setYardDynamicTime(long yardDynamicTime) {
        this.yardDynamicTime = yardDynamicTime;
    }

    public String getYardDynamicContent() {
        return yardDynamicContent;
    }

    public void setYardDynamicContent(String yardDynamicContent) {
        this.yardDynamicContent = yardDynamicContent;
    }
}
