/*
 * Holds one response made of a numeric code, a desc text and a data payload whose results list
 * carries alarm type entries, each with an id, a name and an icon string. The outer class,
 * DataBean and ResultsBean nest in that order. Each level's toString builds a brace-wrapped text
 * by calling the next level's toString, so printing the outer object renders the whole tree. @Keep
 * stops code shrinking from removing or renaming these classes and their public fields.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 获取告警类型
 */
@Keep
public class BRMSAlarmPlanGetSourceSoftTriggerAlarmTypesResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSAlarmPlanGetSourceSoftTriggerAlarmTypesResp() {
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
     * data is joined into the text directly, so a missing payload prints as "data:null" and a
     * present one expands through DataBean.toString.
     */
    public String toString() {
        return "{code:" + code + ",desc:" + desc + ",data:" + data + "}";
    }

    public BRMSAlarmPlanGetSourceSoftTriggerAlarmTypesResp(int code, String desc, DataBean data) {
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
         * Uses listToString rather than the list's own toString, so each entry prints in the brace
         * format of ResultsBean inside plain square brackets.
         */
        public String toString() {
            return "{results:" + listToString(results) + "}";
        }

        public DataBean(List<ResultsBean> results) {
            this.results = results;
        }

        public static class ResultsBean implements Serializable {
            public String alarmTypeId;
            public String alarmTypeName;
            public String icon;

            public ResultsBean() {
            }

            public String getAlarmTypeId() {
                return alarmTypeId;
            }

            public String getAlarmTypeName() {
                return alarmTypeName;
            }

            public String getIcon() {
                return icon;
            }

            public void setAlarmTypeId(String alarmTypeId) {
                this.alarmTypeId = alarmTypeId;
            }

            public void setAlarmTypeName(String alarmTypeName) {
                this.alarmTypeName = alarmTypeName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String toString() {
                return "{alarmTypeId:" + alarmTypeId + ",alarmTypeName:" + alarmTypeName + ",icon:" + icon + "}";
            }

            public ResultsBean(String alarmTypeId, String alarmTypeName, String icon) {
                this.alarmTypeId = alarmTypeId;
                this.alarmTypeName = alarmTypeName;
                this.icon = icon;
            }
        }

        /**
         * list 转 String
         *
         * @param list list
         * @return String
         */
        public String listToString(List<?> list) {
            // A null list and an empty list both give "[]". Otherwise each element's toString is
            // appended with a trailing comma, and the last comma is cut before the closing
            // bracket. For entries A and B the buffer goes "[", "[A,", "[A,B,", "[A,B", and the
            // result is "[A,B]". Each element must be non-null because toString is called on it.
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
