/*
 * Gathers nine strings: client type, encryption type, IP address, MAC, public key, random key,
 * signature, user name and user type. Every field is public and has a matching setter that assigns
 * the value as given, so filling a field directly or through its setter has the same effect. None
 * of the setters validates or trims its input, and any field left unset stays null.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserSecondLoginParam {
    public String clientType;
    public String encryptType;
    public String ipAddress;
    public String mac;
    public String publicKey;
    public String randomKey;
    public String signature;
    public String userName;
    public String userType;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
