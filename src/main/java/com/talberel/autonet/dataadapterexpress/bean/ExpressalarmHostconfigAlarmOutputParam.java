/*
 * Both strings come in through the one constructor, and because no no-argument constructor is
 * declared, every instance needs both values.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressalarmHostconfigAlarmOutputParam {
    public String alarmHostId;
    public String alarmOutputControl;

    public ExpressalarmHostconfigAlarmOutputParam(String alarmHostId, String alarmOutputControl) {
        this.alarmHostId = alarmHostId;
        this.alarmOutputControl = alarmOutputControl;
    }
}
