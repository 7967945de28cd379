package com.dasc.base_self_innovate.model.vo;

/**
 * Configuration values: complaint text and the URLs of the area and occupation data files.
 */
public class ConfigVo {
    private String complaintTitle;
    private String complaintContent;
    private String locationDataUrl;
    private String occupationDataUrl;

    public String getComplaintTitle() {
        return complaintTitle;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public String getLocationDataUrl() {
        return locationDataUrl;
    }

    public String getOccupationDataUrl() {
        return occupationDataUrl;
    }
}
