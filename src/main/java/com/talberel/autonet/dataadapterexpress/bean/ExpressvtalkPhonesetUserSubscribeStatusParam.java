/*
 * Wraps one status string, set by the constructor.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressvtalkPhonesetUserSubscribeStatusParam {
    public String status;

    public ExpressvtalkPhonesetUserSubscribeStatusParam(String status) {
        this.status = status;
    }
}
