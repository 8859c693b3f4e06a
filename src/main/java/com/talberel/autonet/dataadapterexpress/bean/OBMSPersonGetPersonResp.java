/*
 * Holds the result of a person lookup as a tree of plain Serializable beans. The top object
 * carries an int status code, a description and a DataBean, which groups seven sections, any of
 * which may be null; some sections nest lists of further beans (cards, fingerprints, access
 * groups, vehicles and their entrance groups). Every class exposes its state both as public fields
 * and as getter/setter pairs over those same fields, offers an all-arguments constructor plus an
 * empty one, and never validates, copies or parses values. Each toString calls the toString of
 * nested beans and formats lists with the class's own listToString, so printing the top object
 * walks the whole tree.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 人员管理--查询人员信息
 * 公共api：获取人员信息
 */
@Keep
public class OBMSPersonGetPersonResp implements Serializable {

    /**
     * 状态码
     */
    public int code;

    /**
     * 描述
     */
    public String desc;

    /**
     * Payload of the response; it stays null until assigned through the constructor, the setter or
     * the public field, and every reader must expect null because nothing here forces it to be
     * set.
     */
    public DataBean data;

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

    @Override
    public String toString() {
        // Plain string concatenation, so a null desc or data prints as the word null and strings
        // are not quoted, which means the output only looks like JSON. Example: code 0, desc null,
        // data null gives {code:0,desc:null,data:null}.
        return "{code:" + this.code + ",desc:" + this.desc + ",data:" + this.data + '}';
    }

    /**
     * Positional order is code, desc, data; because the three parameter types differ, a swapped
     * argument fails to compile instead of landing in the wrong field.
     */
    public OBMSPersonGetPersonResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    /**
     * Leaves code at 0 and desc and data at null, so a bean built this way reports status 0 until
     * a setter or direct field write changes it.
     */
    public OBMSPersonGetPersonResp() {
    }

    /**
     * Groups the seven sections of the person record; the sections are independent objects, and no
     * code here keeps them consistent with one another. As with every class in this tree, no
     * serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
     * or retyping a field makes previously serialized instances unreadable.
     */
    public static class DataBean implements Serializable {
        public AccessInfoBean accessInfo;
        public AuthenticationInfoBean authenticationInfo;
        public BaseInfoBean baseInfo;
        public EntranceInfoBean entranceInfo;
        public ExtensionInfoBean extensionInfo;
        public FaceComparisonInfoBean faceComparisonInfo;
        public ResidentInfoBean residentInfo;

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

        @Override
        public String toString() {
            // Prints the sections in constructor-parameter order rather than field-declaration
            // order; each section delegates to its own toString, and a null section prints as null
            // without descending further.
            return "{baseInfo:" + this.baseInfo + ",extensionInfo:" + this.extensionInfo + ",residentInfo:" + this.residentInfo + ",authenticationInfo:" + this.authenticationInfo + ",accessInfo:" + this.accessInfo + ",faceComparisonInfo:" + this.faceComparisonInfo + ",entranceInfo:" + this.entranceInfo + '}';
        }

        /**
         * Parameter order here differs from the order the fields are declared in; since all seven
         * types differ, a misplaced argument is a compile error.
         */
        public DataBean(BaseInfoBean baseInfo, ExtensionInfoBean extensionInfo, ResidentInfoBean residentInfo, AuthenticationInfoBean authenticationInfo, AccessInfoBean accessInfo, FaceComparisonInfoBean faceComparisonInfo, EntranceInfoBean entranceInfo) {
            this.baseInfo = baseInfo;
            this.extensionInfo = extensionInfo;
            this.residentInfo = residentInfo;
            this.authenticationInfo = authenticationInfo;
            this.accessInfo = accessInfo;
            this.faceComparisonInfo = faceComparisonInfo;
            this.entranceInfo = entranceInfo;
        }

        /**
         * All seven sections start null; callers fill only the ones they have.
         */
        public DataBean() {
        }
    }

    /**
     * Core identity and contact fields, all kept as raw Strings exactly as assigned, plus a list
     * of strings for face pictures.
     */
    public static class BaseInfoBean implements Serializable {
        public String email;
        /**
         * Whatever list reference is set is stored and later returned as is, so a caller mutating
         * that list after setting it changes this bean's contents too.
         */
        public List<String> facePictures;
        public String firstName;
        public String gender;
        public String lastName;
        public String orgCode;
        public String orgName;
        public String personId;
        public String remark;
        public String source;
        public String tel;

