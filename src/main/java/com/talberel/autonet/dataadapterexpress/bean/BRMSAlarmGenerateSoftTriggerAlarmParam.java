/*
 * Carries the three string inputs for generating a soft-trigger alarm, filled through setters or
 * the three-argument constructor. It can render them as a brace-delimited debug string or as
 * newline-separated key=value text.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BRMSAlarmGenerateSoftTriggerAlarmParam implements Serializable {
    public String sourceCode;
    public String alarmTypeId;
    public String remark;

    public BRMSAlarmGenerateSoftTriggerAlarmParam() {

    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    /**
     * Joins the pairs in a fixed order, each ending in a newline, and inserts the values
     * unchanged. For example, sourceCode A, alarmTypeId 7 and a null remark give
     * sourceCode=A\nalarmTypeId=7\nremark=null\n.
     */
    public String getUrlEncodedParam() {
        return "sourceCode=" + sourceCode + "\n" +
                "alarmTypeId=" + alarmTypeId + "\n" +
                "remark=" + remark + "\n";
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("{sourceCode:").append(sourceCode)
                .append(",alarmTypeId:").append(alarmTypeId)
                .append(",remark:").append(remark)
                .append("}")
                .toString();
    }

    /**
     * The argument order sourceCode, alarmTypeId, remark matches the field order and both text
     * outputs.
     */
    public BRMSAlarmGenerateSoftTriggerAlarmParam(String sourceCode, String alarmTypeId, String remark) {
        this.sourceCode = sourceCode;
        this.alarmTypeId = alarmTypeId;
        this.remark = remark;
    }
}
