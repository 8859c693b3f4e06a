/*
 * Map point for one channel. It extends the field-less EMapPoint with identifiers, device data,
 * asset and organisation codes, map and unit information, two double coordinates and an online
 * flag. All accessors are plain field reads and writes. Because these fields are primitives, unset
 * coordinates read as 0.0 and an unset flag reads as false, and neither can be told apart from a
 * real value.
 */
package com.android.business.entity.emap;

import java.io.Serializable;

public class EMapChannelPoint extends EMapPoint implements Serializable {
    private String channelId;
    private String name;
    private String deviceCode;
    private String deviceType;
    /**
     * Defaults to 0.0, so a point never given coordinates reports 0.0 for both GPSX and GPSY.
     */
    private double GPSX;
    private double GPSY;
    private boolean online;
    private String assetCode;
    private String assetCompany;
    private String orgCode;
    /**
     * The map identifier as a string; nothing here ties it to a GratingMap id.
     */
    private String mapId;
    private String unitType;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public double getGPSX() {
        return GPSX;
    }

    public void setGPSX(double GPSX) {
        this.GPSX = GPSX;
    }

    public double getGPSY() {
        return GPSY;
    }

    public void setGPSY(double GPSY) {
        this.GPSY = GPSY;
    }

    /**
     * This boolean read uses the get prefix and returns false until setOnline(true) is called.
     */
    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public String getAssetCompany() {
        return assetCompany;
    }

    public void setAssetCompany(String assetCompany) {
        this.assetCompany = assetCompany;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
