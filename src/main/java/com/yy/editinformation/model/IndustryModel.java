package com.yy.editinformation.model;

import java.util.ArrayList;

/**
 * An industry and its occupations, as the occupation picker shows them.
 */
public class IndustryModel {
    private String name;
    private ArrayList<OccupationModel> occupationModels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupationModels(ArrayList<OccupationModel> occupationModels) {
        this.occupationModels = occupationModels;
    }

    /** The text the picker shows. */
    @Override
    public String toString() {
        return name;
    }
}
