package com.yy.editinformation.model;

/**
 * An occupation of an industry.
 */
public class OccupationModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The text the picker shows. */
    @Override
    public String toString() {
        return name;
    }
}
