/*
 * Carries a user's profile as a data object extending DataInfo: login time, id, names, role,
 * phone, avatar path, SIP password, menu rights and a video-square flag. Each field has a plain
 * getter and setter with no validation.
 */
package com.android.business.entity;

/**
 * 用户信息
 */
public class UserInfo extends DataInfo {
    private long   loginTime; // 登录时间
    /**
     * userId is public as well as having accessors, so code may write it directly and bypass
     * setUserId.
     */
    public String userId;
    private String name;
    private String nickName;

    private UserType  userType;   // 用户类型
    private String    phoneNumber;
    private String    headIconUrl; // 头像完整路径
    private String   sipPassword ;

    private MenuRightInfo menuRightInfo;

    /**
     * Reads false until setShowVideoSquare is called.
     */
    private  boolean showVideoSquare;

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public MenuRightInfo getMenuRightInfo() {
        return menuRightInfo;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public String getUserId() {
        return userId;
    }

    public UserType getUserType() {
        return userType;
    }

    public boolean isShowVideoSquare() {
        return showVideoSquare;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setMenuRightInfo(MenuRightInfo menuRightInfo) {
        this.menuRightInfo = menuRightInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setShowVideoSquare(boolean showVideoSquare) {
        this.showVideoSquare = showVideoSquare;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }


    /**
     * Role stored in userType; nothing here assigns a default, so userType stays null until
     * setUserType is called.
     */
    public static enum UserType {

        admin, user

    }
}
