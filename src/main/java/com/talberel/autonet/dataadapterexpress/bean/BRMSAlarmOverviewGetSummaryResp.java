/*
 * Models the alarm-overview summary reply as a tree. The top object holds code, desc and a
 * DataBean. The DataBean holds four string counters (total, pending, processed, untreated) plus a
 * LevelBean. The LevelBean gives each of those four statuses its own bean with high, medium and
 * low strings. The four leaf classes have the same shape but are distinct types. Each toString
 * calls its children's, so printing the top object walks the whole tree, and any null branch
 * prints as null.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BRMSAlarmOverviewGetSummaryResp implements Serializable {
    public int code;
    public String desc;
    /**
     * Null until set. toString then prints data:null and stops at this level.
     */
    public DataBean data;

    public BRMSAlarmOverviewGetSummaryResp() {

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
        // The nested DataBean and LevelBean text is inserted inline, so the result is one line
        // with nested braces.
        return new StringBuilder().append("{code:").append(code)
                .append(",desc:").append(desc)
                .append(",data:").append(data)
                .append("}")
                .toString();
    }

    /**
     * The four counters are strings and nothing here adds or compares them. total need not equal
     * pending plus processed plus untreated unless the sender keeps it so.
     */
    public static class DataBean implements Serializable {
        public String total;
        public String pending;
        public String processed;
        public String untreated;
        /**
         * Per-severity breakdown. Null until set, in which case toString prints level:null.
         */
        public LevelBean level;

        public DataBean() {

        }

        public LevelBean getLevel() {
            return level;
        }

        public String getPending() {
            return pending;
        }

        public String getProcessed() {
            return processed;
        }

        public String getTotal() {
            return total;
        }

        public String getUntreated() {
            return untreated;
        }

        public void setLevel(LevelBean level) {
            this.level = level;
        }

        public void setPending(String pending) {
            this.pending = pending;
        }

        public void setProcessed(String processed) {
            this.processed = processed;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUntreated(String untreated) {
            this.untreated = untreated;
        }

        @Override
        public String toString() {
            // Example: total 5, pending 2, processed 3, untreated 0 and no level give
            // {total:5,pending:2,processed:3,untreated:0,level:null}.
            return new StringBuilder().append("{total:").append(total)
                    .append(",pending:").append(pending)
                    .append(",processed:").append(processed)
                    .append(",untreated:").append(untreated)
                    .append(",level:").append(level)
                    .append("}")
                    .toString();
        }

        /**
         * The order is total, pending, processed, untreated, then level. The first four are all
         * Strings, so callers must keep that order.
         */
        public DataBean(String total, String pending, String processed, String untreated, LevelBean level) {
            this.total = total;
            this.pending = pending;
            this.processed = processed;
            this.untreated = untreated;
            this.level = level;
        }
    }

    /**
     * Its four field names mirror DataBean's counters, but here each holds a bean with a high,
     * medium and low split rather than a single string.
     */
    public static class LevelBean implements Serializable {
        public TotalBean total;
        public PendingBean pending;
        public ProcessedBean processed;
        public UntreatedBean untreated;

        public LevelBean() {

        }

        public PendingBean getPending() {
            return pending;
        }

        public ProcessedBean getProcessed() {
            return processed;
        }

        public TotalBean getTotal() {
            return total;
        }

        public UntreatedBean getUntreated() {
            return untreated;
        }

        public void setPending(PendingBean pending) {
            this.pending = pending;
        }

        public void setProcessed(ProcessedBean processed) {
            this.processed = processed;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public void setUntreated(UntreatedBean untreated) {
            this.untreated = untreated;
        }

        @Override
        public String toString() {
            // Each child's toString fills its slot, for example
            // {total:{high:1,medium:0,low:4},pending:null,...} when only total is set.
            return new StringBuilder().append("{total:").append(total)
                    .append(",pending:").append(pending)
                    .append(",processed:").append(processed)
                    .append(",untreated:").append(untreated)
                    .append("}")
                    .toString();
        }

        /**
         * Stores the four given references without copying them.
         */
        public LevelBean(TotalBean total, PendingBean pending, ProcessedBean processed, UntreatedBean untreated) {
            this.total = total;
            this.pending = pending;
            this.processed = processed;
            this.untreated = untreated;
        }
    }

    /**
     * Splits the overall count by severity. Like the other three leaf beans, it keeps each level
     * as an unparsed String.
     */
    public static class TotalBean implements Serializable {
        public String high;
        public String medium;
        public String low;

        public TotalBean() {

        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getMedium() {
            return medium;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        @Override
        public String toString() {
            // Prints high, medium, low in that order, for example {high:1,medium:0,low:4},
            // regardless of the alphabetical order of the accessors.
            return new StringBuilder().append("{high:").append(high)
                    .append(",medium:").append(medium)
                    .append(",low:").append(low)
                    .append("}")
                    .toString();
        }

        /**
         * The arguments run high, medium, low, which is the same order toString uses.
         */
        public TotalBean(String high, String medium, String low) {
            this.high = high;
            this.medium = medium;
            this.low = low;
        }
    }

    /**
     * Same fields and output as TotalBean, for the pending status. As a separate type, it cannot
     * be assigned into another status slot of LevelBean.
     */
    public static class PendingBean implements Serializable {
        public String high;
        public String medium;
        public String low;

        public PendingBean() {

        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getMedium() {
            return medium;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        @Override
        public String toString() {
            return new StringBuilder().append("{high:").append(high)
                    .append(",medium:").append(medium)
                    .append(",low:").append(low)
                    .append("}")
                    .toString();
        }

        public PendingBean(String high, String medium, String low) {
            this.high = high;
            this.medium = medium;
            this.low = low;
        }
    }

    /**
     * Same three-severity shape, for the processed status.
     */
    public static class ProcessedBean implements Serializable {
        public String high;
        public String medium;
        public String low;

        public ProcessedBean() {

        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getMedium() {
            return medium;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        @Override
        public String toString() {
            return new StringBuilder().append("{high:").append(high)
                    .append(",medium:").append(medium)
                    .append(",low:").append(low)
                    .append("}")
                    .toString();
        }

        public ProcessedBean(String high, String medium, String low) {
            this.high = high;
            this.medium = medium;
            this.low = low;
        }
    }

    /**
     * Same three-severity shape, for the untreated status.
     */
    public static class UntreatedBean implements Serializable {
        public String high;
        public String medium;
        public String low;

        public UntreatedBean() {

        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getMedium() {
            return medium;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        @Override
        public String toString() {
            return new StringBuilder().append("{high:").append(high)
                    .append(",medium:").append(medium)
                    .append(",low:").append(low)
                    .append("}")
                    .toString();
        }

        public UntreatedBean(String high, String medium, String low) {
            this.high = high;
            this.medium = medium;
            this.low = low;
        }
    }

    /**
     * Sets code, desc and data together. data is kept by reference, so the caller shares the whole
     * tree with this object.
     */
    public BRMSAlarmOverviewGetSummaryResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
