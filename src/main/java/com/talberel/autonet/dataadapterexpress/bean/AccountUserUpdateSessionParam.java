/*
 * Wraps one signature string, set directly or through setSignature.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserUpdateSessionParam {
    public String signature;

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
