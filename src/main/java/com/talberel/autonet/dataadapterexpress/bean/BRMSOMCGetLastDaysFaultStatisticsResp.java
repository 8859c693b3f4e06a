/*
 * Holds a response listing fault totals over a span of recent days. The outer object carries an
 * int code, a desc string and a DataBean, whose results list has one ResultsBean per entry with a
 * date string, an abnormal device count and a fault count. Public fields and getters/setters share
 * the same storage. The toString methods nest from the outer object through DataBean and
 * listToString into each ResultsBean.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
* 统计最近多少天的故障总数及异常设备数
*/
@Keep
public class BRMSOMCGetLastDaysFaultStatisticsResp implements Serializable {
    /**
     * Primitive int, so an unset code reads 0.
     */
    public int code;

    public java.lang.String desc;

    /**
     * Null until assigned; toString prints data:null in that case.
     */
    public DataBean data;

    public BRMSOMCGetLastDaysFaultStatisticsResp() {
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
     * Output is unquoted key:value pairs; code 0, desc ok and no results give
     * {code:0,desc:ok,data:{results:[]}}.
     */
    public java.lang.String toString() {
        return    "{"
                + "code" + ":"+ code+","
                + "desc" + ":"+ desc+","
                + "data" + ":"+ data
                + "}";
    }

    public BRMSOMCGetLastDaysFaultStatisticsResp(int code, java.lang.String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;

    }

    /**
     * Static nested, so it carries no reference to an outer instance and serializes independently.
     */
    public static class DataBean implements Serializable {
        public java.util.List<ResultsBean> results;

        public DataBean() {
        }

        public java.util.List<ResultsBean> getResults() {
            return this.results;
        }

        /**
         * Gives [] for null or empty. Otherwise each element is written with a trailing comma and
         * the last comma is then deleted, so one element E gives [E].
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
         * Raw List parameter: element types are not checked here, while getResults hands them out
         * as ResultsBean.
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
         * The date and both counts are plain strings; no date format is parsed or enforced, and
         * the counts need parsing before arithmetic.
         */
        public static class ResultsBean implements Serializable {
            public java.lang.String date;

            public java.lang.String abnormalDeviceCount;

            public java.lang.String faultCount;

            public ResultsBean() {
            }

            public java.lang.String getAbnormalDeviceCount() {
                return this.abnormalDeviceCount;
            }

            public java.lang.String getDate() {
                return this.date;
            }

            public java.lang.String getFaultCount() {
                return this.faultCount;
            }

            public void setAbnormalDeviceCount(java.lang.String abnormalDeviceCount) {
                this.abnormalDeviceCount = abnormalDeviceCount;
            }

            public void setDate(java.lang.String date) {
                this.date = date;
            }

            public void setFaultCount(java.lang.String faultCount) {
                this.faultCount = faultCount;
            }

            public java.lang.String toString() {
                return    "{"
                        + "date" + ":"+ date+","
                        + "abnormalDeviceCount" + ":"+ abnormalDeviceCount+","
                        + "faultCount" + ":"+ faultCount
                        + "}";
            }

            /**
             * Parameter order is date, abnormal device count, fault count, and all three are
             * strings, so a swap still compiles.
             */
            public ResultsBean(java.lang.String date, java.lang.String abnormalDeviceCount, java.lang.String faultCount) {
                this.date = date;
                this.abnormalDeviceCount = abnormalDeviceCount;
                this.faultCount = faultCount;

            }
        }
    }
}
