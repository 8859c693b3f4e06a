/*
 * Holds one response with a numeric code, a desc text and a data payload listing per-device
 * outcomes of a batch sleep setting, each a device code and a result string. Printing the outer
 * object renders DataBean, and DataBean renders each outcome through listToString. Both the
 * outcome and the device code stay as text, with no mapping to numeric or boolean values.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 批量设置设备休眠状态
 */
@Keep
public class BRMSDeviceBatchRegulateSleepStatusResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSDeviceBatchRegulateSleepStatusResp() {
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
     * A null payload prints as "data:null", and a present payload expands into the bracketed list
     * of outcomes.
     */
    public String toString() {
        return "{code:" + code + ",desc:" + desc + ",data:" + data + "}";
    }

    public BRMSDeviceBatchRegulateSleepStatusResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<ResultsBean> results;

        public DataBean() {
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * An absent results list and an empty one both print as "results:[]".
         */
        public String toString() {
            return "{results:" + listToString(results) + "}";
        }

        public DataBean(List<ResultsBean> results) {
            this.results = results;
        }

        public static class ResultsBean implements Serializable {
            public String deviceCode;
            public String result;

            public ResultsBean() {
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public String getResult() {
                return result;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String toString() {
                return "{deviceCode:" + deviceCode + ",result:" + result + "}";
            }

            public ResultsBean(String deviceCode, String result) {
                this.deviceCode = deviceCode;
                this.result = result;
            }
        }

        /**
         * list 转 String
         *
         * @param list list
         * @return String
         */
        public String listToString(List<?> list) {
            // Builds "[" followed by each element and a comma, then deletes the last comma before
            // adding "]". For example, one entry R gives "[R]". Entries must be non-null.
            if (list != null && list.size() != 0) {
                StringBuffer tempStr = new StringBuffer();
                tempStr.append("[");
                for (Object bean:list) {
                    tempStr.append(bean.toString()).append(",");
                }
                tempStr.delete(tempStr.length() - 1,tempStr.length());
                return tempStr.append("]").toString();
            }
            return "[]";
        }
    }
}
