/*
 * Carries the request values for setting sleep status on many devices at once: a list of device
 * codes and one command string. The class offers two text forms. getUrlEncodedParam gives
 * name=value lines, and toString gives a brace form that renders the list through listToString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 批量设置设备休眠状态请求参数;
 */
@Keep
public class BRMSDeviceBatchRegulateSleepStatusParam implements Serializable {

    /**
     * 设备编码列表
     */
    public List<String> deviceCodes;

    /**
     * 休眠指令;
     */
    public String command;

    public BRMSDeviceBatchRegulateSleepStatusParam() {
    }

    public String getCommand() {
        return command;
    }

    public List<String> getDeviceCodes() {
        return deviceCodes;
    }

    /**
     * Gives one "name=value" line per field, each ending in a newline. deviceCodes uses the list's
     * own toString, which for the standard list classes looks like "[a, b]", with a space after
     * each comma. toString, by contrast, gives "[a,b]". Null fields print as "null".
     */
    public String getUrlEncodedParam() {
        return "deviceCodes=" + deviceCodes + "\n" + "command=" + command + "\n";
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDeviceCodes(List<String> deviceCodes) {
        this.deviceCodes = deviceCodes;
    }

    public String toString() {
        return "{deviceCodes:" + listToString(deviceCodes) + ",command:" + command + "}";
    }

    public BRMSDeviceBatchRegulateSleepStatusParam(List<String> deviceCodes,String command) {
        this.deviceCodes = deviceCodes;
        this.command = command;
    }

    /**
     * list 转 String
     *
     * @param list list
     * @return String
     */
    public String listToString(List<?> list) {
        // Returns "[]" for null or empty input. Otherwise it returns the elements joined by commas
        // in brackets; for example, codes "a" and "b" give "[a,b]".
        if (list != null && list.size() != 0) {
            StringBuffer tempStr = new StringBuffer();
            tempStr.append("[");
            for (Object bean:list) {
                tempStr.append(bean.toString()).append(",");
            }
            tempStr.delete(tempStr.length() - 1,tempStr.length());
            return tempStr.append("]").toString();
        }
        return "[]";
    }
}
