/*
 * Holds an int result code and a list of devices, each holding units that hold channels. The
 * layout follows ResourceTreeGetDevicesResp, with more device fields: time zone, daylight saving
 * settings, capability, login type and offline reason. The daylight saving begin and end times are
 * outer nested classes of month, week, day and time strings, reached through getters on each
 * device. Only channelSeq is numeric.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8ResourceTreeGetDevicesResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<DevicesBean> devices;

        public static class DevicesBean {
            public List<UnitsBean> units;
            public String code;
            public String sn;
            public String name;
            public String status;
            public String orgCode;
            public String sipId;
            /**
             * Holds device codes, where ResourceTreeGetDevicesResp keeps sipId strings in
             * vthRelatedConfirmVTOSipId.
             */
            public List<String> bindingConfirmVtoDeviceCodes;
            public String deviceModelStr;
            public String model;
            public String timezoneId;
            public String timezoneName;
            public String timezoneOffset;
            public String enableDst;
            public String dstType;
            public String domainId;
            public String manufacturer;
            public String capability;
            public String loginType;
            public String offlineReason;
            /**
             * DstBeginTimeBean and DstEndTimeBean are declared at the outer class level, not
             * inside DevicesBean, so they are named as
             * V8ResourceTreeGetDevicesResp.DstBeginTimeBean and DstEndTimeBean.
             */
            public DstBeginTimeBean dstBeginTime;
            public DstEndTimeBean dstEndTime;
            public String category;
            public String type;

            public DstBeginTimeBean getDstBeginTime() {
                return dstBeginTime;
            }

            public DstEndTimeBean getDstEndTime() {
                return dstEndTime;
            }

            public static class UnitsBean {
                public String assistStream;
                public String unitType;
                public List<ChannelsBean> channels;

                public static class ChannelsBean {
                    public String channelCode;
                    public String channelName;
                    public int channelSeq;
                    public String remoteType;
                    public String channelSubtype;
                    public String domainId;
                    public String capability;
                    public String cameraFunctions;
                    public String faceFunctions;
                    public String status;
                    public String cameraType;
                    public String channelType;

                    public String getChannelSubtype() {
                        return channelSubtype;
                    }
                }
            }
        }
    }

    /**
     * Both DST beans have the same four String fields but are distinct types, so a value of one
     * cannot be assigned to the other.
     */
    public static class DstBeginTimeBean {
        public String month;
        public String week;
        public String day;
        public String time;
    }

    public static class DstEndTimeBean {
        public String month;
        public String week;
        public String day;
        public String time;
    }
}
