/*
 * Holds a person record as a tree of serializable beans: the outer object groups seven sections,
 * and three of them (access, base and entrance info) hold lists of strings or of further beans
 * such as cards, fingerprints and vehicles. Data goes in through the constructors, the public
 * fields or the setters, and comes out through the getters, toString and getUrlEncodedParam.
 * Nothing is validated or copied; lists are held by the reference passed in. The outer toString
 * calls each section's toString. Each bean that holds a list renders it with its own listToString,
 * which calls toString on every element. No call order is required, and any section left null
 * prints as the text null.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OBMSAddPersonParam implements Serializable {
    /**
     * The seven section fields are public and also reachable through getters and setters, so
     * writes through either path change the same state, and any of them may be null.
     */
    public AccessInfoBean accessInfo;
    public AuthenticationInfoBean authenticationInfo;
    public BaseInfoBean baseInfo;
    public EntranceInfoBean entranceInfo;
    public ExtensionInfoBean extensionInfo;
    public FaceComparisonInfoBean faceComparisonInfo;
    public ResidentInfoBean residentInfo;

    /**
     * Parameters come in this fixed order (base, extension, resident, authentication, access, face
     * comparison, entrance), which differs from the field declaration order. toString and
     * getUrlEncodedParam print the sections in this same order. Every argument is stored by
     * reference, so later changes to a passed bean show through this object.
     */
    public OBMSAddPersonParam(BaseInfoBean baseInfoBean, ExtensionInfoBean extensionInfoBean, ResidentInfoBean residentInfoBean, AuthenticationInfoBean authenticationInfoBean, AccessInfoBean accessInfoBean, FaceComparisonInfoBean faceComparisonInfoBean, EntranceInfoBean entranceInfoBean) {
        this.baseInfo = baseInfoBean;
        this.extensionInfo = extensionInfoBean;
        this.residentInfo = residentInfoBean;
        this.authenticationInfo = authenticationInfoBean;
        this.accessInfo = accessInfoBean;
        this.faceComparisonInfo = faceComparisonInfoBean;
        this.entranceInfo = entranceInfoBean;
    }

    /**
     * Leaves every section null; callers fill sections later through the setters or the public
     * fields.
     */
    public OBMSAddPersonParam() {
    }

    /**
     * The getters return the stored bean itself, not a copy, so changes made through the returned
     * object alter this param.
     */
    public AccessInfoBean getAccessInfo() {
        return this.accessInfo;
    }

    public AuthenticationInfoBean getAuthenticationInfo() {
        return this.authenticationInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return this.baseInfo;
    }

    public EntranceInfoBean getEntranceInfo() {
        return this.entranceInfo;
    }

    public ExtensionInfoBean getExtensionInfo() {
        return this.extensionInfo;
    }

    public FaceComparisonInfoBean getFaceComparisonInfo() {
        return this.faceComparisonInfo;
    }

    public ResidentInfoBean getResidentInfo() {
        return this.residentInfo;
    }

    /**
     * Builds one name=value line per section in constructor order, each ending in a newline (the
     * last one included). Each value is the section's toString text, added as produced with no
     * escaping. Example: with only baseInfo set, output starts
     * "baseInfo={personId:...}\nextensionInfo=null\n" and carries on through entranceInfo.
     */
    public String getUrlEncodedParam() {
        StringBuilder sb = new StringBuilder();
        sb.append("baseInfo=");
        // StringBuilder.append(Object) goes through String.valueOf, so a null section is written
        // as the four letters null rather than throwing.
        sb.append(this.baseInfo);
        sb.append("\n");
        sb.append("extensionInfo=");
        sb.append(this.extensionInfo);
        sb.append("\n");
        sb.append("residentInfo=");
        sb.append(this.residentInfo);
        sb.append("\n");
        sb.append("authenticationInfo=");
        sb.append(this.authenticationInfo);
        sb.append("\n");
        sb.append("accessInfo=");
        sb.append(this.accessInfo);
        sb.append("\n");
        sb.append("faceComparisonInfo=");
        sb.append(this.faceComparisonInfo);
        sb.append("\n");
        sb.append("entranceInfo=");
        sb.append(this.entranceInfo);
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Setters replace the whole section reference; passing null clears that section, and it then
     * prints as null in both string forms.
     */
    public void setAccessInfo(AccessInfoBean accessInfoBean) {
        this.accessInfo = accessInfoBean;
    }

    public void setAuthenticationInfo(AuthenticationInfoBean authenticationInfoBean) {
        this.authenticationInfo = authenticationInfoBean;
    }

    public void setBaseInfo(BaseInfoBean baseInfoBean) {
        this.baseInfo = baseInfoBean;
    }

    public void setEntranceInfo(EntranceInfoBean entranceInfoBean) {
        this.entranceInfo = entranceInfoBean;
    }

    public void setExtensionInfo(ExtensionInfoBean extensionInfoBean) {
        this.extensionInfo = extensionInfoBean;
    }

    public void setFaceComparisonInfo(FaceComparisonInfoBean faceComparisonInfoBean) {
        this.faceComparisonInfo = faceComparisonInfoBean;
    }

    public void setResidentInfo(ResidentInfoBean residentInfoBean) {
        this.residentInfo = residentInfoBean;
    }

    /**
     * Produces brace-delimited key:value text with unquoted values, nesting each section's own
     * toString, e.g. {baseInfo:{personId:p1,...},extensionInfo:null,...}. It is JSON-like but not
     * valid JSON, because strings carry no quotes, so it suits logging rather than parsing.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{baseInfo:");
        sb.append(this.baseInfo);
        sb.append(",extensionInfo:");
        sb.append(this.extensionInfo);
        sb.append(",residentInfo:");
        sb.append(this.residentInfo);
        sb.append(",authenticationInfo:");
        sb.append(this.authenticationInfo);
        sb.append(",accessInfo:");
        sb.append(this.accessInfo);
        sb.append(",faceComparisonInfo:");
        sb.append(this.faceComparisonInfo);
        sb.append(",entranceInfo:");
        sb.append(this.entranceInfo);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Access section: four string settings plus a list of access group ids. Its values are kept as
     * strings and are neither checked nor converted here.
     */
    public static class AccessInfoBean implements Serializable {
        public String accessType;
        /**
         * Declared as List<String>, but the constructor and setter take a raw List. Erasure means
         * the element type is not checked when it is stored, so callers must supply strings or
         * objects whose toString gives the wanted text.
         */
        public List<String> accessGroupIds;
        public String allowLoginDevice;
        public String enableAccessGroup;
        public String guestUseTimes;

        /**
         * Arguments are positional and four of them are Strings, so swapping two of them compiles
         * silently. The order here (type, guest use times, allow login device, enable group, ids)
         * is also the order toString prints.
         */
        public AccessInfoBean(String accessType, String guestUseTimes, String allowLoginDevice, String enableAccessGroup, List accessGroupIds) {
            this.accessType = accessType;
            this.guestUseTimes = guestUseTimes;
            this.allowLoginDevice = allowLoginDevice;
            this.enableAccessGroup = enableAccessGroup;
            this.accessGroupIds = accessGroupIds;
        }

        public AccessInfoBean() {
        }

        public List<String> getAccessGroupIds() {
            return this.accessGroupIds;
        }

        public String getAccessType() {
            return this.accessType;
        }

        public String getAllowLoginDevice() {
            return this.allowLoginDevice;
        }

        public String getEnableAccessGroup() {
            return this.enableAccessGroup;
        }

        public String getGuestUseTimes() {
            return this.guestUseTimes;
        }

        /**
         * Renders a list as [e1,e2,...] by calling toString on each element. Elements must be
         * non-null, since each element's toString() is called directly. Example: a list holding
         * "g1" and "g2" builds "[g1,g2," and ends as "[g1,g2]". It uses no instance state; each
         * list-holding bean here has its own copy with the same behaviour.
         */
        public String listToString(List list) {
            // Null and empty lists both give "[]", so toString output cannot tell a missing list
            // from an empty one.
            if (list == null || list.size() == 0) {
                return "[]";
            }
            // The early return guarantees at least one element, so at least one comma is added
            // below and deleting the last character always removes a comma, never the opening
            // bracket.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            // Elements are visited in the list's iteration order, so the printed order matches the
            // list order.
            for (Object obj : list) {
                stringBuffer.append(obj.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        /**
         * The raw List is stored as given without a copy, and its element type is the caller's
         * responsibility.
         */
        public void setAccessGroupIds(List accessGroupIds) {
            this.accessGroupIds = accessGroupIds;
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

        /**
         * The group ids go through listToString, so they print as [a,b] rather than the list's own
         * toString format, and null prints as [].
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{accessType:");
            sb.append(this.accessType);
            sb.append(",guestUseTimes:");
            sb.append(this.guestUseTimes);
            sb.append(",allowLoginDevice:");
            sb.append(this.allowLoginDevice);
            sb.append(",enableAccessGroup:");
            sb.append(this.enableAccessGroup);
            sb.append(",accessGroupIds:");
            sb.append(listToString(this.accessGroupIds));
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Authentication section: a validity window as start and end strings, two password strings,
     * and lists of card and fingerprint beans, each of which is itself Serializable.
     */
    public static class AuthenticationInfoBean implements Serializable {
        public String combinationPassword;
        /**
         * Java serialization of this bean also needs the concrete List implementations passed in
         * to be serializable, because the List interface itself is not.
         */
        public List<CardsBean> cards;
        public String endTime;
        public List<FingerprintsBean> fingerprints;
        public String startTime;
        public String unlockingPassword;

        /**
         * One card entry with a number and two flag strings. The flag values are neither checked
         * nor converted here.
         */
        public static class CardsBean implements Serializable {
            public String cardNo;
            public String duressFlag;
            public String mainFlag;

            /**
             * Order is number, main flag, duress flag, and toString prints in the same order. The
             * two flags are adjacent Strings, so swapping them compiles.
             */
            public CardsBean(String cardNo, String mainFlag, String duressFlag) {
                this.cardNo = cardNo;
                this.mainFlag = mainFlag;
                this.duressFlag = duressFlag;
            }

            public CardsBean() {
            }

            public String getCardNo() {
                return this.cardNo;
            }

            public String getDuressFlag() {
                return this.duressFlag;
            }

            public String getMainFlag() {
                return this.mainFlag;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public void setDuressFlag(String duressFlag) {
                this.duressFlag = duressFlag;
            }

            public void setMainFlag(String mainFlag) {
                this.mainFlag = mainFlag;
            }

            /**
             * Printed by the enclosing bean's listToString as one element, e.g.
             * cards:[{cardNo:c1,mainFlag:m,duressFlag:d}].
             */
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("{cardNo:");
                sb.append(this.cardNo);
                sb.append(",mainFlag:");
                sb.append(this.mainFlag);
                sb.append(",duressFlag:");
                sb.append(this.duressFlag);
                sb.append("}");
                return sb.toString();
            }
        }

        /**
         * One fingerprint entry holding the fingerprint data as a string, a name and a duress
         * flag, all kept as given.
         */
        public static class FingerprintsBean implements Serializable {
            public String duressFlag;
            public String fingerprint;
            public String name;

            /**
             * Order is fingerprint, name, duress flag, matching the toString order; all three are
             * Strings, so swaps compile silently.
             */
            public FingerprintsBean(String fingerprint, String name, String duressFlag) {
                this.fingerprint = fingerprint;
                this.name = name;
                this.duressFlag = duressFlag;
            }

            public FingerprintsBean() {
            }

            public String getDuressFlag() {
                return this.duressFlag;
            }

            public String getFingerprint() {
                return this.fingerprint;
            }

            public String getName() {
                return this.name;
            }

            public void setDuressFlag(String duressFlag) {
                this.duressFlag = duressFlag;
            }

            public void setFingerprint(String fingerprint) {
                this.fingerprint = fingerprint;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("{fingerprint:");
                sb.append(this.fingerprint);
                sb.append(",name:");
                sb.append(this.name);
                sb.append(",duressFlag:");
                sb.append(this.duressFlag);
                sb.append("}");
                return sb.toString();
            }
        }

        /**
         * Start time comes before end time here, and nothing checks that they form a valid window.
         * The two raw lists are stored by reference, and their elements must be the nested bean
         * types for the typed getters to return usable objects.
         */
        public AuthenticationInfoBean(String startTime, String endTime, String combinationPassword, String unlockingPassword, List cards, List fingerprints) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.combinationPassword = combinationPassword;
            this.unlockingPassword = unlockingPassword;
            this.cards = cards;
            this.fingerprints = fingerprints;
        }

        public AuthenticationInfoBean() {
        }

        public List<CardsBean> getCards() {
            return this.cards;
        }

        public String getCombinationPassword() {
            return this.combinationPassword;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public List<FingerprintsBean> getFingerprints() {
            return this.fingerprints;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getUnlockingPassword() {
            return this.unlockingPassword;
        }

        /**
         * Used for both cards and fingerprints; elements render through CardsBean.toString and
         * FingerprintsBean.toString.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            for (Object obj : list) {
                stringBuffer.append(obj.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        public void setCards(List cards) {
            this.cards = cards;
        }

        public void setCombinationPassword(String combinationPassword) {
            this.combinationPassword = combinationPassword;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFingerprints(List fingerprints) {
            this.fingerprints = fingerprints;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUnlockingPassword(String unlockingPassword) {
            this.unlockingPassword = unlockingPassword;
        }

        /**
         * Prints scalar fields first and then the two lists. Example: one card and no fingerprints
         * gives ...,cards:[{cardNo:c1,mainFlag:m,duressFlag:d}],fingerprints:[]}.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{startTime:");
            sb.append(this.startTime);
            sb.append(",endTime:");
            sb.append(this.endTime);
            sb.append(",combinationPassword:");
            sb.append(this.combinationPassword);
            sb.append(",unlockingPassword:");
            sb.append(this.unlockingPassword);
            sb.append(",cards:");
            sb.append(listToString(this.cards));
            sb.append(",fingerprints:");
            sb.append(listToString(this.fingerprints));
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Base section: identity and contact strings plus a list of face picture strings. All values
     * are kept as given, with no format checks.
     */
    public static class BaseInfoBean implements Serializable {
        public String email;
        public List<String> facePictures;
        public String firstName;
        public String gender;
        public String lastName;
        public String orgCode;
        public String personId;
        public String remark;
        public String source;
        public String tel;

        /**
         * Ten positional parameters, nine of them Strings, so a mis-ordered call still compiles.
         * Face pictures sit second to last and source last; toString follows this order.
         */
        public BaseInfoBean(String personId, String lastName, String firstName, String gender, String orgCode, String email, String tel, String remark, List facePictures, String source) {
            this.personId = personId;
            this.lastName = lastName;
            this.firstName = firstName;
            this.gender = gender;
            this.orgCode = orgCode;
            this.email = email;
            this.tel = tel;
            this.remark = remark;
            this.facePictures = facePictures;
            this.source = source;
        }

        public BaseInfoBean() {
        }

        public String getEmail() {
            return this.email;
        }

        public List<String> getFacePictures() {
            return this.facePictures;
        }

        public String getFirstName() {
            return this.firstName;
        }

        public String getGender() {
            return this.gender;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getOrgCode() {
            return this.orgCode;
        }

        public String getPersonId() {
            return this.personId;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getSource() {
            return this.source;
        }

        public String getTel() {
            return this.tel;
        }

        /**
         * Here it renders facePictures; each element is printed whole through its toString.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            for (Object obj : list) {
                stringBuffer.append(obj.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFacePictures(List facePictures) {
            this.facePictures = facePictures;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Prints the face pictures through listToString, so a null list and an empty list both
         * appear as [].
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{personId:");
            sb.append(this.personId);
            sb.append(",lastName:");
            sb.append(this.lastName);
            sb.append(",firstName:");
            sb.append(this.firstName);
            sb.append(",gender:");
            sb.append(this.gender);
            sb.append(",orgCode:");
            sb.append(this.orgCode);
            sb.append(",email:");
            sb.append(this.email);
            sb.append(",tel:");
            sb.append(this.tel);
            sb.append(",remark:");
            sb.append(this.remark);
            sb.append(",facePictures:");
            sb.append(listToString(this.facePictures));
            sb.append(",source:");
            sb.append(this.source);
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Entrance section: parking and group settings as strings plus a list of vehicle beans.
     */
    public static class EntranceInfoBean implements Serializable {
        public String enableEntranceGroup;
        public String enableParkingSpace;
        public String parkingSpaceNum;
        public List<VehiclesBean> vehicles;

        /**
         * One vehicle with plate, colour, brand, remark, entrance group ids and an entrance time
         * window, all kept as strings except the id list.
         */
        public static class VehiclesBean implements Serializable {
            public String entranceEndTime;
            public List<String> entranceGroupIds;
            public String entranceLongTerm;
            public String entranceStartTime;
            public String plateNo;
            public String remark;
            public String vehicleBrand;
            public String vehicleColor;

            /**
             * In this parameter list the end time comes before the start time, the reverse of the
             * usual reading order. Callers passing a window must keep that order, because both are
             * Strings and a swap compiles.
             */
            public VehiclesBean(String plateNo, String vehicleColor, String vehicleBrand, String remark, List entranceGroupIds, String entranceLongTerm, String entranceEndTime, String entranceStartTime) {
                this.plateNo = plateNo;
                this.vehicleColor = vehicleColor;
                this.vehicleBrand = vehicleBrand;
                this.remark = remark;
                this.entranceGroupIds = entranceGroupIds;
                this.entranceLongTerm = entranceLongTerm;
                this.entranceEndTime = entranceEndTime;
                this.entranceStartTime = entranceStartTime;
            }

            public VehiclesBean() {
            }

            public String getEntranceEndTime() {
                return this.entranceEndTime;
            }

            public List<String> getEntranceGroupIds() {
                return this.entranceGroupIds;
            }

            public String getEntranceLongTerm() {
                return this.entranceLongTerm;
            }

            public String getEntranceStartTime() {
                return this.entranceStartTime;
            }

            public String getPlateNo() {
                return this.plateNo;
            }

            public String getRemark() {
                return this.remark;
            }

            public String getVehicleBrand() {
                return this.vehicleBrand;
            }

            public String getVehicleColor() {
                return this.vehicleColor;
            }

            /**
             * Renders this vehicle's entranceGroupIds; it is a separate copy from the one in
             * EntranceInfoBean.
             */
            public String listToString(List list) {
                if (list == null || list.size() == 0) {
                    return "[]";
                }
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("[");
                for (Object obj : list) {
                    stringBuffer.append(obj.toString());
                    stringBuffer.append(",");
                }
                // drop the trailing separator
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                stringBuffer.append("]");
                return stringBuffer.toString();
            }

            public void setEntranceEndTime(String entranceEndTime) {
                this.entranceEndTime = entranceEndTime;
            }

            public void setEntranceGroupIds(List entranceGroupIds) {
                this.entranceGroupIds = entranceGroupIds;
            }

            public void setEntranceLongTerm(String entranceLongTerm) {
                this.entranceLongTerm = entranceLongTerm;
            }

            public void setEntranceStartTime(String entranceStartTime) {
                this.entranceStartTime = entranceStartTime;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setVehicleBrand(String vehicleBrand) {
                this.vehicleBrand = vehicleBrand;
            }

            public void setVehicleColor(String vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            /**
             * Prints entranceEndTime before entranceStartTime, following the constructor order.
             */
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("{plateNo:");
                sb.append(this.plateNo);
                sb.append(",vehicleColor:");
                sb.append(this.vehicleColor);
                sb.append(",vehicleBrand:");
                sb.append(this.vehicleBrand);
                sb.append(",remark:");
                sb.append(this.remark);
                sb.append(",entranceGroupIds:");
                sb.append(listToString(this.entranceGroupIds));
                sb.append(",entranceLongTerm:");
                sb.append(this.entranceLongTerm);
                sb.append(",entranceEndTime:");
                sb.append(this.entranceEndTime);
                sb.append(",entranceStartTime:");
                sb.append(this.entranceStartTime);
                sb.append("}");
                return sb.toString();
            }
        }

        /**
         * Vehicles must hold VehiclesBean elements for getVehicles to return usable objects; the
         * raw list is stored as given.
         */
        public EntranceInfoBean(String enableParkingSpace, String parkingSpaceNum, String enableEntranceGroup, List vehicles) {
            this.enableParkingSpace = enableParkingSpace;
            this.parkingSpaceNum = parkingSpaceNum;
            this.enableEntranceGroup = enableEntranceGroup;
            this.vehicles = vehicles;
        }

        public EntranceInfoBean() {
        }

        public String getEnableEntranceGroup() {
            return this.enableEntranceGroup;
        }

        public String getEnableParkingSpace() {
            return this.enableParkingSpace;
        }

        public String getParkingSpaceNum() {
            return this.parkingSpaceNum;
        }

        public List<VehiclesBean> getVehicles() {
            return this.vehicles;
        }

        /**
         * Used for the vehicles list, so each element prints through VehiclesBean.toString, which
         * itself nests a group-id list.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            for (Object obj : list) {
                stringBuffer.append(obj.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        public void setEnableEntranceGroup(String enableEntranceGroup) {
            this.enableEntranceGroup = enableEntranceGroup;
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

        /**
         * Nesting reaches two list levels here, e.g.
         * vehicles:[{plateNo:p1,...,entranceGroupIds:[g1],...}].
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{enableParkingSpace:");
            sb.append(this.enableParkingSpace);
            sb.append(",parkingSpaceNum:");
            sb.append(this.parkingSpaceNum);
            sb.append(",enableEntranceGroup:");
            sb.append(this.enableEntranceGroup);
            sb.append(",vehicles:");
            sb.append(listToString(this.vehicles));
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Extension section: eight optional descriptive strings, such as address, identity document
     * type and number, birthday and job position. This bean holds no list.
     */
    public static class ExtensionInfoBean implements Serializable {
        public String address;
        public String birthday;
        public String companyName;
        public String idNo;
        public String idType;
        public String nationalityId;
        public String nickName;
        public String position;

        /**
         * All eight parameters are Strings in the order nickname, address, id type, id number,
         * nationality, birthday, company, position. toString uses the same order.
         */
        public ExtensionInfoBean(String nickName, String address, String idType, String idNo, String nationalityId, String birthday, String companyName, String position) {
            this.nickName = nickName;
            this.address = address;
            this.idType = idType;
            this.idNo = idNo;
            this.nationalityId = nationalityId;
            this.birthday = birthday;
            this.companyName = companyName;
            this.position = position;
        }

        public ExtensionInfoBean() {
        }

        public String getAddress() {
            return this.address;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public String getCompanyName() {
            return this.companyName;
        }

        public String getIdNo() {
            return this.idNo;
        }

        public String getIdType() {
            return this.idType;
        }

        public String getNationalityId() {
            return this.nationalityId;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getPosition() {
            return this.position;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setNationalityId(String nationalityId) {
            this.nationalityId = nationalityId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * Has no list fields, so it appends each value directly; null values print as null.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{nickName:");
            sb.append(this.nickName);
            sb.append(",address:");
            sb.append(this.address);
            sb.append(",idType:");
            sb.append(this.idType);
            sb.append(",idNo:");
            sb.append(this.idNo);
            sb.append(",nationalityId:");
            sb.append(this.nationalityId);
            sb.append(",birthday:");
            sb.append(this.birthday);
            sb.append(",companyName:");
            sb.append(this.companyName);
            sb.append(",position:");
            sb.append(this.position);
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Face comparison section: an enable flag string and a single group id string.
     */
    public static class FaceComparisonInfoBean implements Serializable {
        public String enableFaceComparisonGroup;
        public String faceComparisonGroupId;

        /**
         * Both parameters are Strings, and their order (flag first, then id) is easy to swap
         * without a compile error.
         */
        public FaceComparisonInfoBean(String enableFaceComparisonGroup, String faceComparisonGroupId) {
            this.enableFaceComparisonGroup = enableFaceComparisonGroup;
            this.faceComparisonGroupId = faceComparisonGroupId;
        }

        public FaceComparisonInfoBean() {
        }

        public String getEnableFaceComparisonGroup() {
            return this.enableFaceComparisonGroup;
        }

        public String getFaceComparisonGroupId() {
            return this.faceComparisonGroupId;
        }

        public void setEnableFaceComparisonGroup(String enableFaceComparisonGroup) {
            this.enableFaceComparisonGroup = enableFaceComparisonGroup;
        }

        public void setFaceComparisonGroupId(String faceComparisonGroupId) {
            this.faceComparisonGroupId = faceComparisonGroupId;
        }

        /**
         * Prints the flag then the group id, e.g.
         * {enableFaceComparisonGroup:f,faceComparisonGroupId:g1}.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{enableFaceComparisonGroup:");
            sb.append(this.enableFaceComparisonGroup);
            sb.append(",faceComparisonGroupId:");
            sb.append(this.faceComparisonGroupId);
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Resident section holding two strings, houseHolder and sipId, kept as given.
     */
    public static class ResidentInfoBean implements Serializable {
        public String houseHolder;
        public String sipId;

        /**
         * Order is houseHolder then sipId; both are Strings.
         */
        public ResidentInfoBean(String houseHolder, String sipId) {
            this.houseHolder = houseHolder;
            this.sipId = sipId;
        }

        public ResidentInfoBean() {
        }

        public String getHouseHolder() {
            return this.houseHolder;
        }

        public String getSipId() {
            return this.sipId;
        }

        public void setHouseHolder(String houseHolder) {
            this.houseHolder = houseHolder;
        }

        public void setSipId(String sipId) {
            this.sipId = sipId;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{houseHolder:");
            sb.append(this.houseHolder);
            sb.append(",sipId:");
            sb.append(this.sipId);
            sb.append("}");
            return sb.toString();
        }
    }
}
