/*
 * Holds a reply made of an integer code, a description and a data part whose DataBean declares no
 * fields, and turns it into brace-style text. The toString chain runs from the outer object into
 * DataBean, which always yields "{}".
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IPMSSurveyGroupRemoveVehiclesResp implements Serializable {

    public int code;
    public String desc;
    public DataBean data;

    public IPMSSurveyGroupRemoveVehiclesResp() {
    }

    public IPMSSurveyGroupRemoveVehiclesResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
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

    /**
     * Example: code 0 with desc and data both null gives {code:0,desc:null,data:null}; a non-null
     * data shows as data:{}.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("{");
        stringBuffer.append("code:");
        stringBuffer.append(code);
        stringBuffer.append(",");
        stringBuffer.append("desc:");
        stringBuffer.append(desc);
        stringBuffer.append(",");
        stringBuffer.append("data:");
        stringBuffer.append(data);
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * Declares no fields, so an instance carries no values and differs from null only by existing.
     */
    public static class DataBean implements Serializable{

        @Override
        public String toString() {
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("{");
            stringBuffer.append("}");
            return stringBuffer.toString();
        }
    }
}
