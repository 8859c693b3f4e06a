/*
 * Holds a per-channel-type statistics response as plain Java objects. The outer object carries an
 * int code, a desc string and a DataBean, whose results list has one ResultsBean per channel type
 * with its name, total channel count and online channel count. Each level has public fields and
 * getter/setter pairs that read and write the same field, so either route gives the same result.
 * The toString methods nest: the outer one prints data through DataBean.toString, which calls
 * listToString, which calls each ResultsBean.toString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
* 根据设备通道类型，统计通道在线/离线个数
*/
@Keep
public class BRMSOMCGetChannelStatisticsByChannelTypeResp implements Serializable {
    /**
     * Primitive int, so an object built with the no-argument constructor reads 0 here rather than
     * null until a code is assigned.
     */
    public int code;

    public java.lang.String desc;

    /**
     * Stays null until assigned; toString then prints data:null instead of failing.
     */
    public DataBean data;

    public BRMSOMCGetChannelStatisticsByChannelTypeResp() {
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public java.lang.String getDesc() {
        return this.desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(java.lang.String desc) {
        this.desc = desc;
    }

    /**
     * Values are concatenated unquoted in declaration order; with code 0, desc ok and an empty
     * results list the output is {code:0,desc:ok,data:{results:[]}}.
     */
    public java.lang.String toString() {
        return    "{"
                + "code" + ":"+ code+","
                + "desc" + ":"+ desc+","
                + "data" + ":"+ data
                + "}";
    }

    /**
     * Arguments are positional and match the field order code, desc, data.
     */
    public BRMSOMCGetChannelStatisticsByChannelTypeResp(int code, java.lang.String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;

    }

    /**
     * Declared static, so a DataBean keeps no reference to an enclosing response; it can be
     * created and serialized on its own.
     */
    public static class DataBean implements Serializable {
        public java.util.List<ResultsBean> results;

        public DataBean() {
        }

        public java.util.List<ResultsBean> getResults() {
            return this.results;
        }

        /**
         * Returns [] for null or empty input. Otherwise it appends each element's toString
         * followed by a comma, then deletes the last character, which is that trailing comma; two
         * elements A and B give [A,B].
         */
        public java.lang.String listToString(java.util.List list) {
            if(list == null || list.size() == 0){return "[]";}
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for(Object o: list){
                sb.append(o.toString());
                sb.append(",");
            }
            sb.delete(sb.length()-1,sb.length());
            sb.append("]");
            return sb.toString();
        }

        /**
         * Takes a raw List, so the compiler does not check that elements are ResultsBean;
         * getResults callers read them as ResultsBean.
         */
        public void setResults(java.util.List results) {
            this.results = results;
        }

        public java.lang.String toString() {
            return    "{"
                    + "results" + ":"+ listToString(results)
                    + "}";
        }

        public DataBean(java.util.List results) {
            this.results = results;

        }

        /**
         * All four values are strings, so counts must be parsed before arithmetic, and nothing
         * here checks that onlineChannelCount is at most channelCount.
         */
        public static class ResultsBean implements Serializable {
            public java.lang.String channelType;

            public java.lang.String channelTypeName;

            public java.lang.String channelCount;

            public java.lang.String onlineChannelCount;

            public ResultsBean() {
            }

            public java.lang.String getChannelCount() {
                return this.channelCount;
            }

            public java.lang.String getChannelType() {
                return this.channelType;
            }

            public java.lang.String getChannelTypeName() {
                return this.channelTypeName;
            }

            public java.lang.String getOnlineChannelCount() {
                return this.onlineChannelCount;
            }

            public void setChannelCount(java.lang.String channelCount) {
                this.channelCount = channelCount;
            }

            public void setChannelType(java.lang.String channelType) {
                this.channelType = channelType;
            }

            public void setChannelTypeName(java.lang.String channelTypeName) {
                this.channelTypeName = channelTypeName;
            }

            public void setOnlineChannelCount(java.lang.String onlineChannelCount) {
                this.onlineChannelCount = onlineChannelCount;
            }

            public java.lang.String toString() {
                return    "{"
                        + "channelType" + ":"+ channelType+","
                        + "channelTypeName" + ":"+ channelTypeName+","
                        + "channelCount" + ":"+ channelCount+","
                        + "onlineChannelCount" + ":"+ onlineChannelCount
                        + "}";
            }

            /**
             * All four parameters are strings in the order type, type name, count, online count;
             * swapping two still compiles, so keep call sites in this order.
             */
            public ResultsBean(java.lang.String channelType, java.lang.String channelTypeName, java.lang.String channelCount, java.lang.String onlineChannelCount) {
                this.channelType = channelType;
                this.channelTypeName = channelTypeName;
                this.channelCount = channelCount;
                this.onlineChannelCount = onlineChannelCount;

            }
        }
    }
}
