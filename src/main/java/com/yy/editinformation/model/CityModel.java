package com.yy.editinformation.model;

/**
 * A city of the area data.
 */
public class CityModel {
    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /** The text the picker shows. */
    @Override
    public String toString() {
        return name;
    }
}
