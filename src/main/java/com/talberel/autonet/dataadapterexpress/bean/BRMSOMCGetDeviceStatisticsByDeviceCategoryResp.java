/*
 * Holds a per-device-category statistics response as plain Java objects. The outer object carries
 * an int code, a desc string and a DataBean, whose results list has one ResultsBean per device
 * category with its name, total device count and online device count. Public fields and
 * getter/setter pairs reach the same storage, so values can be filled either way. Printing walks
 * the tree: the outer toString uses DataBean.toString, which formats the list through
 * listToString, which in turn calls each ResultsBean.toString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
* 查询指定设备类型，设备在线/离线个数
*/
@Keep
public class BRMSOMCGetDeviceStatisticsByDeviceCategoryResp implements Serializable {
    /**
     * A primitive int, so it defaults to 0 on an empty object instead of null.
     */
    public int code;

    public java.lang.String desc;

    /**
     * Null until set; the outer toString then prints data:null.
     */
    public DataBean data;

    public BRMSOMCGetDeviceStatisticsByDeviceCategoryResp() {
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
     * Fields are joined without quotes; code 200, desc ok and one category with deviceCount 5
     * print as {code:200,desc:ok,data:{results:[{deviceCategory:...,deviceCount:5,...}]}}.
     */
    public java.lang.String toString() {
        return    "{"
                + "code" + ":"+ code+","
                + "desc" + ":"+ desc+","
                + "data" + ":"+ data
                + "}";
    }

    /**
     * Positional constructor with the order code, desc, data.
     */
    public BRMSOMCGetDeviceStatisticsByDeviceCategoryResp(int code, java.lang.String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;

    }

    /**
     * A static nested class, so instances hold no hidden reference to the outer response.
     */
    public static class DataBean implements Serializable {
        public java.util.List<ResultsBean> results;

        public DataBean() {
        }

        public java.util.List<ResultsBean> getResults() {
            return this.results;
        }

        /**
         * Null and empty lists both print as []. Otherwise each element is followed by a comma,
         * and the final delete removes only the last comma, so three elements X, Y and Z give
         * [X,Y,Z].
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
         * The raw List parameter skips the compile-time check on element type; readers through
         * getResults treat elements as ResultsBean.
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
         * Counts are stored as strings and must be parsed before use; the online count is not
         * checked against the total.
         */
        public static class ResultsBean implements Serializable {
            public java.lang.String deviceCategory;

            public java.lang.String deviceCategoryName;

            public java.lang.String deviceCount;

            public java.lang.String onlineDeviceCount;

            public ResultsBean() {
            }

            public java.lang.String getDeviceCategory() {
                return this.deviceCategory;
            }

            public java.lang.String getDeviceCategoryName() {
                return this.deviceCategoryName;
            }

            public java.lang.String getDeviceCount() {
                return this.deviceCount;
            }

            public java.lang.String getOnlineDeviceCount() {
                return this.onlineDeviceCount;
            }

            public void setDeviceCategory(java.lang.String deviceCategory) {
                this.deviceCategory = deviceCategory;
            }

            public void setDeviceCategoryName(java.lang.String deviceCategoryName) {
                this.deviceCategoryName = deviceCategoryName;
            }

            public void setDeviceCount(java.lang.String deviceCount) {
                this.deviceCount = deviceCount;
            }

            public void setOnlineDeviceCount(java.lang.String onlineDeviceCount) {
                this.onlineDeviceCount = onlineDeviceCount;
            }

            public java.lang.String toString() {
                return    "{"
                        + "deviceCategory" + ":"+ deviceCategory+","
                        + "deviceCategoryName" + ":"+ deviceCategoryName+","
                        + "deviceCount" + ":"+ deviceCount+","
                        + "onlineDeviceCount" + ":"+ onlineDeviceCount
                        + "}";
            }

            /**
             * Four string parameters in the order category, category name, device count, online
             * device count; a swapped pair still compiles, so the order matters at each call.
             */
            public ResultsBean(java.lang.String deviceCategory, java.lang.String deviceCategoryName, java.lang.String deviceCount, java.lang.String onlineDeviceCount) {
                this.deviceCategory = deviceCategory;
                this.deviceCategoryName = deviceCategoryName;
                this.deviceCount = deviceCount;
                this.onlineDeviceCount = onlineDeviceCount;

            }
        }
    }
}
