/*
 * Carries a force mode, an operate type and the list of device codes they apply to.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmHostBatchOperateDevicesParam {
    public String forceMode;
    public String operateType;
    public List<String> deviceCodes;
}
