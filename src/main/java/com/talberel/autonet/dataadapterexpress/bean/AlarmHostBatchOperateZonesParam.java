/*
 * Pairs one operate type with the list of zone ids it applies to.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmHostBatchOperateZonesParam {
    public String operateType;
    public List<String> zoneIds;
}
