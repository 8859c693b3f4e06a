/*
 * Holds a response made of an integer code, a description string and a nested DataBean that
 * carries one xmlData string. Both classes are Serializable and are filled either through their
 * no-argument constructors and setters or through the all-field constructors.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the field
 * names stay as written.
 */
@Keep
public class GetFunctionConfigResp implements Serializable{

    public int code;
    public String desc;
    public DataBean data;

    public GetFunctionConfigResp() {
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
        // data goes through String.valueOf, so its own toString runs and a null data prints as
        // null, e.g. {code:0,desc:null,data:null}.
        return "{" +
                "code:" + code +
                ",desc:" + desc +
                ",data:" + data +
                '}';
    }

    /**
     * 构造器
     */
    public GetFunctionConfigResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }


    public static class DataBean implements Serializable {

        public String xmlData;

        public DataBean() {
        }

        public String getXmlData() {
            return xmlData;
        }

        public void setXmlData(String xmlData) {
            this.xmlData = xmlData;
        }

        @Override
        public String toString() {
            return "{" +
                    "xmlData:" + xmlData +
                    '}';
        }

        /**
         * 构造器
         */
        public DataBean(String xmlData) {
            this.xmlData = xmlData;
        }

    }
}
