/*
 * Holds an int code, eight strings such as token, secretKey and secretVector, and the ints
 * duration and tokenRate, both 0 when left unfilled.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserSecondLoginResp {
    public int code;
    public String secretKey;
    public String secretVector;
    public String token;
    public String userId;
    public String emapUrl;
    public String sipPassword;
    public String sipNum;
    public String reused;
    public int duration;
    public int tokenRate;
}
