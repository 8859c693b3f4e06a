/*
 * Holds the reply listing top alarm sources: code, desc and a DataBean whose results list has one
 * ResultsBean per source. Each ResultsBean carries an id, a name, a total and high, medium and low
 * counts, all as strings. DataBean.listToString turns the list into bracketed, comma-separated
 * text by calling each element's toString, and DataBean.toString wraps that text. Printing the top
 * object therefore lists every source in list order.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class BRMSAlarmOverviewGetTopAlarmSourcesResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSAlarmOverviewGetTopAlarmSourcesResp() {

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
        return new StringBuilder().append("{code:").append(code)
                .append(",desc:").append(desc)
                .append(",data:").append(data)
                .append("}")
                .toString();
    }

    public static class DataBean implements Serializable {
        /**
         * May be null. Both toString and listToString treat null the same as an empty list.
         */
        public List<ResultsBean> results;

        public DataBean() {

        }

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * Appends each element's toString followed by a comma, then trims the last comma and
         * closes the bracket. Example: two rows printing as {a} and {b} become [{a},{b}]. Elements
         * must be non-null, since toString is called on each one directly.
         */
        public String listToString(List list) {
            // Handling null and empty first is what makes the later trim valid: the else branch
            // always has at least one trailing comma to remove.
            if ((null == list) || (0 == list.size())) {
                return "[]";
            } else {
                StringBuffer buffer = new StringBuffer();

                buffer.append("[");

                for(Object item : list) {
                    buffer.append(item.toString());
                    buffer.append(",");
                }

                // drop the trailing comma
                buffer.delete(buffer.length() - 1, buffer.length());
                buffer.append("]");

                return buffer.toString();
            }
        }

        /**
         * Stores the given list reference itself, so the caller's later changes to that list show
         * in this bean.
         */
        public void setResults(List results) {
            this.results = results;
        }

        @Override
        public String toString() {
            // Rows appear in list order. A null or empty list gives {results:[]}.
            return new StringBuilder().append("{results:")
                    .append(listToString(results))
                    .append("}")
                    .toString();
        }

        public DataBean(List results) {
            this.results = results;
        }

        /**
         * One row per alarm source. Nothing here ties alarmCount to the sum of the three severity
         * counts.
         */
        public static class ResultsBean implements Serializable {
            public String resourceId;
            public String resourceName;
            public String alarmCount;
            public String highAlarmCount;
            public String mediumAlarmCount;
            public String lowAlarmCount;

            public ResultsBean() {

            }

            public String getAlarmCount() {
                return alarmCount;
            }

            public String getHighAlarmCount() {
                return highAlarmCount;
            }

            public String getLowAlarmCount() {
                return lowAlarmCount;
            }

            public String getMediumAlarmCount() {
                return mediumAlarmCount;
            }

            public String getResourceId() {
                return resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setAlarmCount(String alarmCount) {
                this.alarmCount = alarmCount;
            }

            public void setHighAlarmCount(String highAlarmCount) {
                this.highAlarmCount = highAlarmCount;
            }

            public void setLowAlarmCount(String lowAlarmCount) {
                this.lowAlarmCount = lowAlarmCount;
            }

            public void setMediumAlarmCount(String mediumAlarmCount) {
                this.mediumAlarmCount = mediumAlarmCount;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            @Override
            public String toString() {
                // Prints the six fields in declaration order as key:value pairs, writing nulls as
                // null.
                return new StringBuilder().append("{resourceId:").append(resourceId)
                        .append(",resourceName:").append(resourceName)
                        .append(",alarmCount:").append(alarmCount)
                        .append(",highAlarmCount:").append(highAlarmCount)
                        .append(",mediumAlarmCount:").append(mediumAlarmCount)
                        .append(",lowAlarmCount:").append(lowAlarmCount)
                        .append("}")
                        .toString();
            }

            /**
             * The order is id, name, then total, high, medium and low counts. All are Strings, so
             * callers must keep that order.
             */
            public ResultsBean(String resourceId, String resourceName, String alarmCount, String highAlarmCount, String mediumAlarmCount, String lowAlarmCount) {
                this.resourceId = resourceId;
                this.resourceName = resourceName;
                this.alarmCount = alarmCount;
                this.highAlarmCount = highAlarmCount;
                this.mediumAlarmCount = mediumAlarmCount;
                this.lowAlarmCount = lowAlarmCount;
            }
        }
    }

    /**
     * Sets all three fields at once and keeps data by reference.
     */
    public BRMSAlarmOverviewGetTopAlarmSourcesResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
