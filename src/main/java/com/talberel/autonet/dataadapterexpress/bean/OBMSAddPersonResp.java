/*
 * Holds a reply made of an integer code, a text description and an optional DataBean with two
 * string lists. toString nests DataBean.toString, which renders each list through listToString. A
 * default-constructed instance therefore prints {code:0,desc:null,data:null}.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OBMSAddPersonResp implements Serializable {
    public DataBean data;
    public String desc;
    /**
     * A primitive int, so the no-arg constructor leaves it at 0, never null.
     */
    public int code;

    public OBMSAddPersonResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public OBMSAddPersonResp() {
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

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{code:");
        sb.append(this.code);
        sb.append(",desc:");
        sb.append(this.desc);
        sb.append(",data:");
        sb.append(this.data);
        sb.append("}");
        return sb.toString();
    }

    public static class DataBean implements Serializable {
        public List<String> existCardNos;
        public List<String> existPlateNos;

        /**
         * Plate numbers come first here, although the fields declare card numbers first. The raw
         * lists are stored by reference.
         */
        public DataBean(List existPlateNos, List existCardNos) {
            this.existPlateNos = existPlateNos;
            this.existCardNos = existCardNos;
        }

        public DataBean() {
        }

        public List<String> getExistCardNos() {
            return this.existCardNos;
        }

        public List<String> getExistPlateNos() {
            return this.existPlateNos;
        }

        /**
         * Null and empty lists both render as []; elements must be non-null, since each one's
         * toString() is called directly.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            for (Object obj : list) {
                stringBuffer.append(obj.toString());
                stringBuffer.append(",");
            }
            // drop the trailing separator
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append("]");
            return stringBuffer.toString();
        }

        public void setExistCardNos(List existCardNos) {
            this.existCardNos = existCardNos;
        }

        public void setExistPlateNos(List existPlateNos) {
            this.existPlateNos = existPlateNos;
        }

        /**
         * Prints plate numbers before card numbers, following the constructor order.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{existPlateNos:");
            sb.append(listToString(this.existPlateNos));
            sb.append(",existCardNos:");
            sb.append(listToString(this.existCardNos));
            sb.append("}");
            return sb.toString();
        }
    }
}
