/*
 * Holds client type, IP address and user name as public strings; each setter assigns its value
 * unchanged, and any field left unset stays null.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserFirstLoginParam {
    public String clientType;
    public String ipAddress;
    public String userName;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
