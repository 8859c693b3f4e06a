/*
 * Rights of a visitor as three id lists: acsChannelIds, vtoChannelIds and entranceDeviceCodes.
 * Setters store the list passed and getters return that same list, so changes made through either
 * reference are seen by both, and each list is null until set.
 */
package com.android.business.entity;

import java.io.Serializable;
import java.util.List;

public class VisitorRightInfo implements Serializable {
    private List<String> acsChannelIds;
    private List<String> vtoChannelIds;
    private List<String> entranceDeviceCodes;

    public List<String> getAcsChannelIds() {
        return acsChannelIds;
    }

    public void setAcsChannelIds(List<String> acsChannelIds) {
        this.acsChannelIds = acsChannelIds;
    }

    public List<String> getVtoChannelIds() {
        return vtoChannelIds;
    }

    public void setVtoChannelIds(List<String> vtoChannelIds) {
        this.vtoChannelIds = vtoChannelIds;
    }

    public List<String> getEntranceDeviceCodes() {
        return entranceDeviceCodes;
    }

    public void setEntranceDeviceCodes(List<String> entranceDeviceCodes) {
        this.entranceDeviceCodes = entranceDeviceCodes;
    }
}
