/*
 * Carries two lists, device codes and call numbers; the constructor keeps both references as
 * passed, without copying.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class ExpressvtalkCallLoggetCallNumbersParam {
    public List<String> deviceCodes;
    public List<String> callNumbers;

    public ExpressvtalkCallLoggetCallNumbersParam(List<String> deviceCodes, List<String> callNumbers) {
        this.deviceCodes = deviceCodes;
        this.callNumbers = callNumbers;
    }
}
