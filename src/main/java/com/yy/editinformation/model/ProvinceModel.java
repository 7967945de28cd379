package com.yy.editinformation.model;

import java.util.ArrayList;

/**
 * A province of the area data, with its cities.
 */
public class ProvinceModel {
    private String name;
    private int code;
    private ArrayList<CityModel> cityList;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<CityModel> getCityList() {
        return cityList;
    }

    /** The text the picker shows. */
    @Override
    public String toString() {
        return name;
    }
}
