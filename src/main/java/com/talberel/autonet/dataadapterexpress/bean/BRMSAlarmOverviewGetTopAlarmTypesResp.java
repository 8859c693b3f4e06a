/*
 * Holds the reply listing top alarm types: code, desc and a DataBean whose results list has one
 * ResultsBean per type, each with an id, a name and a count as strings. Printing the top object
 * calls DataBean.toString, which renders the list through listToString, so every type appears in
 * list order inside one line.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class BRMSAlarmOverviewGetTopAlarmTypesResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSAlarmOverviewGetTopAlarmTypesResp() {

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

    /**
     * Stores code, desc and the given DataBean reference without copying.
     */
    public BRMSAlarmOverviewGetTopAlarmTypesResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null. It then prints as [], the same as an empty list.
         */
        public List<ResultsBean> results;

        public DataBean() {

        }

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * Returns [] for null or empty input. Otherwise it writes an opening bracket, each
         * element's toString with a comma after it, removes the final comma and closes. A single
         * row {x} becomes [{x}].
         */
        public String listToString(List list) {
            // Because empty input returns here, the trim below always has a comma to delete.
            if ((null == list) || (0 == list.size())) {
                return "[]";
            } else {
                StringBuffer buffer = new StringBuffer();

                buffer.append("[");

                for(Object item : list) {
                    // Elements must be non-null, since toString is called on each directly.
                    buffer.append(item.toString());
                    buffer.append(",");
                }

                // drop the trailing comma
                buffer.delete(buffer.length() - 1, buffer.length());
                buffer.append("]");

                return buffer.toString();
            }
        }

        public void setResults(List results) {
            this.results = results;
        }

        @Override
        public String toString() {
            // Example: one row with id 3, name X and count 9 gives
            // {results:[{alarmTypeId:3,alarmTypeName:X,alarmCount:9}]}.
            return new StringBuilder().append("{results:")
                    .append(listToString(results))
                    .append("}")
                    .toString();
        }

        public DataBean(List results) {
            this.results = results;
        }

        /**
         * The count is text; any ranking or sorting is left to whoever reads the list.
         */
        public static class ResultsBean implements Serializable {
            public String alarmTypeId;
            public String alarmTypeName;
            public String alarmCount;

            public ResultsBean() {

            }

            public String getAlarmCount() {
                return alarmCount;
            }

            public String getAlarmTypeId() {
                return alarmTypeId;
            }

            public String getAlarmTypeName() {
                return alarmTypeName;
            }

            public void setAlarmCount(String alarmCount) {
                this.alarmCount = alarmCount;
            }

            public void setAlarmTypeId(String alarmTypeId) {
                this.alarmTypeId = alarmTypeId;
            }

            public void setAlarmTypeName(String alarmTypeName) {
                this.alarmTypeName = alarmTypeName;
            }

            @Override
            public String toString() {
                return new StringBuilder().append("{alarmTypeId:").append(alarmTypeId)
                        .append(",alarmTypeName:").append(alarmTypeName)
                        .append(",alarmCount:").append(alarmCount)
                        .append("}")
                        .toString();
            }

            /**
             * The order is id, name, count. All are Strings, so callers must keep that order.
             */
            public ResultsBean(String alarmTypeId, String alarmTypeName, String alarmCount) {
                this.alarmTypeId = alarmTypeId;
                this.alarmTypeName = alarmTypeName;
                this.alarmCount = alarmCount;
            }
        }
    }
}
