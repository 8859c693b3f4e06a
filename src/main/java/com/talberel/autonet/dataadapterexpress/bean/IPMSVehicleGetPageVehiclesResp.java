/*
 * Models one page of a vehicle listing reply: an outer object with an integer code, a description
 * and a DataBean, which holds a total count as text and a list of PageDataBean records. Each
 * record carries a vehicle's plate, colour, brand and remark, and paired entrance and survey start
 * and end times. It also holds long-term, remaining-time and effective-status values, its entrance
 * and survey group lists, and a PersonInfoBean. Rendering flows downward: each toString appends
 * its children's toString, and lists pass through that class's own listToString copy, so the whole
 * page prints as one nested brace-and-colon string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class, so name-based lookups of it
 * still work.
 */
@Keep
public class IPMSVehicleGetPageVehiclesResp implements Serializable {

    /**
     * code, desc and data are public and also have getters and setters, so both routes read or
     * replace the same values.
     */
    public int code;
    public String desc;
    public DataBean data;

    /**
     * Leaves code at 0 and desc and data null, which prints as {code:0,desc:null,data:null}.
     */
    public IPMSVehicleGetPageVehiclesResp() {
    }

    /**
     * Stores the three references as given; data is assigned, not copied, so later changes through
     * the caller's DataBean show here too.
     */
    public IPMSVehicleGetPageVehiclesResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * A null DataBean prints as data:null; otherwise DataBean.toString supplies the nested text,
     * e.g. {code:0,desc:ok,data:{totalCount:2,pageData:[...]}}.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("{");
        stringBuffer.append("code:");
        stringBuffer.append(code);
        stringBuffer.append(",");
        stringBuffer.append("desc:");
        stringBuffer.append(desc);
        stringBuffer.append(",");
        stringBuffer.append("data:");
        stringBuffer.append(data);
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * Wraps one page of results. totalCount is held as a String and never parsed in this code, so
     * numeric use needs conversion by the caller; pageData holds the page's records.
     */
    public static class DataBean implements Serializable{

        /**
         * totalCount is set only through the constructor, the setter or a direct field write;
         * nothing here derives it from pageData, so it can differ from pageData.size().
         */
        public String totalCount;
        public List<PageDataBean> pageData;

        /**
         * Leaves totalCount and pageData null; toString then gives {totalCount:null,pageData:[]}.
         */
        public DataBean() {
        }

