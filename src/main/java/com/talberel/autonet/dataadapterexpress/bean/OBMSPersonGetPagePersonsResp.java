/*
 * Holds a paged list of person records as plain, mutable, serializable objects. Every field is
 * public and also has a getter and a setter. The outer object carries an integer code, a text desc
 * and a DataBean, whose pageData list holds one PageDataBean per person. Each PageDataBean groups
 * six sections (base, authentication, resident, access, face-comparison and entrance info),
 * declared as static nested classes of the outer type, and access and entrance info hold further
 * nested lists. No method validates or converts anything, and toString walks the whole tree,
 * printing list fields in square brackets through a per-class listToString helper.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested bean below also implements Serializable, so the whole tree can go through Java
 * serialization; any field type added later, including the List implementations stored in the list
 * fields, must be serializable as well, or writing an instance fails with
 * NotSerializableException.
 */
@Keep
public class OBMSPersonGetPagePersonsResp implements Serializable {

    /**
     * code, data and desc can be read and written directly or through the accessors; nothing here
     * interprets code or ties it to whether data is set, so data may be null whatever code holds.
     */
    public int code;
    public DataBean data;
    public String desc;

    public int getCode() {
        return code;
    }

    /**
     * Leaves code at 0 and desc and data null until setters or direct field writes fill them.
     */
    public OBMSPersonGetPagePersonsResp() {
    }

    /**
     * Parameters come in the order code, desc, data, which is not the field declaration order.
     */
    public OBMSPersonGetPagePersonsResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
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

    @Override
    public String toString() {
        // Values are concatenated bare, without quotes or escaping, so the text looks like JSON
        // but does not parse as JSON; a null desc or data prints as the word null, and data
        // expands through DataBean.toString down the whole tree.
        return "{code:" + code + ",desc:" + desc + ",data:" + data + "}";
    }

    /**
     * totalCount and pageData are independent: totalCount is text and is never compared with the
     * size of pageData.
     */
    public static class DataBean implements Serializable {

        public String totalCount;
        public List<PageDataBean> pageData;

        /**
         * Returns the stored list itself, so changes made through the returned list change this
         * bean.
         */
        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public DataBean() {
        }

        /**
         * The raw List is stored as given, without copying or element type checks; a list holding
         * other types is accepted here and only fails with a ClassCastException where a caller
         * reads an element as PageDataBean.
         */
        public DataBean(String totalCount, List pageData) {
            this.totalCount = totalCount;
            this.pageData = pageData;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * A null or empty list yields "[]"; otherwise each element's toString is appended followed
         * by a comma. Elements must be non-null, since each one is dereferenced. Example: two
         * elements printing as {a} and {b} build "[{a},{b}," before the trim.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object o : list) {
                sb.append(o.toString()).append(",");

            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            // This point is reached only with at least one element, so the deleted character is
            // always the last element's comma, giving "[{a},{b}]" in the example.
            sb.append("]");
            return sb.toString();
        }

        /**
         * Same unchecked storage of a raw List as the two-argument constructor.
         */
        public void setPageData(List pageData) {
            this.pageData = pageData;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            // Going through listToString makes a null and an empty pageData both print as [],
            // whereas the plain concatenation used for single objects prints null.
            return "{totalCount:" + totalCount + ",pageData:" + listToString(pageData) + "}";
        }

        /**
         * Any of the six sections may be null; nothing requires any of them to be present.
         */
        public static class PageDataBean implements Serializable {

            public AuthenticationInfoBean authenticationInfo;
            public BaseInfoBean baseInfo;
            public ResidentInfoBean residentInfo;
            public AccessInfoBean accessInfo;
            public FaceComparisonInfoBean faceComparisonInfo;
            public EntranceInfoBean entranceInfo;

            public AccessInfoBean getAccessInfo() {
                return accessInfo;
            }

            public AuthenticationInfoBean getAuthenticationInfo() {
                return authenticationInfo;
            }

