/*
 * Holds an int result code and a list of devices nested three levels deep: each device has units,
 * and each unit has channels. Device fields carry identity, status, organisation and model;
 * channel fields carry the channel's code, name, sequence number, type and function strings. Only
 * channelSeq is numeric; every other value stays a String.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ResourceTreeGetDevicesResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<DevicesBean> devices;

        public static class DevicesBean {
            public List<UnitsBean> units;
            public String code;
            public String sn;
            public String name;
            public String manufacturer;
            public String status;
            public String orgCode;
            public String sipId;
            /**
             * A list of sipId strings rather than a single value, so one device may relate to
             * several.
             */
            public List<String> vthRelatedConfirmVTOSipId;
            public String deviceModelStr;
            public String model;
            public String domainId;
            public String category;
            public String type;

            public static class UnitsBean {
                public String assistStream;
                public String unitType;
                public List<ChannelsBean> channels;

                public static class ChannelsBean {
                    public String channelCode;
                    public String channelName;
                    public int channelSeq;
                    public String domainId;
                    public String channelSubtype;
                    public String capability;
                    public String cameraFunctions;
                    public String faceFunctions;
                    public String status;
                    public String cameraType;
                    public String channelType;

                    /**
                     * The only accessor in this reply type; every other field is read directly.
                     */
                    public String getChannelSubtype() {
                        return channelSubtype;
                    }
                }
            }
        }
    }
}
