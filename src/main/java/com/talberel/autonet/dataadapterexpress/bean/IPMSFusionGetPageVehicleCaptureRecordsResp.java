/*
 * Models a paged vehicle-capture response: an integer code and description wrapping a DataBean
 * with a total count string and a list of PageDataBean rows. Each row holds one capture's id,
 * channel, time, plate, picture, group flag, brand and colour as strings. All three classes are
 * Serializable and are filled by setters or all-field constructors. toString runs down the tree:
 * the response prints data, DataBean prints its rows via listToString, and each row prints its
 * fields.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class IPMSFusionGetPageVehicleCaptureRecordsResp implements Serializable{

    /**
     * code is a primitive int, so it reads 0 on an instance built with no arguments until it is
     * set.
     */
    public int code;
    public String desc;
    public DataBean data;

    public IPMSFusionGetPageVehicleCaptureRecordsResp() {
    }

    /**
     * 构造器
     */
    public IPMSFusionGetPageVehicleCaptureRecordsResp(int code, String desc, DataBean data) {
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
        // A null data prints as null; otherwise DataBean's toString supplies the nested text.
        return "{" +
                "code:" + code +
                ",desc:" + desc +
                ",data:" + data +
                '}';
    }

    /**
     * totalCount and pageData are independent values; nothing here checks that the row count fits
     * the total.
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
            // pageData is taken as a raw List, so the compiler does not check for PageDataBean
            // elements; the reference is stored without copying.
            this.totalCount = totalCount;
            this.pageData = pageData;
        }

        /**
         * Returns the stored list itself, so a caller's changes alter this page.
         */
        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * Renders rows as [{...},{...}] by appending each row and a comma, then trimming the last
         * comma; for two rows {x} and {y}, the buffer [{x},{y}, becomes [{x},{y}]. A null or empty
         * list returns [] early, so the trim never removes the bracket. Rows must be non-null,
         * since toString() is called on each.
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
            return "{" +
                    "totalCount:" + totalCount +
                    ",pageData:" + listToString(pageData) +
                    '}';
        }

        /**
         * One capture row. Every field is a String, so capture time, picture and group membership
         * are not parsed or checked here.
         */
        public static class PageDataBean implements Serializable{
            public String id;
            public String channelId;
            public String channelName;
            public String captureTime;
            public String plateNo;
            public String capturePicture;
            public String inVehicleGroup;
            public String vehicleBrand;
            public String vehicleColor;

            /**
             * The no-argument constructor leaves all nine fields null.
             */
            public PageDataBean() {
            }

            /**
             * 构造器
             */
            public PageDataBean(String id, String channelId, String channelName, String captureTime, String plateNo, String capturePicture, String inVehicleGroup, String vehicleBrand, String vehicleColor) {
                // Arguments follow field declaration order. As all nine are Strings, a swapped
                // pair still compiles, so keep call sites in this order.
                this.id = id;
                this.channelId = channelId;
                this.channelName = channelName;
                this.captureTime = captureTime;
                this.plateNo = plateNo;
                this.capturePicture = capturePicture;
                this.inVehicleGroup = inVehicleGroup;
                this.vehicleBrand = vehicleBrand;
                this.vehicleColor = vehicleColor;
            }

            public String getCapturePicture() {
                return capturePicture;
            }

            public String getCaptureTime() {
                return captureTime;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getId() {
                return id;
            }

            public String getInVehicleGroup() {
                return inVehicleGroup;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getVehicleBrand() {
                return vehicleBrand;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            public void setCapturePicture(String capturePicture) {
                this.capturePicture = capturePicture;
            }

            public void setCaptureTime(String captureTime) {
                this.captureTime = captureTime;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInVehicleGroup(String inVehicleGroup) {
                this.inVehicleGroup = inVehicleGroup;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            public void setVehicleBrand(String vehicleBrand) {
                this.vehicleBrand = vehicleBrand;
            }

            public void setVehicleColor(String vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            @Override
            public String toString() {
                // Fields print in declaration order with direct concatenation, so unset fields
                // show as null.
                return "{" +
                        "id:" + id +
                        ",channelId:" + channelId +
                        ",channelName:" + channelName +
                        ",captureTime:" + captureTime +
                        ",plateNo:" + plateNo +
                        ",capturePicture:" + capturePicture +
                        ",inVehicleGroup:" + inVehicleGroup +
                        ",vehicleBrand:" + vehicleBrand +
                        ",vehicleColor:" + vehicleColor +
                        '}';
            }
        }
    }
}