            public BaseInfoBean getBaseInfo() {
                return baseInfo;
            }

            public EntranceInfoBean getEntranceInfo() {
                return entranceInfo;
            }

            public FaceComparisonInfoBean getFaceComparisonInfo() {
                return faceComparisonInfo;
            }

            public ResidentInfoBean getResidentInfo() {
                return residentInfo;
            }

            public void setAccessInfo(AccessInfoBean accessInfo) {
                this.accessInfo = accessInfo;
            }

            public void setAuthenticationInfo(AuthenticationInfoBean authenticationInfo) {
                this.authenticationInfo = authenticationInfo;
            }

            public void setBaseInfo(BaseInfoBean baseInfo) {
                this.baseInfo = baseInfo;
            }

            public void setEntranceInfo(EntranceInfoBean entranceInfo) {
                this.entranceInfo = entranceInfo;
            }

            public void setFaceComparisonInfo(FaceComparisonInfoBean faceComparisonInfo) {
                this.faceComparisonInfo = faceComparisonInfo;
            }

            public void setResidentInfo(ResidentInfoBean residentInfo) {
                this.residentInfo = residentInfo;
            }

            @Override
            public String toString() {
                // Prints baseInfo first, which follows the constructor's parameter order rather
                // than the field declaration order; each null section prints as null.
                return "{baseInfo:" + baseInfo + ",authenticationInfo:" + authenticationInfo +
                        ",residentInfo:" + residentInfo + ",accessInfo:" + accessInfo + ",faceComparisonInfo:" + faceComparisonInfo
                        + ",entranceInfo:" + entranceInfo + "}";
            }

            public PageDataBean() {
            }

            /**
             * Arguments follow the same order that toString prints, baseInfo first, so callers
             * must pass them in that order and not in field declaration order.
             */
            public PageDataBean(BaseInfoBean baseInfo, AuthenticationInfoBean authenticationInfo
                    , ResidentInfoBean residentInfo, AccessInfoBean accessInfo,
                                FaceComparisonInfoBean faceComparisonInfo, EntranceInfoBean entranceInfo
            ) {
                this.baseInfo = baseInfo;
                this.authenticationInfo = authenticationInfo;
                this.residentInfo = residentInfo;
                this.accessInfo = accessInfo;
                this.faceComparisonInfo = faceComparisonInfo;
                this.entranceInfo = entranceInfo;
            }
        }
    }

    /**
     * Declared on the outer class, not inside PageDataBean, so it is referenced as
     * OBMSPersonGetPagePersonsResp.AuthenticationInfoBean; all of its values, the counts included,
     * are Strings that nothing here parses.
     */
    public static class AuthenticationInfoBean implements Serializable {

        public String cardNo;
        public String cardNum;
        public String expired;
        public String fingerprintNum;
        public String passwordNum;

        public AuthenticationInfoBean() {
        }

