/*
 * Models a paged alarm-record response: an integer code and description around a DataBean that
 * holds a total count string and a list of PageDataBean rows. Each row is a flat set of string
 * fields for one alarm, such as its device, channel, type, grade, handling details, picture and
 * GPS coordinates. The three classes nest as response, page and row, and each is Serializable with
 * setters and an all-field constructor. toString cascades down the tree: the response prints data,
 * DataBean prints its rows through listToString, and each row prints its own fields, giving one
 * nested brace string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class GetPageAlarmRecordsResp implements Serializable{

    /**
     * code is a primitive int, so an instance built with no arguments reads 0 until setCode or the
     * constructor sets it.
     */
    public int code;
    public String desc;
    /**
     * data may be null; nothing here creates a default DataBean, so check it before reading
     * totalCount or pageData.
     */
    public DataBean data;

    public GetPageAlarmRecordsResp() {
    }

    /**
     * 构造器
     */
    public GetPageAlarmRecordsResp(int code, String desc, DataBean data) {
        // The given DataBean reference is stored directly, so later changes to that object show
        // through this response.
        this.code = code;
        this.desc = desc;
        this.data = data;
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
        // data is concatenated through String.valueOf, so its own toString runs and a null data
        // prints as null.
        return "{" +
                "code:" + code +
                ",desc:" + desc +
                ",data:" + data +
                '}';
    }

    /**
     * Holds one page of results. totalCount is a String and is never compared with the size of
     * pageData here, so the two values can disagree without any check catching it.
     */
    public static class DataBean implements Serializable{
        public String totalCount;
        public List<PageDataBean> pageData;

        public DataBean() {
        }

        /**
         * 构造器
         */
        public DataBean(String totalCount, List pageData) {
            // pageData is a raw List, so the compiler does not check that its elements are
            // PageDataBean; the list reference is stored as-is.
            this.totalCount = totalCount;
            this.pageData = pageData;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes alter this page.
         */
        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * Turns the row list into [row1,row2] by appending each element's toString and a comma,
         * then removing the last comma. For two rows {a} and {b} the buffer goes [ then [{a}, then
         * [{a},{b}, and ends as [{a},{b}]. A null or empty list returns [] early, which also keeps
         * the trim from cutting the opening bracket. Every element must be non-null because
         * toString() is called on it.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer result = new StringBuffer();
            result.append("[");
            for (Object item : list) {
                result.append(item.toString());
                result.append(",");
            }
            // drop the trailing separator
            result.delete(result.length() - 1, result.length());
            result.append("]");
            return result.toString();
        }

        /**
         * Raw List parameter, with the same unchecked assignment as the constructor.
         */
        public void setPageData(List pageData) {
            this.pageData = pageData;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            // Produces e.g. {totalCount:2,pageData:[{alarmId:...},{alarmId:...}]}; totalCount
            // prints as null when unset.
            return "{" +
                    "totalCount:" + totalCount +
                    ",pageData:" + listToString(pageData) +
                    '}';
        }

        /**
         * One alarm row. Every field is a String, including dates, sizes and GPS coordinates, so
         * this class does no parsing or range checks.
         */
        public static class PageDataBean implements Serializable{
            public String alarmId;
            public String alarmCode;
            public String deviceCode;
            public String deviceName;
            public String channelId;
            public String channelName;
            public String alarmStatus;
            public String alarmType;
            public String alarmDate;
            public String alarmGrade;
            public String handleStatus;
            public String handleUser;
            public String handleDate;
            public String handleMessage;
            public String picture;
            public String pictureSize;
            public String mailReceivers;
            public String memo;
            public String gpsX;
            public String gpsY;

            /**
             * The no-argument constructor leaves all twenty fields null until they are set.
             */
            public PageDataBean() {
            }

            /**
             * 构造器
             */
            public PageDataBean(String alarmId, String alarmCode, String deviceCode, String deviceName, String channelId, String channelName, String alarmStatus, String alarmType, String alarmDate, String alarmGrade, String handleStatus, String handleUser, String handleDate, String handleMessage, String picture, String pictureSize, String mailReceivers, String memo, String gpsX, String gpsY) {
                // Arguments are assigned in the same order as the field declarations. Since all
                // twenty are Strings, swapping two arguments still compiles, so keep call sites in
                // this order.
                this.alarmId = alarmId;
                this.alarmCode = alarmCode;
                this.deviceCode = deviceCode;
                this.deviceName = deviceName;
                this.channelId = channelId;
                this.channelName = channelName;
                this.alarmStatus = alarmStatus;
                this.alarmType = alarmType;
                this.alarmDate = alarmDate;
                this.alarmGrade = alarmGrade;
                this.handleStatus = handleStatus;
                this.handleUser = handleUser;
                this.handleDate = handleDate;
                this.handleMessage = handleMessage;
                this.picture = picture;
                this.pictureSize = pictureSize;
                this.mailReceivers = mailReceivers;
                this.memo = memo;
                this.gpsX = gpsX;
                this.gpsY = gpsY;
            }

            /**
             * Getters and setters are listed alphabetically, not in field order. Each reads or
             * writes one field with no checks.
             */
            public String getAlarmCode() {
                return alarmCode;
            }

            public String getAlarmDate() {
                return alarmDate;
            }

            public String getAlarmGrade() {
                return alarmGrade;
            }

            public String getAlarmId() {
                return alarmId;
            }

            public String getAlarmStatus() {
                return alarmStatus;
            }

            public String getAlarmType() {
                return alarmType;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getGpsX() {
                return gpsX;
            }

            public String getGpsY() {
                return gpsY;
            }

            public String getHandleDate() {
                return handleDate;
            }

            public String getHandleMessage() {
                return handleMessage;
            }

            public String getHandleStatus() {
                return handleStatus;
            }

            public String getHandleUser() {
                return handleUser;
            }

            public String getMailReceivers() {
                return mailReceivers;
            }

            public String getMemo() {
                return memo;
            }

            public String getPicture() {
                return picture;
            }

            public String getPictureSize() {
                return pictureSize;
            }

            public void setAlarmCode(String alarmCode) {
                this.alarmCode = alarmCode;
            }

            public void setAlarmDate(String alarmDate) {
                this.alarmDate = alarmDate;
            }

            public void setAlarmGrade(String alarmGrade) {
                this.alarmGrade = alarmGrade;
            }

            public void setAlarmId(String alarmId) {
                this.alarmId = alarmId;
            }

            public void setAlarmStatus(String alarmStatus) {
                this.alarmStatus = alarmStatus;
            }

            public void setAlarmType(String alarmType) {
                this.alarmType = alarmType;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setGpsX(String gpsX) {
                this.gpsX = gpsX;
            }

            public void setGpsY(String gpsY) {
                this.gpsY = gpsY;
            }

            public void setHandleDate(String handleDate) {
                this.handleDate = handleDate;
            }

            public void setHandleMessage(String handleMessage) {
                this.handleMessage = handleMessage;
            }

            public void setHandleStatus(String handleStatus) {
                this.handleStatus = handleStatus;
            }

            public void setHandleUser(String handleUser) {
                this.handleUser = handleUser;
            }

            public void setMailReceivers(String mailReceivers) {
                this.mailReceivers = mailReceivers;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setPictureSize(String pictureSize) {
                this.pictureSize = pictureSize;
            }

            @Override
            public String toString() {
                // Fields print in declaration order, each concatenated directly, so nulls show as
                // null and values containing commas or braces are not quoted.
                return "{" +
                        "alarmId:" + alarmId +
                        ",alarmCode:" + alarmCode +
                        ",deviceCode:" + deviceCode +
                        ",deviceName:" + deviceName +
                        ",channelId:" + channelId +
                        ",channelName:" + channelName +
                        ",alarmStatus:" + alarmStatus +
                        ",alarmType:" + alarmType +
                        ",alarmDate:" + alarmDate +
                        ",alarmGrade:" + alarmGrade +
                        ",handleStatus:" + handleStatus +
                        ",handleUser:" + handleUser +
                        ",handleDate:" + handleDate +
                        ",handleMessage:" + handleMessage +
                        ",picture:" + picture +
                        ",pictureSize:" + pictureSize +
                        ",mailReceivers:" + mailReceivers +
                        ",memo:" + memo +
                        ",gpsX:" + gpsX +
                        ",gpsY:" + gpsY +
                        '}';
            }
        }
    }
}
