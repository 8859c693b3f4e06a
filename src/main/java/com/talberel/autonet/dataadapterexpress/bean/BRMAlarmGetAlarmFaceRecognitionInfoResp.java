/*
 * Holds one face-recognition alarm reply: an integer code, a description, and a nested DataBean
 * whose thirteen alarm and person fields are all plain strings. Every field is public and also has
 * a getter and a setter. A caller can fill an instance field by field after the no-arg
 * constructor, or all at once through the full constructors. The top-level toString embeds
 * DataBean's own toString, so one call prints the whole reply as a single brace-delimited line.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BRMAlarmGetAlarmFaceRecognitionInfoResp implements Serializable {
    /**
     * An instance made by the no-arg constructor holds 0 here until it is set.
     */
    public int code;
    public String desc;
    /**
     * Null until set. toString then writes data:null instead of walking into the payload.
     */
    public DataBean data;

    public BRMAlarmGetAlarmFaceRecognitionInfoResp() {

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

    @Override
    public String toString() {
        // StringBuilder writes a null desc or data as the text null, so a fresh instance prints
        // {code:0,desc:null,data:null}. Values are neither quoted nor escaped.
        return new StringBuilder().append("{code:").append(code)
                .append(",desc:").append(desc)
                .append(",data:").append(data)
                .append("}")
                .toString();
    }

    /**
     * Every field, including time, birthday and similarity, is stored exactly as given, with no
     * parsing, trimming or range check.
     */
    public static class DataBean implements Serializable {
        public String alarmCode;
        public String alarmTime;
        public String name;
        public String repositoryName;
        public String personId;
        public String personTypeName;
        public String gender;
        public String birthday;
        public String nationality;
        public String detectionImageUrl;
        public String repositoryImageUrl;
        /**
         * Held as text, so any numeric comparison needs the caller to parse it first.
         */
        public String similarity;
        public String tel;

        public DataBean() {

        }

        public String getAlarmCode() {
            return alarmCode;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getDetectionImageUrl() {
            return detectionImageUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPersonTypeName() {
            return personTypeName;
        }

        public String getRepositoryImageUrl() {
            return repositoryImageUrl;
        }

        public String getRepositoryName() {
            return repositoryName;
        }

        public String getSimilarity() {
            return similarity;
        }

        public String getTel() {
            return tel;
        }

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setDetectionImageUrl(String detectionImageUrl) {
            this.detectionImageUrl = detectionImageUrl;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPersonTypeName(String personTypeName) {
            this.personTypeName = personTypeName;
        }

        public void setRepositoryImageUrl(String repositoryImageUrl) {
            this.repositoryImageUrl = repositoryImageUrl;
        }

        public void setRepositoryName(String repositoryName) {
            this.repositoryName = repositoryName;
        }

        public void setSimilarity(String similarity) {
            this.similarity = similarity;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        @Override
        public String toString() {
            // Prints all thirteen fields in declaration order as key:value pairs, writing null
            // fields as null. The getters and setters are listed alphabetically, but this line
            // sets the output order.
            return new StringBuilder().append("{alarmCode:").append(alarmCode)
                    .append(",alarmTime:").append(alarmTime)
                    .append(",name:").append(name)
                    .append(",repositoryName:").append(repositoryName)
                    .append(",personId:").append(personId)
                    .append(",personTypeName:").append(personTypeName)
                    .append(",gender:").append(gender)
                    .append(",birthday:").append(birthday)
                    .append(",nationality:").append(nationality)
                    .append(",detectionImageUrl:").append(detectionImageUrl)
                    .append(",repositoryImageUrl:").append(repositoryImageUrl)
                    .append(",similarity:").append(similarity)
                    .append(",tel:").append(tel)
                    .append("}")
                    .toString();
        }

        /**
         * Assigns the thirteen arguments in field order. Because every parameter is a String,
         * callers must keep this exact order; two arguments in swapped places still compile.
         */
        public DataBean(String alarmCode, String alarmTime, String name, String repositoryName, String personId, String personTypeName, String gender, String birthday, String nationality, String detectionImageUrl, String repositoryImageUrl, String similarity, String tel) {
            this.alarmCode = alarmCode;
            this.alarmTime = alarmTime;
            this.name = name;
            this.repositoryName = repositoryName;
            this.personId = personId;
            this.personTypeName = personTypeName;
            this.gender = gender;
            this.birthday = birthday;
            this.nationality = nationality;
            this.detectionImageUrl = detectionImageUrl;
            this.repositoryImageUrl = repositoryImageUrl;
            this.similarity = similarity;
            this.tel = tel;
        }
    }

    /**
     * Sets all three top-level fields together. data is stored as the given reference, so later
     * changes to that DataBean show through this reply.
     */
    public BRMAlarmGetAlarmFaceRecognitionInfoResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
