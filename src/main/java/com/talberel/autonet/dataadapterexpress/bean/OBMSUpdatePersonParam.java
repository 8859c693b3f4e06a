/*
 * Carries the data for one person record, split into seven sections that can each be null on their
 * own: basic identity with face pictures, extended personal details, resident details, credentials
 * with card and fingerprint lists, access settings, face-comparison group settings, and parking
 * with a vehicle list. Each section is a mutable Serializable bean with public fields, getters and
 * setters, and a constructor that takes every field in declaration order. No method validates,
 * defaults or converts a value, and every scalar, including flags, counts and times, is a String.
 * Each level's toString() nests the toString() of the level below.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OBMSUpdatePersonParam implements Serializable {
    /**
     * Each of the seven section references may stay null. toString() and getUrlEncodedParam() then
     * print the literal text null for that section rather than failing, because
     * StringBuilder.append(Object) writes "null" for a null argument.
     */
    public BaseInfoBean baseInfo;
    public ExtensionInfoBean extensionInfo;
    public ResidentInfoBean residentInfo;
    public AuthenticationInfoBean authenticationInfo;
    public AccessInfoBean accessInfo;
    public FaceComparisonInfoBean faceComparisonInfo;
    public EntranceInfoBean entranceInfo;

    /**
     * Leaves all seven sections null. Callers then fill them one at a time through the setters or
     * the public fields.
     */
    public OBMSUpdatePersonParam() {
    }

    /**
     * Stores the seven references exactly as passed, with no null check and no copy. The caller's
     * section objects stay shared with this instance, so later changes made through them show up
     * here.
     */
    public OBMSUpdatePersonParam(BaseInfoBean baseInfo, ExtensionInfoBean extensionInfo, ResidentInfoBean residentInfo, AuthenticationInfoBean authenticationInfo, AccessInfoBean accessInfo, FaceComparisonInfoBean faceComparisonInfo, EntranceInfoBean entranceInfo) {
        this.baseInfo = baseInfo;
        this.extensionInfo = extensionInfo;
        this.residentInfo = residentInfo;
        this.authenticationInfo = authenticationInfo;
        this.accessInfo = accessInfo;
        this.faceComparisonInfo = faceComparisonInfo;
        this.entranceInfo = entranceInfo;
    }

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

    public ExtensionInfoBean getExtensionInfo() {
        return extensionInfo;
    }

    public FaceComparisonInfoBean getFaceComparisonInfo() {
        return faceComparisonInfo;
    }

    public ResidentInfoBean getResidentInfo() {
        return residentInfo;
    }

    /**
     * Returns one name=value line per section, each ending in "\n", including a trailing newline
     * after the last. Each value is the section's own toString() text, appended unchanged. For
     * example, if only residentInfo is set, the third line reads
     * residentInfo={houseHolder:…,sipId:…} and the other six lines end in =null.
     */
    public String getUrlEncodedParam() {
        StringBuilder sb = new StringBuilder();
        // The seven lines always come in the same order as the fields are declared, so any code
        // that reads this text line by line can rely on that order.
        sb.append("baseInfo=").append(baseInfo).append("\n");
        sb.append("extensionInfo=").append(extensionInfo).append("\n");
        sb.append("residentInfo=").append(residentInfo).append("\n");
        sb.append("authenticationInfo=").append(authenticationInfo).append("\n");
        sb.append("accessInfo=").append(accessInfo).append("\n");
        sb.append("faceComparisonInfo=").append(faceComparisonInfo).append("\n");
        sb.append("entranceInfo=").append(entranceInfo).append("\n");
        return sb.toString();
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

    public void setExtensionInfo(ExtensionInfoBean extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setFaceComparisonInfo(FaceComparisonInfoBean faceComparisonInfo) {
        this.faceComparisonInfo = faceComparisonInfo;
    }

    public void setResidentInfo(ResidentInfoBean residentInfo) {
        this.residentInfo = residentInfo;
    }

    /**
     * Produces {baseInfo:…,extensionInfo:…,…,entranceInfo:…}, with each value being the nested
     * section's brace-wrapped text or null. String values are written bare, without quotes or
     * escaping, so a value that itself contains a comma or brace shows up verbatim inside the
     * output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("baseInfo:").append(baseInfo).append(",");
        sb.append("extensionInfo:").append(extensionInfo).append(",");
        sb.append("residentInfo:").append(residentInfo).append(",");
        sb.append("authenticationInfo:").append(authenticationInfo).append(",");
        sb.append("accessInfo:").append(accessInfo).append(",");
        sb.append("faceComparisonInfo:").append(faceComparisonInfo).append(",");
        sb.append("entranceInfo:").append(entranceInfo).append("}");
        return sb.toString();
    }

    /**
     * Access settings for the person. accessType, guestUseTimes, allowLoginDevice and
     * enableAccessGroup are all free-form strings, so any numeric or yes/no meaning is left to
     * whoever produces or reads them.
     */
    public static class AccessInfoBean implements Serializable {
        public String accessType;
        public String guestUseTimes;
        public String allowLoginDevice;
        public String enableAccessGroup;
        /**
         * The constructor and setter accept a raw List, so element types are not checked on the
         * way in. A non-String element is stored without complaint and only fails when a caller
         * reads it back as a String.
         */
        public List<String> accessGroupIds;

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
            return accessGroupIds;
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
         * Formats a list as "[e1,e2,…]" using each element's toString(). It appends "[" and then
         * element plus comma for each entry, drops the final comma, and closes the bracket. Trace
         * for ["7","9"]: "[" → "[7," → "[7,9," → "[7,9" → "[7,9]". A null list and an empty list
         * both give "[]".
         */
        public String listToString(List list) {
            // The size check keeps the empty case out of the trimming path. Without it, an empty
            // list would reach the delete with only "[" in the buffer and remove the opening
            // bracket itself.
            if(list != null && list.size() != 0) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append("[");
                for(Object ele : list) {
                    // Every element must be non-null, since toString() is called on each one
                    // directly. A null entry throws NullPointerException here.
                    strBuff.append(ele.toString()).append(",");
                }
                // drop the trailing separator
                strBuff.delete(strBuff.length() - 1, strBuff.length());
                // The closing bracket is appended only after the trim. Appending it first would
                // make the delete remove the bracket instead of the trailing comma.
                strBuff.append("]");
                return strBuff.toString();
            } else {
                return "[]";
            }
        }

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
         * accessGroupIds goes through listToString, so a null list prints as [] while a null
         * String field here prints as null. Anything reading this text cannot tell an absent list
         * from an empty one.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("accessType:").append(accessType).append(",");
            sb.append("guestUseTimes:").append(guestUseTimes).append(",");
            sb.append("allowLoginDevice:").append(allowLoginDevice).append(",");
            sb.append("enableAccessGroup:").append(enableAccessGroup).append(",");
            sb.append("accessGroupIds:").append(listToString(accessGroupIds)).append("}");
            return sb.toString();
        }
    }

    /**
     * Credential data: a validity window held as start and end strings, two password strings, and
     * lists of cards and fingerprints. No method compares startTime with endTime or checks their
     * format.
     */
    public static class AuthenticationInfoBean implements Serializable {
        public String startTime;
        public String endTime;
        public String combinationPassword;
        public String unlockingPassword;
        /**
         * Holds CardsBean elements. When this bean is formatted, each card contributes its own
         * {cardNo:…,mainFlag:…,duressFlag:…} text inside the list brackets.
         */
        public List<CardsBean> cards;
        public List<FingerprintsBean> fingerprints;

        /**
         * The cards and fingerprints parameters are raw Lists, so the compiler does not check that
         * they hold CardsBean and FingerprintsBean. A wrong element type only surfaces when an
         * element is read back with the declared type.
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
            return cards;
        }

        public String getCombinationPassword() {
            return combinationPassword;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<FingerprintsBean> getFingerprints() {
            return fingerprints;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUnlockingPassword() {
            return unlockingPassword;
        }

        /**
         * Same formatting as the other listToString copies. For example, one card with cardNo "5",
         * mainFlag "1" and duressFlag "0" yields "[{cardNo:5,mainFlag:1,duressFlag:0}]". The
         * trailing-comma trim removes only the comma after the last card's closing brace.
         */
        public String listToString(List list) {
            if(list != null && list.size() != 0) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append("[");
                for(Object ele : list) {
                    strBuff.append(ele.toString()).append(",");
                }
                // drop the trailing separator
                strBuff.delete(strBuff.length() - 1, strBuff.length());
                strBuff.append("]");
                return strBuff.toString();
            } else {
                return "[]";
            }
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
         * Emits the six fields in declaration order. The two lists nest their element objects'
         * brace text, so a single fingerprint adds a second level of braces inside the brackets.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("startTime:").append(startTime).append(",");
            sb.append("endTime:").append(endTime).append(",");
            sb.append("combinationPassword:").append(combinationPassword).append(",");
            sb.append("unlockingPassword:").append(unlockingPassword).append(",");
            sb.append("cards:").append(listToString(cards)).append(",");
            sb.append("fingerprints:").append(listToString(fingerprints)).append("}");
            return sb.toString();
        }

        /**
         * One card entry: a card number plus two flag strings. Because the flags are strings, no
         * particular value set is enforced.
         */
        public static class CardsBean implements Serializable {
            public String cardNo;
            public String mainFlag;
            public String duressFlag;

            public CardsBean(String cardNo, String mainFlag, String duressFlag) {
                this.cardNo = cardNo;
                this.mainFlag = mainFlag;
                this.duressFlag = duressFlag;
            }

            public CardsBean() {
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getDuressFlag() {
                return duressFlag;
            }

            public String getMainFlag() {
                return mainFlag;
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

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("{");
                sb.append("cardNo:").append(cardNo).append(",");
                sb.append("mainFlag:").append(mainFlag).append(",");
                sb.append("duressFlag:").append(duressFlag).append("}");
                return sb.toString();
            }
        }

        /**
         * One fingerprint entry: the fingerprint string, a name and a duress flag, all stored and
         * printed exactly as given.
         */
        public static class FingerprintsBean implements Serializable {
            public String fingerprint;
            public String name;
            public String duressFlag;

            public FingerprintsBean(String fingerprint, String name, String duressFlag) {
                this.fingerprint = fingerprint;
                this.name = name;
                this.duressFlag = duressFlag;
            }

            public FingerprintsBean() {
            }

            public String getDuressFlag() {
                return duressFlag;
            }

            public String getFingerprint() {
                return fingerprint;
            }

            public String getName() {
                return name;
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

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("{");
                sb.append("fingerprint:").append(fingerprint).append(",");
                sb.append("name:").append(name).append(",");
                sb.append("duressFlag:").append(duressFlag).append("}");
                return sb.toString();
            }
        }
    }

    /**
     * Core identity of the person: id, names, gender, organisation code, contact fields, a remark,
     * a list of face-picture strings and a source string.
     */
    public static class BaseInfoBean implements Serializable {
        public String personId;
        public String lastName;
        public String firstName;
        public String gender;
        public String orgCode;
        public String email;
        public String tel;
        public String remark;
        /**
         * Each face picture is held as a plain String. toString() prints every entry in full
         * between the brackets, so long entries make the whole output just as long.
         */
        public List<String> facePictures;
        public String source;

        /**
         * All ten parameters except facePictures are Strings, so the compiler cannot catch swapped
         * arguments. Passing firstName where lastName is expected compiles and runs silently;
         * follow the declaration order exactly.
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
            return email;
        }

        public List<String> getFacePictures() {
            return facePictures;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getLastName() {
            return lastName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getPersonId() {
            return personId;
        }

        public String getRemark() {
            return remark;
        }

        public String getSource() {
            return source;
        }

        public String getTel() {
            return tel;
        }

        /**
         * Identical to the other listToString copies. Here it is used only for facePictures, which
         * gives "[]" when the list is null or empty and "[p1,p2]" for two entries.
         */
        public String listToString(List list) {
            if(list != null && list.size() != 0) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append("[");
                for(Object ele : list) {
                    strBuff.append(ele.toString()).append(",");
                }
                // drop the trailing separator
                strBuff.delete(strBuff.length() - 1, strBuff.length());
                strBuff.append("]");
                return strBuff.toString();
            } else {
                return "[]";
            }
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
         * Writes the ten fields in declaration order. facePictures is the only field that goes
         * through listToString; every other null field prints as null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("personId:").append(personId).append(",");
            sb.append("lastName:").append(lastName).append(",");
            sb.append("firstName:").append(firstName).append(",");
            sb.append("gender:").append(gender).append(",");
            sb.append("orgCode:").append(orgCode).append(",");
            sb.append("email:").append(email).append(",");
            sb.append("tel:").append(tel).append(",");
            sb.append("remark:").append(remark).append(",");
            sb.append("facePictures:").append(listToString(facePictures)).append(",");
            sb.append("source:").append(source).append("}");
            return sb.toString();
        }
    }

    /**
     * Parking and vehicle data: a parking-space flag and number, an entrance-group flag, and a
     * list of vehicles. parkingSpaceNum is a String, so any count it holds is never parsed or
     * range-checked.
     */
    public static class EntranceInfoBean implements Serializable {
        public String enableParkingSpace;
        public String parkingSpaceNum;
        public String enableEntranceGroup;
        /**
         * Holds VehiclesBean elements, each of which carries its own list of entrance-group ids.
         */
        public List<VehiclesBean> vehicles;

        public EntranceInfoBean(String enableParkingSpace, String parkingSpaceNum, String enableEntranceGroup, List vehicles) {
            this.enableParkingSpace = enableParkingSpace;
            this.parkingSpaceNum = parkingSpaceNum;
            this.enableEntranceGroup = enableEntranceGroup;
            this.vehicles = vehicles;
        }

        public EntranceInfoBean() {
        }

        public String getEnableEntranceGroup() {
            return enableEntranceGroup;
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
         * Same algorithm as the other copies. Applied to vehicles, each element's text is a full
         * {plateNo:…,…} block, so the commas inside those blocks are left untouched and only the
         * final separator is removed.
         */
        public String listToString(List list) {
            if(list != null && list.size() != 0) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append("[");
                for(Object ele : list) {
                    strBuff.append(ele.toString()).append(",");
                }
                // drop the trailing separator
                strBuff.delete(strBuff.length() - 1, strBuff.length());
                strBuff.append("]");
                return strBuff.toString();
            } else {
                return "[]";
            }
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
         * This is the deepest nesting in the request. With one vehicle whose entranceGroupIds is
         * ["3"], the vehicles part reads [{plateNo:…,…,entranceGroupIds:[3],…}], with list
         * brackets inside object braces inside list brackets.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("enableParkingSpace:").append(enableParkingSpace).append(",");
            sb.append("parkingSpaceNum:").append(parkingSpaceNum).append(",");
            sb.append("enableEntranceGroup:").append(enableEntranceGroup).append(",");
            sb.append("vehicles:").append(listToString(vehicles)).append("}");
            return sb.toString();
        }

        /**
         * One vehicle: plate, colour, brand, remark, its entrance-group id list, and a long-term
         * flag with an end and a start time, all as strings.
         */
        public static class VehiclesBean implements Serializable {
            public String plateNo;
            public String vehicleColor;
            public String vehicleBrand;
            public String remark;
            public List<String> entranceGroupIds;
            public String entranceLongTerm;
            public String entranceEndTime;
            public String entranceStartTime;

            /**
             * The parameter order follows the field order, so entranceEndTime comes before
             * entranceStartTime. Swapping these two arguments compiles without warning and
             * reverses the time window.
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
                return entranceEndTime;
            }

            public List<String> getEntranceGroupIds() {
                return entranceGroupIds;
            }

            public String getEntranceLongTerm() {
                return entranceLongTerm;
            }

            public String getEntranceStartTime() {
                return entranceStartTime;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getRemark() {
                return remark;
            }

            public String getVehicleBrand() {
                return vehicleBrand;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            /**
             * The same formatting helper, here applied to entranceGroupIds. It gives "[]" for a
             * null or empty list and "[a,b]" for two ids.
             */
            public String listToString(List list) {
                if(list != null && list.size() != 0) {
                    StringBuffer strBuff = new StringBuffer();
                    strBuff.append("[");
                    for(Object ele : list) {
                        strBuff.append(ele.toString()).append(",");
                    }
                    // drop the trailing separator
                    strBuff.delete(strBuff.length() - 1, strBuff.length());
                    strBuff.append("]");
                    return strBuff.toString();
                } else {
                    return "[]";
                }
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
             * Prints the end time before the start time, in field order. entranceGroupIds is the
             * only field formatted through listToString.
             */
            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("{");
                sb.append("plateNo:").append(plateNo).append(",");
                sb.append("vehicleColor:").append(vehicleColor).append(",");
                sb.append("vehicleBrand:").append(vehicleBrand).append(",");
                sb.append("remark:").append(remark).append(",");
                sb.append("entranceGroupIds:").append(listToString(entranceGroupIds)).append(",");
                sb.append("entranceLongTerm:").append(entranceLongTerm).append(",");
                sb.append("entranceEndTime:").append(entranceEndTime).append(",");
                sb.append("entranceStartTime:").append(entranceStartTime).append("}");
                return sb.toString();
            }
        }
    }

    /**
     * Extended personal details as eight plain strings. There is no list field here, so this class
     * has no listToString helper.
     */
    public static class ExtensionInfoBean implements Serializable {
        public String nickName;
        public String address;
        public String idType;
        public String idNo;
        public String nationalityId;
        public String birthday;
        public String companyName;
        public String position;

        /**
         * All eight parameters are Strings in declaration order. The compiler accepts any
         * permutation, so a misplaced argument such as idType and idNo swapped goes unnoticed.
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
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getIdType() {
            return idType;
        }

        public String getNationalityId() {
            return nationalityId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPosition() {
            return position;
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
         * Writes all eight fields in declaration order. A null field appears as the text null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("nickName:").append(nickName).append(",");
            sb.append("address:").append(address).append(",");
            sb.append("idType:").append(idType).append(",");
            sb.append("idNo:").append(idNo).append(",");
            sb.append("nationalityId:").append(nationalityId).append(",");
            sb.append("birthday:").append(birthday).append(",");
            sb.append("companyName:").append(companyName).append(",");
            sb.append("position:").append(position).append("}");
            return sb.toString();
        }
    }

    /**
     * Face-comparison setting: an enable flag and a single group id, both strings and independent
     * of each other in this code.
     */
    public static class FaceComparisonInfoBean implements Serializable {
        public String enableFaceComparisonGroup;
        public String faceComparisonGroupId;

        public FaceComparisonInfoBean(String enableFaceComparisonGroup, String faceComparisonGroupId) {
            this.enableFaceComparisonGroup = enableFaceComparisonGroup;
            this.faceComparisonGroupId = faceComparisonGroupId;
        }

        public FaceComparisonInfoBean() {
        }

        public String getEnableFaceComparisonGroup() {
            return enableFaceComparisonGroup;
        }

        public String getFaceComparisonGroupId() {
            return faceComparisonGroupId;
        }

        public void setEnableFaceComparisonGroup(String enableFaceComparisonGroup) {
            this.enableFaceComparisonGroup = enableFaceComparisonGroup;
        }

        public void setFaceComparisonGroupId(String faceComparisonGroupId) {
            this.faceComparisonGroupId = faceComparisonGroupId;
        }

        /**
         * Output has the form {enableFaceComparisonGroup:…,faceComparisonGroupId:…}.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("enableFaceComparisonGroup:").append(enableFaceComparisonGroup).append(",");
            sb.append("faceComparisonGroupId:").append(faceComparisonGroupId).append("}");
            return sb.toString();
        }
    }

    /**
     * Resident details: a householder value and a SIP id, both strings stored without checks.
     */
    public static class ResidentInfoBean implements Serializable {
        public String houseHolder;
        public String sipId;

        public ResidentInfoBean(String houseHolder, String sipId) {
            this.houseHolder = houseHolder;
            this.sipId = sipId;
        }

        public ResidentInfoBean() {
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

        /**
         * Output has the form {houseHolder:…,sipId:…}. A null value prints as null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("houseHolder:").append(houseHolder).append(",");
            sb.append("sipId:").append(sipId).append("}");
            return sb.toString();
        }
    }

}
