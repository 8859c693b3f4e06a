/*
 * Models a paged person listing: an int code and a desc wrap a data payload holding totalCount and
 * a list of person records. Each record has fifteen string fields covering name, organisation,
 * face picture, company, contact, parking, sip and access details, plus a remark. All three levels
 * are Serializable and expose public fields alongside getters and setters, so they can be filled
 * either way. toString descends from the outer object to DataBean, then through listToString into
 * each PageDataBean, giving one nested brace-and-bracket string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class OBMSGetPersonSummaryPageResp implements Serializable{
    public int code;
    public String desc;
    public DataBean data;

    public OBMSGetPersonSummaryPageResp() {
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getDesc() {
        return this.desc;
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
     * totalCount is stored as a string separate from pageData. Nothing in this class compares it
     * with the list's size or parses it.
     */
    public static class DataBean implements Serializable {
        public String totalCount;
        public List<PageDataBean> pageData;

        public DataBean() {
        }

        public List<PageDataBean> getPageData() {
            return this.pageData;
        }

        public String getTotalCount() {
            return this.totalCount;
        }

        /**
         * With two records P and Q, the loop builds "[P,Q," and the delete removes the trailing
         * comma, giving "[P,Q]". Null or empty lists return "[]" before the delete, so the opening
         * bracket is never cut. Each element must be non-null, since its toString is called.
         */
        public String listToString(List list) {
            if (list != null && list.size() != 0) {
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                Iterator<PageDataBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    sb.append(iterator.next().toString() + ",");
                }
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");
                return sb.toString();
            } else {
                return "[]";
            }
        }

        /**
         * Takes a raw List, so the element type is not checked when the list is stored here.
         */
        public void setPageData(List pageData) {
            this.pageData = pageData;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * With totalCount "2" and one record R, this gives "{totalCount:2,pageData:[R's text]}". A
         * null totalCount prints as "null".
         */
        @Override
        public String toString() {
            return "{" +
                    "totalCount:" + this.totalCount +
                    ",pageData:" + listToString(this.pageData) +
                    "}";
        }

        /**
         * Arguments are totalCount then pageData, and both are stored as given.
         */
        public DataBean(String totalCount, List pageData) {
            this.totalCount = totalCount;
            this.pageData = pageData;
        }

        /**
         * Every value here is a String, including ones with count- or flag-like names such as
         * parkingSpaceNum and enableParkingSpace. No conversion happens in this class, so any
         * parsing must be done by whoever reads them.
         */
        public static class PageDataBean implements Serializable {
            public String personId;
            public String lastName;
            public String firstName;
            public String orgCode;
            public String orgName;
            /**
             * Whatever string this holds is printed in full by toString, so a long value makes the
             * whole record's text long.
             */
            public String facePicture;
            public String companyName;
            public String email;
            public String tel;
            public String enableParkingSpace;
            public String parkingSpaceNum;
            public String faceIssueResult;
            public String sipId;
            public String accessType;
            public String remark;

            public PageDataBean() {
            }

            public String getAccessType() {
                return this.accessType;
            }

            public String getCompanyName() {
                return this.companyName;
            }

            public String getEmail() {
                return this.email;
            }

            public String getEnableParkingSpace() {
                return this.enableParkingSpace;
            }

            public String getFaceIssueResult() {
                return this.faceIssueResult;
            }

            public String getFacePicture() {
                return this.facePicture;
            }

            public String getFirstName() {
                return this.firstName;
            }

            public String getLastName() {
                return this.lastName;
            }

            public String getOrgCode() {
                return this.orgCode;
            }

            public String getOrgName() {
                return this.orgName;
            }

            public String getParkingSpaceNum() {
                return this.parkingSpaceNum;
            }

            public String getPersonId() {
                return this.personId;
            }

            public String getRemark() {
                return this.remark;
            }

            public String getSipId() {
                return this.sipId;
            }

            public String getTel() {
                return this.tel;
            }

            public void setAccessType(String accessType) {
                this.accessType = accessType;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEnableParkingSpace(String enableParkingSpace) {
                this.enableParkingSpace = enableParkingSpace;
            }

            public void setFaceIssueResult(String faceIssueResult) {
                this.faceIssueResult = faceIssueResult;
            }

            public void setFacePicture(String facePicture) {
                this.facePicture = facePicture;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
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

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSipId(String sipId) {
                this.sipId = sipId;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            /**
             * Prints all fifteen fields in declaration order, comma-separated inside braces.
             * Values are inserted without quotes or escaping, and null fields show as "null".
             */
            @Override
            public String toString() {
                return "{" +
                        "personId:" + this.personId +
                        ",lastName:" + this.lastName +
                        ",firstName:" + this.firstName +
                        ",orgCode:" + this.orgCode +
                        ",orgName:" + this.orgName +
                        ",facePicture:" + this.facePicture +
                        ",companyName:" + this.companyName +
                        ",email:" + this.email +
                        ",tel:" + this.tel +
                        ",enableParkingSpace:" + this.enableParkingSpace +
                        ",parkingSpaceNum:" + this.parkingSpaceNum +
                        ",faceIssueResult:" + this.faceIssueResult +
                        ",sipId:" + this.sipId +
                        ",accessType:" + this.accessType +
                        ",remark:" + this.remark +
                        "}";
            }

            /**
             * Fifteen positional String arguments, matched to the fields in declaration order.
             * Because every argument has the same type, swapping two compiles without error and
             * puts values into the wrong fields.
             */
            public PageDataBean(String personId, String lastName, String firstName, String orgCode, String orgName, String facePicture, String companyName, String email, String tel, String enableParkingSpace, String parkingSpaceNum, String faceIssueResult, String sipId, String accessType, String remark) {
                this.personId = personId;
                this.lastName = lastName;
                this.firstName = firstName;
                this.orgCode = orgCode;
                this.orgName = orgName;
                this.facePicture = facePicture;
                this.companyName = companyName;
                this.email = email;
                this.tel = tel;
                this.enableParkingSpace = enableParkingSpace;
                this.parkingSpaceNum = parkingSpaceNum;
                this.faceIssueResult = faceIssueResult;
                this.sipId = sipId;
                this.accessType = accessType;
                this.remark = remark;
            }
        }
    }

    /**
     * With code 5, desc "d" and a DataBean, this prints
     * "{code:5,desc:d,data:{totalCount:...,pageData:[...]}}". A null data prints "data:null".
     */
    @Override
    public String toString() {
        return "{" +
                "code:" + this.code +
                ",desc:" + this.desc +
                ",data:" + this.data +
                "}";
    }

    /**
     * Stores code, desc and data as given. No check ties code to whether data is present.
     */
    public OBMSGetPersonSummaryPageResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
