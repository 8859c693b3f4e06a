/*
 * Serializable alarm message: its identifiers, source channel, type, level, numeric time, text,
 * handling state and read state, plus the URLs of its pictures. Two nested serializable types
 * travel with alarms: FaceInfo holds a face-recognition match and the matched person's profile,
 * and LinkVideoChannel describes a recording tied to the alarm. Every scalar field starts at its
 * Java default (null, 0) until a setter runs, except the picture list, which exists from
 * construction.
 */
package com.android.business.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlarmMessageInfo implements Serializable {
    /**
     * The two identifiers are set separately; this class never derives one from the other.
     */
    private String alarmId;
    private String alarmDBId;
    private String alarmSourceId;
    private String channelId;
    private String name;
    /**
     * Raw int type code with no enum mapping here; its meaning comes from whoever sets it.
     */
    private int alarmType;
    private int level;
    /**
     * Unlike handleDate, which stays text, the alarm time is a number; its unit is whatever the
     * caller of setTime uses.
     */
    private long time;
    private String message;
    private String handleUser;
    private String handleDate;
    /**
     * Starts null. AlarmDealwithType.getValue never returns null: an unmatched flag such as 3
     * gives ALARM_DEALWITH_UNKNOWN. So a null here means no value was ever assigned.
     */
    private AlarmDealwithType dealWith;
    /**
     * Starts null, which is neither Unread nor Readed, so readers must treat null as a third case.
     */
    private ReadType readType;

    /**
     * Created eagerly, and no setter replaces it, so getPicurlArray never yields null.
     */
    private List<String> picurlArray = new ArrayList<>();

    /**
     * Returns the object's own list, not a copy, so adding URLs to the result changes this
     * message.
     */
    public List<String> getPicurlArray() {
        return picurlArray;
    }

    public enum ReadType {
        Unread, Readed
    }

    /**
     * A face-recognition match attached to an alarm: the library it matched in, a similarity
     * score, the matched person's profile fields, and the house-photo and face-image URLs.
     */
    public static class FaceInfo implements Serializable {
        private String repositoryName;
        /**
         * Stored as given, with no range check or rounding.
         */
        private double similarity;
        private String gender;
        /**
         * Text here, unlike the outer message's numeric time.
         */
        private String time;
        private String personId;
        private String personTypeName;
        private String birthday;
        private String housePhotoUrl;
        private String faceImageUrl;
        private String name;
        private String nationality;
        private String tel;

        public String getRepositoryName() {
            return repositoryName;
        }

        public void setRepositoryName(String repositoryName) {
            this.repositoryName = repositoryName;
        }

        public double getSimilarity() {
            return similarity;
        }

        public void setSimilarity(double similarity) {
            this.similarity = similarity;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getPersonTypeName() {
            return personTypeName;
        }

        public void setPersonTypeName(String personTypeName) {
            this.personTypeName = personTypeName;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHousePhotoUrl() {
            return housePhotoUrl;
        }

        public void setHousePhotoUrl(String housePhotoUrl) {
            this.housePhotoUrl = housePhotoUrl;
        }

        public String getFaceImageUrl() {
            return faceImageUrl;
        }

        public void setFaceImageUrl(String faceImageUrl) {
            this.faceImageUrl = faceImageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * Public string fields only, including the record times and position, so nothing is parsed or
     * checked on assignment.
     */
    public static class LinkVideoChannel implements Serializable {
        public String channelId;
        public String streamType;
        public String recordTime;
        public String preRecordTime;
        public String alarmRecordPosition;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmDBId() {
        return alarmDBId;
    }

    public void setAlarmDBId(String alarmDBId) {
        this.alarmDBId = alarmDBId;
    }

    public String getAlarmSourceId() {
        return alarmSourceId;
    }

    public void setAlarmSourceId(String alarmSourceId) {
        this.alarmSourceId = alarmSourceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public AlarmDealwithType getDealWith() {
        return dealWith;
    }

    public void setDealWith(AlarmDealwithType dealWith) {
        this.dealWith = dealWith;
    }

    public ReadType getReadType() {
        return readType;
    }

    public void setReadType(ReadType readType) {
        this.readType = readType;
    }
}
