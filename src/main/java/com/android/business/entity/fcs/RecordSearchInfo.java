/*
 * Search criteria: channel identifiers, begin and end times, an age range, gender, image data,
 * similarity and paging. Eight criteria fields are private with accessors. page and pageSize are
 * public and also have accessors, while deviceIds, pageByTime and session are public with no
 * accessors. Every value is a string or a list of strings, so no range or order checks apply.
 */
package com.android.business.entity.fcs;

import java.io.Serializable;
import java.util.List;

public class RecordSearchInfo implements Serializable {
    private List<String> channelIds;
    private String beginTime;
    private String endTime;
    private String beginAge;
    private String endAge;
    private String gender;
    /**
     * Image content kept as one string, which this class neither encodes nor checks.
     */
    private String imageData;
    private String similarity;
    /**
     * Public, and also reachable through getPage and setPage; both paths touch the same field.
     */
    public String page;
    public String pageSize;

    public List<String> deviceIds;
    public String pageByTime;
    public String session;

    public List<String> getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBeginAge() {
        return beginAge;
    }

    public void setBeginAge(String beginAge) {
        this.beginAge = beginAge;
    }

    public String getEndAge() {
        return endAge;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
