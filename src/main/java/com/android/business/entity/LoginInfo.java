/*
 * Plain bean for one login: user name, password, platform ip and port, and user type, each with a
 * getter and setter and no checking of any value.
 */
package com.android.business.entity;

import java.io.Serializable;

/**
 * Who is logged in, and to which platform.
 */
public class LoginInfo implements Serializable {

    private String userName;
    private String password;
    private String ip;
    /**
     * Port is an int and reads 0 until set; the ip string is not checked as an address.
     */
    private int port;
    /**
     * User type is kept as text and compared by nothing in this class.
     */
    private String userType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
