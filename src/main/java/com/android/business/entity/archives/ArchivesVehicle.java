/*
 * Vehicle record with plate, brand and color, a flattened copy of its owner's name, person
 * identifier, phone, group and email, and a free remark. The owner data sits in separate strings
 * rather than in an ArchivesPersonDetail, so the two can drift apart if one is updated without the
 * other. Accessors only read and write the fields.
 */
package com.android.business.entity.archives;

import java.io.Serializable;

public class ArchivesVehicle implements Serializable {
    private String plateNo;
    private String vehicleBrand;
    private String vehicleColor;
    private String ownerName;
    /**
     * A link by value only: nothing here looks up or checks the person this identifier names.
     */
    private String ownerPersonId;
    private String ownerTel;
    private String ownerGroup;
    private String ownerEmail;
    /**
     * Free-text note, null when never set.
     */
    private String remark;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPersonId() {
        return ownerPersonId;
    }

    public void setOwnerPersonId(String ownerPersonId) {
        this.ownerPersonId = ownerPersonId;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public String getOwnerGroup() {
        return ownerGroup;
    }

    public void setOwnerGroup(String ownerGroup) {
        this.ownerGroup = ownerGroup;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
