/*
 * Carries an int code plus four strings: randomKey, realm, encryptType and publickey.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserFirstLoginResp {
    public int code;
    public String randomKey;
    public String realm;
    public String encryptType;
    public String publickey;
}
