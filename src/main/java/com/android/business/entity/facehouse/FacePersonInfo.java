/*
 * Models one person record from a face repository as public fields: identity and contact details,
 * access validity times, passwords, group memberships, face pictures, and lists of fingerprints,
 * cards and vehicles. It extends DataInfo and has no methods, so code reads and writes the fields
 * directly. The three nested classes implement Serializable, so each card, vehicle or fingerprint
 * entry can be serialized on its own.
 */
package com.android.business.entity.facehouse;

import com.android.business.entity.DataInfo;

import java.io.Serializable;
import java.util.List;

public class FacePersonInfo extends DataInfo {

    /**
     * Every scalar value, including similarity, dates, times and enable flags, is a String, so any
     * numeric or boolean meaning is parsed by the code that uses it; unset fields are null.
     */
    public String similarity;
    public String sipId;
    public String orgName;
    public String orgCode;
    public String personId;
    public String nickName;
    public String tel;
    public String birthday;
    public String idNo;
    public String idType;
    public String address;
    public String nationalityId;
    public String gender;
    public String email;
    public String position;
    public String companyName;
    public String accessType;
    public String startTime;
    public String endTime;
    public String guestUseTimes;
    public String allowLoginDevice;
    public String houseHolder;
    public String remark;
    public String lastName;
    public String firstName;
    public String source;
    public String unlockingPassword;
    public String combinationPassword;
    public String combinationPasswordChanged;
    public String unlockingPasswordChanged;
    public String enableAccessGroup;
    public List<String> accessGroupIds;
    public String enableFaceComparisonGroup;
    public String faceComparisonGroupId;
    public String repositoryId;
    public String repositoryName;
    public String appUsedFacePicture;

    public List<String> facePictures;
    public List<FingerPrint> fingerprints;
    public List<String> imageDatas;

    public List<Card> cards;

    public String enableParkingSpace;
    public String parkingSpaceNum;
    public String enableEntranceGroup;

    public List<Vehicle> vehicles;

    /**
     * Static nested classes, so entries are created without an enclosing FacePersonInfo instance.
     */
    public static class Card implements Serializable {
        public String cardNo;
        public String duressFlag;
        public String mainFlag;
    }

    public static class Vehicle implements Serializable {
        public String entranceEndTime;
        public String entranceLongTerm;
        public String entranceStartTime;
        public String plateNo;
        public String remark;
        public String vehicleColor;
        public String vehicleBrand;
        public List<String> entranceGroupIds;
    }

    public static class FingerPrint implements Serializable {
        public String name;
        public String fingerprint;
        public String duressFlag;
    }

}
