/*
 * Identification and place data for a visitor's access: card, face picture, QR code, passport card
 * number and building, unit, room and stage ids, all strings set and read through plain accessors.
 */
package com.android.business.entity;

import java.io.Serializable;

public class VisitorAuthInfo implements Serializable {
    private String cardNo;
    /**
     * Holds whatever string the caller sets; this class neither reads nor checks its content.
     */
    private String facePicture;
    private String unitId;
    private String qrcode;
    /**
     * The place ids are independent fields; no check ties a room to its building or unit.
     */
    private String buildingId;
    private String roomId;
    private String stageId;
    /**
     * Kept apart from cardNo; setting one leaves the other unchanged.
     */
    private String passportCardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getFacePicture() {
        return facePicture;
    }

    public void setFacePicture(String facePicture) {
        this.facePicture = facePicture;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getPassportCardNo() {
        return passportCardNo;
    }

    public void setPassportCardNo(String passportCardNo) {
        this.passportCardNo = passportCardNo;
    }
}
