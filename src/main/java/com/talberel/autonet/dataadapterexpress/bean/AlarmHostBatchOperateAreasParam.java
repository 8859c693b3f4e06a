/*
 * Names an operate type and a force mode to apply to a list of area ids.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmHostBatchOperateAreasParam {
    public String operateType;
    public String forceMode;
    public List<String> areaIds;
}
