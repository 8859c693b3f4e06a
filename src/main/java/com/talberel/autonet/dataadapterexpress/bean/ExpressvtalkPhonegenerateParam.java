/*
 * Wraps one public key string, stored by the constructor as given.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressvtalkPhonegenerateParam {
    public String publicKeyStr;

    public ExpressvtalkPhonegenerateParam(String publicKeyStr) {
        this.publicKeyStr = publicKeyStr;
    }
}
