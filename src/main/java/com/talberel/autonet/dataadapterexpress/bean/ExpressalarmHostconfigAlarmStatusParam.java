/*
 * Takes an alarm host id and a policy type through its sole constructor; no no-argument
 * constructor is declared.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressalarmHostconfigAlarmStatusParam {
    public String alarmHostId;
    public String policyType;

    public ExpressalarmHostconfigAlarmStatusParam(String alarmHostId, String policyType) {
        this.alarmHostId = alarmHostId;
        this.policyType = policyType;
    }
}
