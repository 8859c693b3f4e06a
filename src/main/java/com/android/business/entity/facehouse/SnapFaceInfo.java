/*
 * One captured face record: an identifier, full image and face crop URLs, a begin time, a channel
 * identifier and name, a similarity value, and face attributes from emotion and gender through age
 * to beard. Every value is kept as a string, including numeric ones such as age and similarity, so
 * callers parse and compare them. Accessors only read and write fields, and unset fields stay
 * null.
 */
package com.android.business.entity.facehouse;

import java.io.Serializable;

public class SnapFaceInfo implements Serializable {
    private String id;
    private String imgUrl;
    private String faceImgUrl;
    private String beginTime;
    private String channelId;
    private String channelName;
    /**
     * Text, not a number. Comparing two such strings orders them by character, so "9" sorts after
     * "80"; parse before comparing.
     */
    private String similarity;
    private String emotion;
    private String gender;
    /**
     * Age as a string. A range check must parse it first, and an unset age is null rather than
     * zero.
     */
    private String age;
    /**
     * The attribute fields from here down to beard hold raw strings; this class defines no allowed
     * values for them.
     */
    private String glasses;
    private String eye;
    private String mask;
    private String mouth;
    private String fringe;
    private String beard;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGlasses() {
        return glasses;
    }

    public void setGlasses(String glasses) {
        this.glasses = glasses;
    }

    public String getEye() {
        return eye;
    }

    public void setEye(String eye) {
        this.eye = eye;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public String getFringe() {
        return fringe;
    }

    public void setFringe(String fringe) {
        this.fringe = fringe;
    }

    public String getBeard() {
        return beard;
    }

    public void setBeard(String beard) {
        this.beard = beard;
    }
}
