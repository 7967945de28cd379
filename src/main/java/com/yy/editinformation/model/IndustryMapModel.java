package com.yy.editinformation.model;

import java.util.HashMap;
import java.util.List;

/**
 * The occupation data: a list of maps from an industry to its occupations.
 */
public class IndustryMapModel {
    private List<HashMap<String, String[]>> campus;

    public List<HashMap<String, String[]>> getCampus() {
        return campus;
    }
}
