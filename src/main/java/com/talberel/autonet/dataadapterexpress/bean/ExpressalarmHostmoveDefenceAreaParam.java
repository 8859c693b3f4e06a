/*
 * Pairs a defence area id with an alarm host id; the constructor sets both, and both fields stay
 * public and mutable.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class ExpressalarmHostmoveDefenceAreaParam {
    public String defenceAreaId;
    public String alarmHostId;

    public ExpressalarmHostmoveDefenceAreaParam(String defenceAreaId, String alarmHostId) {
        this.defenceAreaId = defenceAreaId;
        this.alarmHostId = alarmHostId;
    }
}