        public String getEmail() {
            return this.email;
        }

        /**
         * Returns the stored list itself, not a copy; edits through the returned reference are
         * visible to every other holder of this bean.
         */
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

        public String getOrgName() {
            return this.orgName;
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

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Takes a raw List, so the compiler accepts a list of any element type; a list with
         * non-String elements is stored without complaint and fails with ClassCastException only
         * when a caller reads an element as String.
         */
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

        public void setOrgName(String orgName) {
            this.orgName = orgName;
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

        @Override
        public String toString() {
            // The face picture list goes through listToString, so a null or empty list prints as
            // [] rather than null, while every other null field prints as null.
            return "{personId:" + this.personId + ",lastName:" + this.lastName + ",firstName:" + this.firstName + ",gender:" + this.gender + ",orgCode:" + this.orgCode + ",orgName:" + this.orgName + ",email:" + this.email + ",tel:" + this.tel + ",remark:" + this.remark + ",facePictures:" + listToString(this.facePictures) + ",source:" + this.source + '}';
        }

        /**
         * Takes eleven arguments, ten of them Strings, in the order personId, lastName, firstName,
         * gender, orgCode, orgName, email, tel, remark, facePictures, source; swapping two String
         * arguments compiles fine and silently stores values in the wrong fields, so match this
         * order exactly.
         */
        public BaseInfoBean(String personId, String lastName, String firstName, String gender, String orgCode, String orgName, String email, String tel, String remark, List facePictures, String source) {
            this.personId = personId;
            this.lastName = lastName;
            this.firstName = firstName;
            this.gender = gender;
            this.orgCode = orgCode;
            this.orgName = orgName;
            this.email = email;
            this.tel = tel;
            this.remark = remark;
            this.facePictures = facePictures;
            this.source = source;
        }

        /**
         * Every field starts null, including facePictures, which toString still prints as [].
         */
        public BaseInfoBean() {
        }

        /**
         * Builds the bracketed, comma-joined text of a list from each element's toString. Example:
         * a list of a and b appends [, then a, then b, giving [a,b, before the last character is
         * removed and ] is appended, so the result is [a,b].
         */
        public String listToString(List list) {
            // This guard is required: for an empty list the loop adds nothing, so the later delete
            // would remove the opening bracket and the method would return ] instead of []. A null
            // list would also throw at list.size() if the null test were dropped.
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            for (Object obj : list) {
                // A null element inside the list throws NullPointerException here, so lists passed
                // in must hold no null entries.
                stringBuffer.append(obj.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }
    }

    /**
     * Supplementary personal details; all eight values, including the birthday, are Strings stored
     * verbatim, and nothing here parses dates or checks identity number formats.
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

        @Override
        public String toString() {
            // Output order follows the constructor parameters, beginning with nickName, not the
            // alphabetical field order.
            return "{nickName:" + this.nickName + ",address:" + this.address + ",idType:" + this.idType + ",idNo:" + this.idNo + ",nationalityId:" + this.nationalityId + ",birthday:" + this.birthday + ",companyName:" + this.companyName + ",position:" + this.position + '}';
        }

        /**
         * Eight String parameters in the order nickName, address, idType, idNo, nationalityId,
         * birthday, companyName, position; because all share one type, a swapped argument compiles
         * and lands in the wrong field.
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
    }

    /**
     * Two String values with no relation enforced between them; either may be null independently.
     */
    public static class ResidentInfoBean implements Serializable {
        public String houseHolder;
        public String sipId;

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

        @Override
        public String toString() {
            // Example: houseHolder set to 1 and sipId left null prints {houseHolder:1,sipId:null}.
            return "{houseHolder:" + this.houseHolder + ",sipId:" + this.sipId + '}';
        }

        /**
         * Argument order is houseHolder then sipId; both are Strings, so the compiler cannot catch
         * them being swapped.
         */
        public ResidentInfoBean(String houseHolder, String sipId) {
            this.houseHolder = houseHolder;
            this.sipId = sipId;
        }

        public ResidentInfoBean() {
        }
    }

    /**
     * Credential and validity data: flags, times and passwords are all held as Strings, alongside
     * two lists of nested beans for cards and fingerprints.
     */
    public static class AuthenticationInfoBean implements Serializable {
        public List<CardsBean> cards;
        public String combinationPassword;
        /**
         * Start, end and expiry values are stored exactly as given; this class never compares them
         * or decides validity from them.
         */
        public String endTime;
        public String expired;
        public List<FingerprintsBean> fingerprints;
        public String haveCombinationPassword;
        public String haveUnlockingPassword;
        public String startTime;
        public String unlockingPassword;

        public List<CardsBean> getCards() {
            return this.cards;
        }

        public String getCombinationPassword() {
            return this.combinationPassword;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getExpired() {
            return this.expired;
        }

        public List<FingerprintsBean> getFingerprints() {
            return this.fingerprints;
        }

        public String getHaveCombinationPassword() {
            return this.haveCombinationPassword;
        }

        public String getHaveUnlockingPassword() {
            return this.haveUnlockingPassword;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getUnlockingPassword() {
            return this.unlockingPassword;
        }

        /**
         * Raw List parameter: elements are not checked to be CardsBean, and a wrong element type
         * surfaces only when a caller reads it as CardsBean.
         */
        public void setCards(List cards) {
            this.cards = cards;
        }

        public void setCombinationPassword(String combinationPassword) {
            this.combinationPassword = combinationPassword;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        /**
         * Same raw-List rule as the cards setter; elements are expected to be FingerprintsBean,
         * but nothing checks this.
         */
        public void setFingerprints(List fingerprints) {
            this.fingerprints = fingerprints;
        }

        public void setHaveCombinationPassword(String haveCombinationPassword) {
            this.haveCombinationPassword = haveCombinationPassword;
        }

        public void setHaveUnlockingPassword(String haveUnlockingPassword) {
            this.haveUnlockingPassword = haveUnlockingPassword;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUnlockingPassword(String unlockingPassword) {
            this.unlockingPassword = unlockingPassword;
        }

        @Override
        public String toString() {
            // Both lists pass through this class's own listToString, which calls each CardsBean or
            // FingerprintsBean toString in turn, so every element's fields appear inline and a
            // null element throws NullPointerException.
            return "{startTime:" + this.startTime + ",endTime:" + this.endTime + ",expired:" + this.expired + ",haveCombinationPassword:" + this.haveCombinationPassword + ",haveUnlockingPassword:" + this.haveUnlockingPassword + ",combinationPassword:" + this.combinationPassword + ",unlockingPassword:" + this.unlockingPassword + ",cards:" + listToString(this.cards) + ",fingerprints:" + listToString(this.fingerprints) + '}';
        }

        /**
         * Nine parameters: seven Strings in the order startTime, endTime, expired,
         * haveCombinationPassword, haveUnlockingPassword, combinationPassword, unlockingPassword,
         * then cards and fingerprints as raw Lists. Swapping any two Strings, or the two lists,
         * compiles without error.
         */
        public AuthenticationInfoBean(String startTime, String endTime, String expired, String haveCombinationPassword, String haveUnlockingPassword, String combinationPassword, String unlockingPassword, List cards, List fingerprints) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.expired = expired;
            this.haveCombinationPassword = haveCombinationPassword;
            this.haveUnlockingPassword = haveUnlockingPassword;
            this.combinationPassword = combinationPassword;
            this.unlockingPassword = unlockingPassword;
            this.cards = cards;
            this.fingerprints = fingerprints;
        }

        public AuthenticationInfoBean() {
        }

        /**
         * Same behaviour as the other listToString copies: null or empty gives [], otherwise each
         * element's toString is joined with commas. Example: one card prints as
         * [{cardNo:...,mainFlag:...,duressFlag:...}].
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

        /**
         * One card entry; its two flags are Strings, and nothing here interprets their values.
         */
        public static class CardsBean implements Serializable {
            public String cardNo;
            public String duressFlag;
            public String mainFlag;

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

            @Override
            public String toString() {
                // Prints mainFlag before duressFlag, matching the constructor order rather than
                // the field order.
                return "{cardNo:" + this.cardNo + ",mainFlag:" + this.mainFlag + ",duressFlag:" + this.duressFlag + '}';
            }

            /**
             * Order is cardNo, mainFlag, duressFlag; all three are Strings, so mixing up the two
             * flags compiles silently.
             */
            public CardsBean(String cardNo, String mainFlag, String duressFlag) {
                this.cardNo = cardNo;
                this.mainFlag = mainFlag;
                this.duressFlag = duressFlag;
            }

            public CardsBean() {
            }
        }

        /**
         * One fingerprint entry held entirely as Strings; the fingerprint value is stored and
         * printed as given.
         */
        public static class FingerprintsBean implements Serializable {
            public String duressFlag;
            public String fingerprint;
            public String name;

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

            @Override
            public String toString() {
                return "{fingerprint:" + this.fingerprint + ",name:" + this.name + ",duressFlag:" + this.duressFlag + '}';
            }

            /**
             * Order is fingerprint, name, duressFlag; all Strings, so a misordered call compiles
             * and stores values in the wrong fields.
             */
            public FingerprintsBean(String fingerprint, String name, String duressFlag) {
                this.fingerprint = fingerprint;
                this.name = name;
                this.duressFlag = duressFlag;
            }

            public FingerprintsBean() {
            }
        }
    }

    /**
     * Access settings with two parallel views of group membership: a list of group id Strings and
     * a list of group beans carrying id and name. No code here keeps the two lists the same length
     * or in matching order.
     */
    public static class AccessInfoBean implements Serializable {
        public String accessType;
        public String allowLoginDevice;
        public List<String> accessGroupIds;
        public List<AccessGroupsBean> accessGroups;
        public String enableAccessGroup;
        public String guestUseTimes;

        public String getAccessType() {
            return this.accessType;
        }

        public String getAllowLoginDevice() {
            return this.allowLoginDevice;
        }

        public List<String> getAccessGroupIds() {
            return this.accessGroupIds;
        }

        public List<AccessGroupsBean> getAccessGroups() {
            return this.accessGroups;
        }

        public String getEnableAccessGroup() {
            return this.enableAccessGroup;
        }

        public String getGuestUseTimes() {
            return this.guestUseTimes;
        }

        public void setAccessType(String accessType) {
            this.accessType = accessType;
        }

        /**
         * Raw List: accepts any element type, though readers treat elements as String ids.
         */
        public void setAccessGroupIds(List accessGroupIds) {
            this.accessGroupIds = accessGroupIds;
        }

        /**
         * Raw List: elements are expected to be AccessGroupsBean, but no check enforces it.
         */
        public void setAccessGroups(List accessGroups) {
            this.accessGroups = accessGroups;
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
            // accessGroupIds prints as bare strings and accessGroups as nested
            // {accessGroupId:...,accessGroupName:...} objects, both via this class's listToString,
            // which prints [] for either list when it is null or empty.
            return "{accessType:" + this.accessType + ",guestUseTimes:" + this.guestUseTimes + ",allowLoginDevice:" + this.allowLoginDevice + ",enableAccessGroup:" + this.enableAccessGroup + ",accessGroupIds:" + listToString(this.accessGroupIds) + ",accessGroups:" + listToString(this.accessGroups) + '}';
        }

        /**
         * Order is accessType, guestUseTimes, allowLoginDevice, enableAccessGroup, accessGroupIds,
         * accessGroups; the last two are both raw Lists, so passing them in reverse compiles and
         * puts beans where id strings are expected.
         */
        public AccessInfoBean(String accessType, String guestUseTimes, String allowLoginDevice, String enableAccessGroup, List accessGroupIds, List accessGroups) {
            this.accessType = accessType;
            this.guestUseTimes = guestUseTimes;
            this.allowLoginDevice = allowLoginDevice;
            this.enableAccessGroup = enableAccessGroup;
            this.accessGroupIds = accessGroupIds;
            this.accessGroups = accessGroups;
        }

        public AccessInfoBean() {
        }

        /**
         * Identical to the other listToString copies; repeated here because each bean formats its
         * own lists and exposes no shared helper.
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

        /**
         * One access group entry pairing an id with its display name.
         */
        public static class AccessGroupsBean implements Serializable {
            public String accessGroupId;
            public String accessGroupName;

            public String getAccessGroupId() {
                return this.accessGroupId;
            }

            public String getAccessGroupName() {
                return this.accessGroupName;
            }

            public void setAccessGroupId(String accessGroupId) {
                this.accessGroupId = accessGroupId;
            }

            public void setAccessGroupName(String accessGroupName) {
                this.accessGroupName = accessGroupName;
            }

            @Override
            public String toString() {
                return "{accessGroupId:" + this.accessGroupId + ",accessGroupName:" + this.accessGroupName + '}';
            }

            /**
             * Order is accessGroupId then accessGroupName; both Strings, so a swap compiles
             * silently.
             */
            public AccessGroupsBean(String accessGroupId, String accessGroupName) {
                this.accessGroupId = accessGroupId;
                this.accessGroupName = accessGroupName;
            }

            public AccessGroupsBean() {
            }
        }
    }

    /**
     * A single face comparison group reference (id and name) plus an enable flag, all Strings;
     * unlike the access and entrance sections, this one holds no list.
     */
    public static class FaceComparisonInfoBean implements Serializable {
        public String enableFaceComparisonGroup;
        public String faceComparisonGroupId;
        public String faceComparisonGroupName;

        public String getEnableFaceComparisonGroup() {
            return this.enableFaceComparisonGroup;
        }

        public String getFaceComparisonGroupId() {
            return this.faceComparisonGroupId;
        }

        public String getFaceComparisonGroupName() {
            return this.faceComparisonGroupName;
        }

        public void setEnableFaceComparisonGroup(String enableFaceComparisonGroup) {
            this.enableFaceComparisonGroup = enableFaceComparisonGroup;
        }

        public void setFaceComparisonGroupId(String faceComparisonGroupId) {
            this.faceComparisonGroupId = faceComparisonGroupId;
        }

        public void setFaceComparisonGroupName(String faceComparisonGroupName) {
            this.faceComparisonGroupName = faceComparisonGroupName;
        }

        @Override
        public String toString() {
            return "{enableFaceComparisonGroup:" + this.enableFaceComparisonGroup + ",faceComparisonGroupId:" + this.faceComparisonGroupId + ",faceComparisonGroupName:" + this.faceComparisonGroupName + '}';
        }

        /**
         * Order is enableFaceComparisonGroup, faceComparisonGroupId, faceComparisonGroupName, all
         * Strings with no compile-time guard against reordering.
         */
        public FaceComparisonInfoBean(String enableFaceComparisonGroup, String faceComparisonGroupId, String faceComparisonGroupName) {
            this.enableFaceComparisonGroup = enableFaceComparisonGroup;
            this.faceComparisonGroupId = faceComparisonGroupId;
            this.faceComparisonGroupName = faceComparisonGroupName;
        }

        public FaceComparisonInfoBean() {
        }
    }

    /**
     * Parking and entrance settings, holding a list of vehicles; each vehicle in turn holds its
     * own entrance group lists, giving the deepest nesting in this tree.
     */
    public static class EntranceInfoBean implements Serializable {
        public String enableEntranceGroup;
        public String enableParkingSpace;
        public String parkingSpaceNum;
        public List<VehiclesBean> vehicles;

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

        @Override
        public String toString() {
            // Printing descends two levels: each vehicle's toString formats that vehicle's
            // entrance group lists. Example: one vehicle with no groups prints
            // vehicles:[{plateNo:...,entranceGroups:[],entranceGroupIds:[],...}].
            return "{enableParkingSpace:" + this.enableParkingSpace + ",parkingSpaceNum:" + this.parkingSpaceNum + ",enableEntranceGroup:" + this.enableEntranceGroup + ",vehicles:" + listToString(this.vehicles) + '}';
        }

        /**
         * Order is enableParkingSpace, parkingSpaceNum, enableEntranceGroup, vehicles;
         * parkingSpaceNum is a String, so no numeric check applies.
         */
        public EntranceInfoBean(String enableParkingSpace, String parkingSpaceNum, String enableEntranceGroup, List vehicles) {
            this.enableParkingSpace = enableParkingSpace;
            this.parkingSpaceNum = parkingSpaceNum;
            this.enableEntranceGroup = enableEntranceGroup;
            this.vehicles = vehicles;
        }

        public EntranceInfoBean() {
        }

        /**
         * Formats the vehicles list; null or empty gives [], and a null vehicle entry throws
         * NullPointerException.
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

        /**
         * Declared static, so it has no enclosing EntranceInfoBean instance and cannot call that
         * class's instance listToString; hence it carries its own copy below.
         */
        public static class VehiclesBean implements Serializable {
            public String entranceEndTime;
            /**
             * Group ids as Strings, kept alongside entranceGroups; nothing here ensures the two
             * lists describe the same groups.
             */
            public List<String> entranceGroupIds;
            public List<EntranceGroupsBean> entranceGroups;
            public String entranceLongTerm;
            public String entranceStartTime;
            public String plateNo;
            public String remark;
            public String vehicleBrand;
            public String vehicleColor;

            public String getEntranceEndTime() {
                return this.entranceEndTime;
            }

            public List<String> getEntranceGroupIds() {
                return this.entranceGroupIds;
            }

            public List<EntranceGroupsBean> getEntranceGroups() {
                return this.entranceGroups;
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

            public void setEntranceEndTime(String entranceEndTime) {
                this.entranceEndTime = entranceEndTime;
            }

            public void setEntranceGroupIds(List entranceGroupIds) {
                this.entranceGroupIds = entranceGroupIds;
            }

            public void setEntranceGroups(List entranceGroups) {
                this.entranceGroups = entranceGroups;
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

            @Override
            public String toString() {
                // Prints entranceGroups before entranceGroupIds, following the constructor order,
                // with both lists formatted by this class's own listToString.
                return "{plateNo:" + this.plateNo + ",vehicleColor:" + this.vehicleColor + ",vehicleBrand:" + this.vehicleBrand + ",remark:" + this.remark + ",entranceGroups:" + listToString(this.entranceGroups) + ",entranceGroupIds:" + listToString(this.entranceGroupIds) + ",entranceLongTerm:" + this.entranceLongTerm + ",entranceStartTime:" + this.entranceStartTime + ",entranceEndTime:" + this.entranceEndTime + '}';
            }

            /**
             * entranceGroups comes before entranceGroupIds, and both are raw Lists, so swapping
             * them compiles and stores beans where id strings are expected; the remaining seven
             * parameters are Strings and are just as easy to misorder.
             */
            public VehiclesBean(String plateNo, String vehicleColor, String vehicleBrand, String remark, List entranceGroups, List entranceGroupIds, String entranceLongTerm, String entranceStartTime, String entranceEndTime) {
                this.plateNo = plateNo;
                this.vehicleColor = vehicleColor;
                this.vehicleBrand = vehicleBrand;
                this.remark = remark;
                this.entranceGroups = entranceGroups;
                this.entranceGroupIds = entranceGroupIds;
                this.entranceLongTerm = entranceLongTerm;
                this.entranceStartTime = entranceStartTime;
                this.entranceEndTime = entranceEndTime;
            }

            public VehiclesBean() {
            }

            /**
             * Same join logic as the outer copy: [] for null or empty, otherwise elements joined
             * by commas.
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

            /**
             * Innermost bean, one entrance group id and name; it is static, so it can be created
             * without any vehicle instance.
             */
            public static class EntranceGroupsBean implements Serializable {
                public String entranceGroupId;
                public String entranceGroupName;

                public String getEntranceGroupId() {
                    return this.entranceGroupId;
                }

                public String getEntranceGroupName() {
                    return this.entranceGroupName;
                }

                public void setEntranceGroupId(String entranceGroupId) {
                    this.entranceGroupId = entranceGroupId;
                }

                public void setEntranceGroupName(String entranceGroupName) {
                    this.entranceGroupName = entranceGroupName;
                }

                @Override
                public String toString() {
                    // Example: id g1 with a null name prints
                    // {entranceGroupId:g1,entranceGroupName:null}.
                    return "{entranceGroupId:" + this.entranceGroupId + ",entranceGroupName:" + this.entranceGroupName + '}';
                }

                /**
                 * Order is entranceGroupId then entranceGroupName; both are Strings, so the
                 * compiler cannot detect a swap.
                 */
                public EntranceGroupsBean(String entranceGroupId, String entranceGroupName) {
                    this.entranceGroupId = entranceGroupId;
                    this.entranceGroupName = entranceGroupName;
                }

                public EntranceGroupsBean() {
                }
            }
        }
    }
}
