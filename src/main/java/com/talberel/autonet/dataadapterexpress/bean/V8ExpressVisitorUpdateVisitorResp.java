/*
 * Holds the result of a visitor update as a code, a desc string and a nested DataBean carrying
 * visitorId and personId. Each field is public, with a getter and setter that read or write it
 * directly. toString on the outer object folds in the DataBean's own toString, or the text null
 * when data is unset. Both classes are Serializable, and the outer one is annotated @Keep so that
 * code shrinking leaves it in place.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class V8ExpressVisitorUpdateVisitorResp implements Serializable{
    /**
     * Primitive int, so it reads 0 on an object built with the no-argument constructor until it is
     * set.
     */
    public int code;

    public String desc;

    public DataBean data;

    public V8ExpressVisitorUpdateVisitorResp() {
        super();
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getDesc() {
        return this.desc;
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
        // For code 0, desc ok and a DataBean with visitorId v1 and personId p1, the result is
        // {code:0,desc:ok,data:{visitorId:v1,personId:p1}}.
        return "{" +
                "code:" + code +
                ",desc:" + desc +
                ",data:" + data +
        "}";
    }

    public V8ExpressVisitorUpdateVisitorResp(int code, String desc, DataBean data) {
        super();
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

/******************************** data column ************************************/
    public static class DataBean implements Serializable{
        public String visitorId;

        public String personId;

        public DataBean() {
            super();
        }

        public String getPersonId() {
            return this.personId;
        }

        public String getVisitorId() {
            return this.visitorId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }

        @Override
        public String toString() {
            return "{" +
                    "visitorId:" + visitorId +
                    ",personId:" + personId +
            "}";
        }

        /**
         * Assigns both ids as passed, with no check for null or empty values.
         */
        public DataBean(String visitorId, String personId) {
            super();
            this.visitorId = visitorId;
            this.personId = personId;
        }
    }
}
