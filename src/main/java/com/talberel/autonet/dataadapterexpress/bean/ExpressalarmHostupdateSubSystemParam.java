/*
 * Wraps one policy type string, set by the constructor.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressalarmHostupdateSubSystemParam {
    public String policyType;

    public ExpressalarmHostupdateSubSystemParam(String policyType) {
        this.policyType = policyType;
    }
}