        /**
         * Positional order is expired, cardNum, fingerprintNum, passwordNum, cardNo, which differs
         * from the field order; all five are Strings, so swapping two arguments, such as cardNo
         * and cardNum, still compiles.
         */
        public AuthenticationInfoBean(String expired, String cardNum, String fingerprintNum, String passwordNum, String cardNo) {
            this.expired = expired;
            this.cardNum = cardNum;
            this.fingerprintNum = fingerprintNum;
            this.passwordNum = passwordNum;
            this.cardNo = cardNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getExpired() {
            return expired;
        }

        public String getFingerprintNum() {
            return fingerprintNum;
        }

        public String getPasswordNum() {
            return passwordNum;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public void setFingerprintNum(String fingerprintNum) {
            this.fingerprintNum = fingerprintNum;
        }

        public void setPasswordNum(String passwordNum) {
            this.passwordNum = passwordNum;
        }

        @Override
        public String toString() {
            // Prints the fields in the constructor's parameter order.
            return "{expired:" + expired + ",cardNum:" + cardNum + ",fingerprintNum:" + fingerprintNum + ",passwordNum:" + passwordNum +
                    ",cardNo:" + cardNo + "}";
        }
    }

    /**
     * Another section declared directly on the outer class; every field is plain text.
     */
    public static class BaseInfoBean implements Serializable {

        /**
         * Held only as text; nothing here decodes, loads or checks it.
         */
        public String facePicture;
        public String firstName;
        public String lastName;
        public String orgCode;
        public String orgName;
        public String personId;

        public BaseInfoBean() {
        }

        /**
         * Order is personId, lastName, firstName, orgCode, orgName, facePicture; with six String
         * parameters, a transposed argument compiles silently, so keep call sites in this order.
         */
        public BaseInfoBean(String personId, String lastName, String firstName, String orgCode, String orgName, String facePicture) {
            this.personId = personId;
            this.lastName = lastName;
            this.firstName = firstName;
            this.orgCode = orgCode;
            this.orgName = orgName;
            this.facePicture = facePicture;
        }

        public String getFacePicture() {
            return facePicture;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPersonId() {
            return personId;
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

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        @Override
        public String toString() {
            // Prints in the constructor's order, personId first.
            return "{personId:" + personId + ",lastName:" + lastName + ",firstName:" + firstName + ",orgCode:" + orgCode + ",orgName:" + orgName + ",facePicture:" + facePicture+"}";
        }
    }

    public static class ResidentInfoBean implements Serializable {

        public String houseHolder;
        public String sipId;

        public ResidentInfoBean() {
        }

        /**
         * Takes houseHolder then sipId, the same order that toString prints.
         */
        public ResidentInfoBean(String houseHolder, String sipId) {
            this.houseHolder = houseHolder;
            this.sipId = sipId;
        }

        public String getHouseHolder() {
            return houseHolder;
        }

        public String getSipId() {
            return sipId;
        }

        public void setHouseHolder(String houseHolder) {
            this.houseHolder = houseHolder;
        }

        public void setSipId(String sipId) {
            this.sipId = sipId;
        }


        @Override
        public String toString() {
            return "{houseHolder:" + houseHolder + ",sipId:" + sipId + "}";
        }
    }

    /**
     * accessGroupIds and accessGroups are separate lists; nothing keeps them the same length or
     * matches each id to an accessGroupId in the group entries.
     */
    public static class AccessInfoBean implements Serializable {
        public String accessType;
        public String guestUseTimes;
        public String allowLoginDevice;
        public String enableAccessGroup;
        public List<String> accessGroupIds;
        public List<AccessGroupsBean> accessGroups;

        public AccessInfoBean() {
        }

        /**
         * Both lists are stored as raw references, without copying or element type checks.
         */
        public AccessInfoBean(String accessType, String guestUseTimes, String allowLoginDevice, String enableAccessGroup, List accessGroupIds, List accessGroups) {
            this.accessType = accessType;
            this.guestUseTimes = guestUseTimes;
            this.allowLoginDevice = allowLoginDevice;
            this.enableAccessGroup = enableAccessGroup;
            this.accessGroupIds = accessGroupIds;
            this.accessGroups = accessGroups;
        }

        /**
         * Returns the live list, so edits through the returned reference change this bean.
         */
        public List<String> getAccessGroupIds() {
            return accessGroupIds;
        }

        public List<AccessGroupsBean> getAccessGroups() {
            return accessGroups;
        }

        public String getAccessType() {
            return accessType;
        }

        public String getAllowLoginDevice() {
            return allowLoginDevice;
        }

        public String getEnableAccessGroup() {
            return enableAccessGroup;
        }

        public String getGuestUseTimes() {
            return guestUseTimes;
        }

        /**
         * Works the same way as DataBean.listToString. Each list-holding class has its own copy,
         * so a change to how lists are rendered must be made in each copy. Example: ids "7" and
         * "9" give "[7,9," and then "[7,9]".
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object o : list) {
                sb.append(o.toString()).append(",");

            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            // The trim above removes the last element's comma; the early return guarantees there
            // is at least one element.
            sb.append("]");
            return sb.toString();
        }


        public void setAccessGroupIds(List accessGroupIds) {
            this.accessGroupIds = accessGroupIds;
        }

        public void setAccessGroups(List accessGroups) {
            this.accessGroups = accessGroups;
        }

        public void setAccessType(String accessType) {
            this.accessType = accessType;
        }

        public void setAllowLoginDevice(String allowLoginDevice) {
            this.allowLoginDevice = allowLoginDevice;
        }

        public void setEnableAccessGroup(String enableAccessGroup) {
            this.enableAccessGroup = enableAccessGroup;
        }

        public void setGuestUseTimes(String guestUseTimes) {
            this.guestUseTimes = guestUseTimes;
        }

        @Override
        public String toString() {
            // Both lists go through listToString, so a null list and an empty list print the same
            // way, as [].
            return "{accessType:" + accessType + ",guestUseTimes:" + guestUseTimes + ",allowLoginDevice:" + allowLoginDevice + ",enableAccessGroup:" + enableAccessGroup + ",accessGroupIds:" + listToString(accessGroupIds) + ",accessGroups:" + listToString(accessGroups) + "}";
        }

        /**
         * Nested inside AccessInfoBean: one id and name pair per entry of accessGroups.
         */
        public static class AccessGroupsBean implements Serializable {

            public String accessGroupId;
            public String accessGroupName;

            public AccessGroupsBean() {
            }

            public AccessGroupsBean(String accessGroupId, String accessGroupName) {
                this.accessGroupId = accessGroupId;
                this.accessGroupName = accessGroupName;
            }

            public String getAccessGroupId() {
                return accessGroupId;
            }

            public String getAccessGroupName() {
                return accessGroupName;
            }

            public void setAccessGroupId(String accessGroupId) {
                this.accessGroupId = accessGroupId;
            }

            public void setAccessGroupName(String accessGroupName) {
                this.accessGroupName = accessGroupName;
            }

            @Override
            public String toString() {
                return "{accessGroupId:" + accessGroupId + ",accessGroupName:" + accessGroupName
                        + "}";
            }
        }
    }

    /**
     * Unlike the access and entrance sections, it holds a single id and name pair, not a list.
     */
    public static class FaceComparisonInfoBean implements Serializable {
        public String faceComparisonGroupId;
        public String faceComparisonGroupName;

        public FaceComparisonInfoBean() {
        }

        public FaceComparisonInfoBean(String faceComparisonGroupId, String faceComparisonGroupName) {
            this.faceComparisonGroupId = faceComparisonGroupId;
            this.faceComparisonGroupName = faceComparisonGroupName;
        }

        public String getFaceComparisonGroupId() {
            return faceComparisonGroupId;
        }

        public String getFaceComparisonGroupName() {
            return faceComparisonGroupName;
        }

        public void setFaceComparisonGroupId(String faceComparisonGroupId) {
            this.faceComparisonGroupId = faceComparisonGroupId;
        }

        public void setFaceComparisonGroupName(String faceComparisonGroupName) {
            this.faceComparisonGroupName = faceComparisonGroupName;
        }

        @Override
        public String toString() {
            return "{faceComparisonGroupId:" + faceComparisonGroupId + ",faceComparisonGroupName:" + faceComparisonGroupName + "}";
        }
    }

    /**
     * enableParkingSpace and parkingSpaceNum are text; nothing checks them against each other or
     * against the vehicles list.
     */
    public static class EntranceInfoBean implements Serializable {
        public String enableParkingSpace;
        public String parkingSpaceNum;
        public List<VehiclesBean> vehicles;

        public EntranceInfoBean() {
        }

        /**
         * vehicles is stored as the raw reference given, without copying or element type checks.
         */
        public EntranceInfoBean(String enableParkingSpace, String parkingSpaceNum, List vehicles) {
            this.enableParkingSpace = enableParkingSpace;
            this.parkingSpaceNum = parkingSpaceNum;
            this.vehicles = vehicles;
        }

        public String getEnableParkingSpace() {
            return enableParkingSpace;
        }

        public String getParkingSpaceNum() {
            return parkingSpaceNum;
        }

        public List<VehiclesBean> getVehicles() {
            return vehicles;
        }

        /**
         * Another copy of the same list renderer; a null or empty list gives "[]", and each
         * element must be non-null.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object o : list) {
                sb.append(o.toString()).append(",");

            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            return sb.toString();
        }

        public void setEnableParkingSpace(String enableParkingSpace) {
            this.enableParkingSpace = enableParkingSpace;
        }

        public void setParkingSpaceNum(String parkingSpaceNum) {
            this.parkingSpaceNum = parkingSpaceNum;
        }

        public void setVehicles(List vehicles) {
            this.vehicles = vehicles;
        }

        @Override
        public String toString() {
            // Vehicles render through listToString, and each vehicle renders its own two lists, so
            // the output nests two square-bracket levels deep.
            return "{enableParkingSpace:" + enableParkingSpace + ",parkingSpaceNum:" + parkingSpaceNum + ",vehicles:" + listToString(vehicles) + "}";
        }

        /**
         * As with access info, entranceGroupIds and entranceGroups are parallel lists that nothing
         * keeps in step.
         */
        public static class VehiclesBean implements Serializable {

            public String plateNo;
            public List<String> entranceGroupIds;
            public List<EntranceGroupsBean> entranceGroups;

            public VehiclesBean() {
            }

            public VehiclesBean(String plateNo, List entranceGroupIds, List entranceGroups) {
                this.plateNo = plateNo;
                this.entranceGroupIds = entranceGroupIds;
                this.entranceGroups = entranceGroups;
            }

            public List<String> getEntranceGroupIds() {
                return entranceGroupIds;
            }

            public List<EntranceGroupsBean> getEntranceGroups() {
                return entranceGroups;
            }

            public String getPlateNo() {
                return plateNo;
            }

            /**
             * Per-class copy of the list renderer: "[]" for null or empty; otherwise elements
             * joined by commas, with the last comma trimmed before "]".
             */
            public String listToString(List list) {
                if (list == null || list.size() == 0) {
                    return "[]";
                }
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                for (Object o : list) {
                    sb.append(o.toString()).append(",");

                }
                // drop the trailing separator
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");
                return sb.toString();
            }

            public void setEntranceGroupIds(List entranceGroupIds) {
                this.entranceGroupIds = entranceGroupIds;
            }

            public void setEntranceGroups(List entranceGroups) {
                this.entranceGroups = entranceGroups;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            @Override
            public String toString() {
                // Both group lists print as [] when they are null or empty.
                return "{plateNo:" + plateNo + ",entranceGroupIds:" + listToString(entranceGroupIds) + ",entranceGroups:" + listToString(entranceGroups) + "}";
            }

            /**
             * Leaf entry of a vehicle's entranceGroups list, holding only an id and a name.
             */
            public static class EntranceGroupsBean implements Serializable {

                public String entranceGroupId;
                public String entranceGroupName;

                public EntranceGroupsBean() {
                }

                public EntranceGroupsBean(String entranceGroupId, String entranceGroupName) {
                    this.entranceGroupId = entranceGroupId;
                    this.entranceGroupName = entranceGroupName;
                }

                public String getEntranceGroupId() {
                    return entranceGroupId;
                }

                public String getEntranceGroupName() {
                    return entranceGroupName;
                }

                public void setEntranceGroupId(String entranceGroupId) {
                    this.entranceGroupId = entranceGroupId;
                }

                public void setEntranceGroupName(String entranceGroupName) {
                    this.entranceGroupName = entranceGroupName;
                }

                @Override
                public String toString() {
                    return "{entranceGroupId:" + entranceGroupId + ",entranceGroupName:" + entranceGroupName + "}";
                }
            }
        }
    }
}
