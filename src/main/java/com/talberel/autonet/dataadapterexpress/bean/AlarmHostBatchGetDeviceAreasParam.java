/*
 * Holds deviceCodes as a wildcard-typed List, so its elements read back as Object.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class AlarmHostBatchGetDeviceAreasParam {
    public List<?> deviceCodes;
}