        /**
         * Keeps the given list reference itself, so the caller's later edits to that list show up
         * in pageData and in toString.
         */
        public DataBean(String totalCount, List<PageDataBean> pageData) {
            this.totalCount = totalCount;
            this.pageData = pageData;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * Same rules as the other listToString copies here: null or empty gives "[]", otherwise
         * each element's toString is joined by "," with no spaces, so null and empty lists print
         * alike. A null element fails at object.toString(). Changing the format means editing
         * every copy to keep the output uniform.
         */
        public String listToString(List list){
            if(list==null||list.size()==0){
                return "[]";
            }
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("[");
            for (Object object : list) {
                stringBuffer.append(object.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length()-1,stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        /**
         * Replacing pageData swaps the whole list reference; nothing here copies elements or
         * updates totalCount to match.
         */
        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Example: totalCount "2" with two records gives
         * {totalCount:2,pageData:[{id:...},{id:...}]}; a null totalCount prints as
         * totalCount:null, while a null pageData prints as pageData:[].
         */
        @Override
        public String toString() {
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("{");
            stringBuffer.append("totalCount:");
            stringBuffer.append(totalCount);
            stringBuffer.append(",");
            stringBuffer.append("pageData:");
            stringBuffer.append(listToString(pageData));
            stringBuffer.append("}");
            return stringBuffer.toString();
        }

        /**
         * One vehicle record. All its fields are text except personInfo and the two group lists;
         * no field is checked or converted, so values stay exactly as set through the constructor,
         * the setters or direct field access.
         */
        public static class PageDataBean implements Serializable{

            /**
             * id is not checked for presence; a record with a null id prints id:null as the first
             * entry of toString.
             */
            public String id;
            /**
             * Entrance and survey each have a start and an end time held as strings; this class
             * imposes no format on them and prints them as stored.
             */
            public String entranceStartTime;
            public String entranceEndTime;
            public String surveyStartTime;
            public String surveyEndTime;
            public String plateNo;
            public String vehicleColor;
            public String vehicleBrand;
            public String remark;
            /**
             * entranceLongTerm and surveyLongTerm, like the remaining-time and status fields
             * below, are plain strings; this class gives them no meaning or allowed values.
             */
            public String entranceLongTerm;
            public String surveyLongTerm;
            public String entranceRemaningTime;
            public String entranceEffectiveStatus;
            public String surveyRemaningTime;
            public String surveyEffectiveStatus;
            /**
             * personInfo is typed as the outer class's PersonInfoBean, reached by its simple name
             * because PageDataBean is nested inside that outer class.
             */
            public PersonInfoBean personInfo;
            /**
             * entranceGroups and surveyGroups are separate lists with distinct element types;
             * either may be null and then prints as [].
             */
            public List<EntranceGroupsBean> entranceGroups;
            public List<SurveyGroupsBean> surveyGroups;

            /**
             * Leaves every field null, which toString shows as null for the strings and personInfo
             * and as [] for the two lists.
             */
            public PageDataBean() {
            }

            /**
             * Parameter order differs from field order: the two group lists come before
             * personInfo, and all three sit last. With fifteen String parameters in a row, a
             * swapped argument still compiles, so check callers against the names here.
             */
            public PageDataBean(String id, String entranceStartTime, String entranceEndTime, String surveyStartTime, String surveyEndTime, String plateNo, String vehicleColor, String vehicleBrand, String remark, String entranceLongTerm, String surveyLongTerm, String entranceRemaningTime, String entranceEffectiveStatus, String surveyRemaningTime, String surveyEffectiveStatus, List<EntranceGroupsBean> entranceGroups, List<SurveyGroupsBean> surveyGroups, PersonInfoBean personInfo) {
                this.id = id;
                this.entranceStartTime = entranceStartTime;
                this.entranceEndTime = entranceEndTime;
                this.surveyStartTime = surveyStartTime;
                this.surveyEndTime = surveyEndTime;
                this.plateNo = plateNo;
                this.vehicleColor = vehicleColor;
                this.vehicleBrand = vehicleBrand;
                this.remark = remark;
                this.entranceLongTerm = entranceLongTerm;
                this.surveyLongTerm = surveyLongTerm;
                this.entranceRemaningTime = entranceRemaningTime;
                this.entranceEffectiveStatus = entranceEffectiveStatus;
                this.surveyRemaningTime = surveyRemaningTime;
                this.surveyEffectiveStatus = surveyEffectiveStatus;
                this.entranceGroups = entranceGroups;
                this.surveyGroups = surveyGroups;
                this.personInfo = personInfo;
            }

            public String getEntranceEffectiveStatus() {
                return entranceEffectiveStatus;
            }

            public String getEntranceEndTime() {
                return entranceEndTime;
            }

            /**
             * Getters return the stored references directly, so a list obtained from
             * getEntranceGroups or getSurveyGroups can be changed by the caller and the change
             * shows in this record.
             */
            public List<EntranceGroupsBean> getEntranceGroups() {
                return entranceGroups;
            }

            public String getEntranceLongTerm() {
                return entranceLongTerm;
            }

            public String getEntranceRemaningTime() {
                return entranceRemaningTime;
            }

            public String getEntranceStartTime() {
                return entranceStartTime;
            }

            public String getId() {
                return id;
            }

            public PersonInfoBean getPersonInfo() {
                return personInfo;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getRemark() {
                return remark;
            }

            public String getSurveyEffectiveStatus() {
                return surveyEffectiveStatus;
            }

            public String getSurveyEndTime() {
                return surveyEndTime;
            }

            public List<SurveyGroupsBean> getSurveyGroups() {
                return surveyGroups;
            }

            public String getSurveyLongTerm() {
                return surveyLongTerm;
            }

            public String getSurveyRemaningTime() {
                return surveyRemaningTime;
            }

            public String getSurveyStartTime() {
                return surveyStartTime;
            }

            public String getVehicleBrand() {
                return vehicleBrand;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            /**
             * Used by toString for entranceGroups and surveyGroups; it is identical to the other
             * copies, so an empty and a null group list both appear as "[]".
             */
            public String listToString(List list){
                if(list==null||list.size()==0){
                    return "[]";
                }
                StringBuffer stringBuffer=new StringBuffer();
                stringBuffer.append("[");
                for (Object object : list) {
                    stringBuffer.append(object.toString());
                    stringBuffer.append(",");
                }
                // drop the trailing separator
                stringBuffer.delete(stringBuffer.length()-1,stringBuffer.length());
                stringBuffer.append("]");
                return stringBuffer.toString();
            }

            /**
             * Setters replace a field with no checks; null is accepted and later prints as "null",
             * or as "[]" for the two lists.
             */
            public void setEntranceEffectiveStatus(String entranceEffectiveStatus) {
                this.entranceEffectiveStatus = entranceEffectiveStatus;
            }

            public void setEntranceEndTime(String entranceEndTime) {
                this.entranceEndTime = entranceEndTime;
            }

            public void setEntranceGroups(List<EntranceGroupsBean> entranceGroups) {
                this.entranceGroups = entranceGroups;
            }

            public void setEntranceLongTerm(String entranceLongTerm) {
                this.entranceLongTerm = entranceLongTerm;
            }

            public void setEntranceRemaningTime(String entranceRemaningTime) {
                this.entranceRemaningTime = entranceRemaningTime;
            }

            public void setEntranceStartTime(String entranceStartTime) {
                this.entranceStartTime = entranceStartTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPersonInfo(PersonInfoBean personInfo) {
                this.personInfo = personInfo;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSurveyEffectiveStatus(String surveyEffectiveStatus) {
                this.surveyEffectiveStatus = surveyEffectiveStatus;
            }

            public void setSurveyEndTime(String surveyEndTime) {
                this.surveyEndTime = surveyEndTime;
            }

            public void setSurveyGroups(List<SurveyGroupsBean> surveyGroups) {
                this.surveyGroups = surveyGroups;
            }

            public void setSurveyLongTerm(String surveyLongTerm) {
                this.surveyLongTerm = surveyLongTerm;
            }

            public void setSurveyRemaningTime(String surveyRemaningTime) {
                this.surveyRemaningTime = surveyRemaningTime;
            }

            public void setSurveyStartTime(String surveyStartTime) {
                this.surveyStartTime = surveyStartTime;
            }

            public void setVehicleBrand(String vehicleBrand) {
                this.vehicleBrand = vehicleBrand;
            }

            public void setVehicleColor(String vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            /**
             * Field order here follows the declarations, except that personInfo, declared before
             * the lists, is printed last. Example: one entrance group and no survey groups give
             * ...,entranceGroups:[{groupId:g1,...}],surveyGroups:[],personInfo:{...}}.
             */
            @Override
            public String toString() {
                StringBuffer stringBuffer=new StringBuffer();
                stringBuffer.append("{");
                stringBuffer.append("id:");
                stringBuffer.append(id);
                stringBuffer.append(",");
                stringBuffer.append("entranceStartTime:");
                stringBuffer.append(entranceStartTime);
                stringBuffer.append(",");
                stringBuffer.append("entranceEndTime:");
                stringBuffer.append(entranceEndTime);
                stringBuffer.append(",");
                stringBuffer.append("surveyStartTime:");
                stringBuffer.append(surveyStartTime);
                stringBuffer.append(",");
                stringBuffer.append("surveyEndTime:");
                stringBuffer.append(surveyEndTime);
                stringBuffer.append(",");
                stringBuffer.append("plateNo:");
                stringBuffer.append(plateNo);
                stringBuffer.append(",");
                stringBuffer.append("vehicleColor:");
                stringBuffer.append(vehicleColor);
                stringBuffer.append(",");
                stringBuffer.append("vehicleBrand:");
                stringBuffer.append(vehicleBrand);
                stringBuffer.append(",");
                stringBuffer.append("remark:");
                stringBuffer.append(remark);
                stringBuffer.append(",");
                stringBuffer.append("entranceLongTerm:");
                stringBuffer.append(entranceLongTerm);
                stringBuffer.append(",");
                stringBuffer.append("surveyLongTerm:");
                stringBuffer.append(surveyLongTerm);
                stringBuffer.append(",");
                stringBuffer.append("entranceRemaningTime:");
                stringBuffer.append(entranceRemaningTime);
                stringBuffer.append(",");
                stringBuffer.append("entranceEffectiveStatus:");
                stringBuffer.append(entranceEffectiveStatus);
                stringBuffer.append(",");
                stringBuffer.append("surveyRemaningTime:");
                stringBuffer.append(surveyRemaningTime);
                stringBuffer.append(",");
                stringBuffer.append("surveyEffectiveStatus:");
                stringBuffer.append(surveyEffectiveStatus);
                stringBuffer.append(",");
                stringBuffer.append("entranceGroups:");
                stringBuffer.append(listToString(entranceGroups));
                stringBuffer.append(",");
                stringBuffer.append("surveyGroups:");
                stringBuffer.append(listToString(surveyGroups));
                stringBuffer.append(",");
                stringBuffer.append("personInfo:");
                stringBuffer.append(personInfo);
                stringBuffer.append("}");
                return stringBuffer.toString();
            }

            /**
             * Entrance group entry; unlike SurveyGroupsBean it also carries level, which is a
             * String and is printed last by toString.
             */
            public static class EntranceGroupsBean implements Serializable{

                public String groupId;
                public String groupName;
                public String groupColor;
                public String remark;
                public String level;

                /**
                 * Leaves all five fields null; toString then prints each one as null.
                 */
                public EntranceGroupsBean() {
                }

                /**
                 * Argument order matches the declared fields: id, name, colour, remark, level. All
                 * five are strings, so order mistakes compile without error.
                 */
                public EntranceGroupsBean(String groupId, String groupName, String groupColor, String remark, String level) {
                    this.groupId = groupId;
                    this.groupName = groupName;
                    this.groupColor = groupColor;
                    this.remark = remark;
                    this.level = level;
                }

                public String getGroupColor() {
                    return groupColor;
                }

                public String getGroupId() {
                    return groupId;
                }

                public String getGroupName() {
                    return groupName;
                }

                public String getLevel() {
                    return level;
                }

                public String getRemark() {
                    return remark;
                }

                public void setGroupColor(String groupColor) {
                    this.groupColor = groupColor;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Example: groupId g1, groupName A, null colour, remark x and level 1 give
                 * {groupId:g1,groupName:A,groupColor:null,remark:x,level:1}.
                 */
                @Override
                public String toString() {
                    StringBuffer stringBuffer=new StringBuffer();
                    stringBuffer.append("{");
                    stringBuffer.append("groupId:");
                    stringBuffer.append(groupId);
                    stringBuffer.append(",");
                    stringBuffer.append("groupName:");
                    stringBuffer.append(groupName);
                    stringBuffer.append(",");
                    stringBuffer.append("groupColor:");
                    stringBuffer.append(groupColor);
                    stringBuffer.append(",");
                    stringBuffer.append("remark:");
                    stringBuffer.append(remark);
                    stringBuffer.append(",");
                    stringBuffer.append("level:");
                    stringBuffer.append(level);
                    stringBuffer.append("}");
                    return stringBuffer.toString();
                }
            }

            /**
             * Survey group entry with the same first four fields as EntranceGroupsBean but no
             * level; the two are distinct types, so neither fits the other's list.
             */
            public static class SurveyGroupsBean implements Serializable{

                public String groupId;
                public String groupName;
                public String groupColor;
                public String remark;

                /**
                 * Leaves all four fields null; toString then prints each one as null.
                 */
                public SurveyGroupsBean() {
                }

                public SurveyGroupsBean(String groupId, String groupName, String groupColor, String remark) {
                    this.groupId = groupId;
                    this.groupName = groupName;
                    this.groupColor = groupColor;
                    this.remark = remark;
                }

                public String getGroupColor() {
                    return groupColor;
                }

                public String getGroupId() {
                    return groupId;
                }

                public String getGroupName() {
                    return groupName;
                }

                public String getRemark() {
                    return remark;
                }

                public void setGroupColor(String groupColor) {
                    this.groupColor = groupColor;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Prints the four fields in declaration order, with nulls shown as "null", e.g.
                 * {groupId:g2,groupName:B,groupColor:null,remark:null}.
                 */
                @Override
                public String toString() {
                    StringBuffer stringBuffer=new StringBuffer();
                    stringBuffer.append("{");
                    stringBuffer.append("groupId:");
                    stringBuffer.append(groupId);
                    stringBuffer.append(",");
                    stringBuffer.append("groupName:");
                    stringBuffer.append(groupName);
                    stringBuffer.append(",");
                    stringBuffer.append("groupColor:");
                    stringBuffer.append(groupColor);
                    stringBuffer.append(",");
                    stringBuffer.append("remark:");
                    stringBuffer.append(remark);
                    stringBuffer.append("}");
                    return stringBuffer.toString();
                }
            }
        }
    }

    /**
     * Person linked to a vehicle record. It is declared directly in the outer class rather than in
     * PageDataBean, so other classes reach it as IPMSVehicleGetPageVehiclesResp.PersonInfoBean.
     * All fields are text except facePictures, a list of strings whose contents this class does
     * not interpret.
     */
    public static class PersonInfoBean implements Serializable{

        public String personId;
        public String personName;
        public String companyName;
        public String orgCode;
        public String orgName;
        public String email;
        public String tel;
        /**
         * enableParkingSpace, parkingSpaceNum and enableEntranceGroup are strings, not booleans or
         * numbers; nothing here parses or checks them.
         */
        public String enableParkingSpace;
        public String parkingSpaceNum;
        public String remark;
        public String enableEntranceGroup;
        /**
         * facePictures is declared last, but it is the sixth constructor parameter and is printed
         * sixth by toString.
         */
        public List<String> facePictures;

        /**
         * Leaves every field null; toString then shows facePictures as [] and every other field as
         * null.
         */
        public PersonInfoBean() {
        }

        /**
         * facePictures is the only List parameter, so putting it in another position fails to
         * compile, but the eleven String parameters can be swapped among themselves without any
         * error.
         */
        public PersonInfoBean(String personId, String personName, String companyName, String orgCode, String orgName, List<String> facePictures, String email, String tel, String enableParkingSpace, String parkingSpaceNum, String remark, String enableEntranceGroup) {
            this.personId = personId;
            this.personName = personName;
            this.companyName = companyName;
            this.orgCode = orgCode;
            this.orgName = orgName;
            this.facePictures = facePictures;
            this.email = email;
            this.tel = tel;
            this.enableParkingSpace = enableParkingSpace;
            this.parkingSpaceNum = parkingSpaceNum;
            this.remark = remark;
            this.enableEntranceGroup = enableEntranceGroup;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmail() {
            return email;
        }

        public String getEnableEntranceGroup() {
            return enableEntranceGroup;
        }

        public String getEnableParkingSpace() {
            return enableParkingSpace;
        }

        /**
         * Returns the stored list itself, so the caller's changes to it change this object.
         */
        public List<String> getFacePictures() {
            return facePictures;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getParkingSpaceNum() {
            return parkingSpaceNum;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPersonName() {
            return personName;
        }

        public String getRemark() {
            return remark;
        }

        public String getTel() {
            return tel;
        }

        /**
         * Formats facePictures for toString with the shared rules: null or empty gives "[]";
         * otherwise elements are joined by ",", so two entries p1 and p2 give [p1,p2].
         */
        public String listToString(List list){
            if(list==null||list.size()==0){
                return "[]";
            }
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("[");
            for (Object object : list) {
                stringBuffer.append(object.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length()-1,stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnableEntranceGroup(String enableEntranceGroup) {
            this.enableEntranceGroup = enableEntranceGroup;
        }

        public void setEnableParkingSpace(String enableParkingSpace) {
            this.enableParkingSpace = enableParkingSpace;
        }

        /**
         * Setters store values without checks; a null facePictures later prints as [] rather than
         * null.
         */
        public void setFacePictures(List<String> facePictures) {
            this.facePictures = facePictures;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setParkingSpaceNum(String parkingSpaceNum) {
            this.parkingSpaceNum = parkingSpaceNum;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Output order follows the constructor, with facePictures after orgName, e.g.
         * {personId:1,personName:A,companyName:null,orgCode:null,orgName:null,facePictures:[],email:null,...}.
         */
        @Override
        public String toString() {
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("{");
            stringBuffer.append("personId:");
            stringBuffer.append(personId);
            stringBuffer.append(",");
            stringBuffer.append("personName:");
            stringBuffer.append(personName);
            stringBuffer.append(",");
            stringBuffer.append("companyName:");
            stringBuffer.append(companyName);
            stringBuffer.append(",");
            stringBuffer.append("orgCode:");
            stringBuffer.append(orgCode);
            stringBuffer.append(",");
            stringBuffer.append("orgName:");
            stringBuffer.append(orgName);
            stringBuffer.append(",");
            stringBuffer.append("facePictures:");
            stringBuffer.append(listToString(facePictures));
            stringBuffer.append(",");
            stringBuffer.append("email:");
            stringBuffer.append(email);
            stringBuffer.append(",");
            stringBuffer.append("tel:");
            stringBuffer.append(tel);
            stringBuffer.append(",");
            stringBuffer.append("enableParkingSpace:");
            stringBuffer.append(enableParkingSpace);
            stringBuffer.append(",");
            stringBuffer.append("parkingSpaceNum:");
            stringBuffer.append(parkingSpaceNum);
            stringBuffer.append(",");
            stringBuffer.append("remark:");
            stringBuffer.append(remark);
            stringBuffer.append(",");
            stringBuffer.append("enableEntranceGroup:");
            stringBuffer.append(enableEntranceGroup);
            stringBuffer.append("}");
            return stringBuffer.toString();
        }
    }
}
