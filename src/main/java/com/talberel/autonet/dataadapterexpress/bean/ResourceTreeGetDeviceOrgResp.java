/*
 * Holds an int result code and a flat list of departments; each department points to its parent
 * through parentCode rather than by nesting, and lists the ids of its devices and channels.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ResourceTreeGetDeviceOrgResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<DepartmentsBean> departments;

        public static class DepartmentsBean {
            public String code;
            public String name;
            public String parentCode;
            public List<DeviceBean> device;
            public List<ChannelBean> channel;

            public static class ChannelBean {
                public String id;
            }

            public static class DeviceBean {
                public String id;
            }
        }
    }
}
