/*
 * Models a response made of an int code, a description string and a DataBean holding a visitor id
 * and a person id. toString nests DataBean's braced form inside the outer one, e.g.
 * {code:0,desc:ok,data:{visitorId:V1,personId:P1}}, and prints data:null when no data is set.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class V8ExpressVisitorAddVisitorResp implements Serializable {

    /**
     * return code
     */
    public int code;

    /**
     * return description
     */
    public String desc;

    /**
     * Data Object
     */
    public DataBean data;

    /**
     * Leaves code at 0 and desc and data null. Because code is a primitive int, a value that was
     * never set cannot be told apart from an explicit 0.
     */
    public V8ExpressVisitorAddVisitorResp() {
    }

    public int getCode() {
        return code;
    }

    /**
     * May return null, so callers should check it before reading visitorId or personId.
     */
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
        return "{"
                + "code:" + code
                + ",desc:" + desc
                + ",data:" + data
                + "}";
    }

    public V8ExpressVisitorAddVisitorResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }


    public static class DataBean implements Serializable {

        /**
         * 	访客标识
         */
        public String visitorId;
        /**
         * 	人员标识
         */
        public String personId;

        public DataBean() {
        }

        public String getPersonId() {
            return personId;
        }

        public String getVisitorId() {
            return visitorId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }

        @Override
        public String toString() {
            return "{"
                    + "visitorId:" + visitorId
                    + ",personId:" + personId
                    + "}";
        }

        /**
         * Both ids are stored as the given strings, and nothing checks that either one is
         * non-null.
         */
        public DataBean(String visitorId, String personId) {
            this.visitorId = visitorId;
            this.personId = personId;
        }

    }
}
