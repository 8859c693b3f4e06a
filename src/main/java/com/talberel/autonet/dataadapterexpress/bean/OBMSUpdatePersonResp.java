/*
 * Holds the reply to a person update: an integer code, a description string, and an optional data
 * section. The data section lists plate numbers and card numbers as strings. Each level's
 * toString() produces the same brace-wrapped key:value text used by the request beans.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OBMSUpdatePersonResp implements Serializable {
    /**
     * An int, not an Integer, so the no-arg constructor leaves it at 0 rather than null. A zero
     * code cannot be told apart from one that was never set.
     */
    public int code;
    public String desc;
    public DataBean data;

    public OBMSUpdatePersonResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public OBMSUpdatePersonResp() {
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
        StringBuilder sb = new StringBuilder("{");
        sb.append("code:").append(code).append(",");
        sb.append("desc:").append(desc).append(",");
        sb.append("data:").append(data).append("}");
        return sb.toString();
    }

    /**
     * Two lists of already-existing plate and card numbers. Each list may be null, and its setter
     * takes a raw List without checking element types.
     */
    public static class DataBean implements Serializable {
        public List<String> existPlateNos;
        public List<String> existCardNos;

        public DataBean(List existPlateNos, List existCardNos) {
            this.existPlateNos = existPlateNos;
            this.existCardNos = existCardNos;
        }

        public DataBean() {
        }

        public List<String> getExistCardNos() {
            return existCardNos;
        }

        public List<String> getExistPlateNos() {
            return existPlateNos;
        }

        /**
         * Gives "[]" for a null or empty list. For ["A1","B2"] it builds "[A1,B2," and then trims
         * the trailing comma to "[A1,B2]".
         */
        public String listToString(List list) {
            if(list != null && list.size() != 0) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append("[");
                for(Object ele : list) {
                    strBuff.append(ele.toString()).append(",");
                }
                // drop the trailing separator
                strBuff.delete(strBuff.length() - 1, strBuff.length());
                strBuff.append("]");
                return strBuff.toString();
            } else {
                return "[]";
            }
        }

        public void setExistCardNos(List existCardNos) {
            this.existCardNos = existCardNos;
        }

        public void setExistPlateNos(List existPlateNos) {
            this.existPlateNos = existPlateNos;
        }

        /**
         * Both lists go through listToString, so a missing list prints as [] rather than null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("existPlateNos:").append(listToString(existPlateNos)).append(",");
            sb.append("existCardNos:").append(listToString(existCardNos)).append("}");
            return sb.toString();
        }
    }

}
