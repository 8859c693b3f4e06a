/*
 * Holds the alarm-trend reply: code, desc and a DataBean of five string lists, axis plus total,
 * high, medium and low. One shared listToString renders each list as bracketed, comma-separated
 * text. DataBean.toString places the five results inline in a fixed order, and the top object
 * embeds that text in its own toString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class BRMSAlarmOverviewGetTrendResp implements Serializable {
    public int code;
    public String desc;
    public DataBean data;

    public BRMSAlarmOverviewGetTrendResp() {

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
     * Five separate lists. Nothing here checks that they have the same length or lines up their
     * entries by index.
     */
    public static class DataBean implements Serializable {
        public List<String> axis;
        public List<String> total;
        public List<String> high;
        public List<String> medium;
        public List<String> low;

        public DataBean() {

        }

        public List<String> getAxis() {
            return axis;
        }

        public List<String> getHigh() {
            return high;
        }

        public List<String> getLow() {
            return low;
        }

        public List<String> getMedium() {
            return medium;
        }

        public List<String> getTotal() {
            return total;
        }

        /**
         * Null or empty input gives []. Otherwise each element's toString is followed by a comma,
         * the last comma is trimmed, and a bracket closes the text. Strings are not quoted, so
         * [a,b] with elements a and b is the result. Elements must be non-null.
         */
        public String listToString(List list) {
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
         * Stores the raw list reference as given, like the other four list setters.
         */
        public void setAxis(List axis) {
            this.axis = axis;
        }

        public void setHigh(List high) {
            this.high = high;
        }

        public void setLow(List low) {
            this.low = low;
        }

        public void setMedium(List medium) {
            this.medium = medium;
        }

        public void setTotal(List total) {
            this.total = total;
        }

        @Override
        public String toString() {
            // Prints axis, total, high, medium, low in that order. A null list and an empty list
            // both appear as [], so the text cannot tell them apart.
            return new StringBuilder().append("{axis:")
                    .append(listToString(axis))
                    .append(",total:")
                    .append(listToString(total))
                    .append(",high:")
                    .append(listToString(high))
                    .append(",medium:")
                    .append(listToString(medium))
                    .append(",low:")
                    .append(listToString(low))
                    .append("}")
                    .toString();
        }

        /**
         * The order is axis, total, high, medium, low. The references are stored, not copied.
         */
        public DataBean(List axis, List total, List high, List medium, List low) {
            this.axis = axis;
            this.total = total;
            this.high = high;
            this.medium = medium;
            this.low = low;
        }
    }

    /**
     * Sets code, desc and data together, keeping data by reference.
     */
    public BRMSAlarmOverviewGetTrendResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
