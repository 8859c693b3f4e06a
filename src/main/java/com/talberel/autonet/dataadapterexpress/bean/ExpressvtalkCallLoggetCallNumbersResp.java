/*
 * Holds an int result code and a data object whose list pairs each device code with a call number.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ExpressvtalkCallLoggetCallNumbersResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<DeviceCallNumbersBean> deviceCallNumbers;

        public static class DeviceCallNumbersBean {
            public String deviceCode;
            public String callNumber;
        }
    }
}
