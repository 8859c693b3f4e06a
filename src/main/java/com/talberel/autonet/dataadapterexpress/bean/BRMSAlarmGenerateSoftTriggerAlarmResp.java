/*
 * Holds the reply to a soft-trigger alarm request: a code, a description and a DataBean that
 * declares no fields. The payload therefore tells only whether it is present. toString combines
 * the three into one text line.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BRMSAlarmGenerateSoftTriggerAlarmResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSAlarmGenerateSoftTriggerAlarmResp() {

    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // A present but empty payload prints as data:{}, while a missing one prints as data:null,
        // so the two cases stay distinguishable in the text.
        return new StringBuilder().append("{code:").append(code)
                .append(",desc:").append(desc)
                .append(",data:").append(data)
                .append("}")
                .toString();
    }

    /**
     * Declares no fields, so every instance holds no data and prints as {}.
     */
    public static class DataBean implements Serializable {

        public DataBean() {

        }

        @Override
        public String toString() {
            return "{}";
        }
    }

    public BRMSAlarmGenerateSoftTriggerAlarmResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
