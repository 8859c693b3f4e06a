/*
 * Holds one registered vehicle with its entrance and survey validity windows, the survey groups it
 * belongs to and its owner's details. Times, statuses and flags are kept as strings. The nested
 * beans also implement Serializable, which Java serialization of the whole object requires.
 */
package com.android.business.entity.vehicles;

import java.io.Serializable;
import java.util.List;

public class VehicleInfo implements Serializable {
    public String id;
    public String plateNo;
    public String vehicleBrand;
    public String vehicleColor;
    public String entranceStartTime;
    public String entranceEndTime;
    public String entranceRemaningTime;
    public String entranceLongTerm;
    public String entranceEffectiveStatus;
    public String surveyStartTime;
    public String surveyEndTime;
    public String surveyRemaningTime;
    public String surveyLongTerm;
    public String surveyEffectiveStatus;
    public String remark;
    public List<SurveyGroupsBean> surveyGroups;
    public PersonInfoBean personInfo;
    public boolean isChecked;

    public static class SurveyGroupsBean implements Serializable{
        public String groupId;
        public String groupName;
        public String groupColor;
        public String remark;
    }

    public static class PersonInfoBean implements Serializable{
        public String personId;
        public String personName;
        public String orgName;
        public String orgCode;
        public String tel;
        public String email;
        public String companyName;
        public String parkingSpaceNum;
        /**
         * Holds picture references as plain strings; nothing here initialises the list, so it may
         * be null as well as empty.
         */
        public List<String> facePictures;
        public String remark;

        public String  enableEntranceGroup;
        public String  enableParkingSpace;
    }
}
