/*
 * Holds an org code and a list of device codes in a serializable object whose public fields also
 * have plain getters and setters, none of which check or copy their input. There are two text
 * forms. getUrlEncodedParam writes key=value lines that each end in a newline, and toString writes
 * a braced key:value form whose list goes through listToString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ResourceTreeGetDevicesParam implements Serializable {

    /**
     * 部门code
     */
    public String orgCode;

    /**
     * 设备code
     */
    public List<String> deviceCodes;

    public List<String> getDeviceCodes() {
        return deviceCodes;
    }

    public String getOrgCode() {
        return orgCode;
    }

    /**
     * The list is appended through its own toString, not listToString, so a null list prints as
     * null here while toString prints [] for it.
     */
    public String getUrlEncodedParam(){
        StringBuilder sb = new StringBuilder();
        sb.append("orgCode=").append(orgCode).append("\n");
        sb.append("deviceCodes=").append(deviceCodes).append("\n");
        return sb.toString();
    }

    /**
     * Joins element strings with a bare comma inside brackets, so D1 and D2 give [D1,D2]. A null
     * or empty list gives [], and a null element makes o.toString() throw NullPointerException.
     */
    public String listToString(List<?> list) {
        if (list != null && list.size() != 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object o : list) {
                sb.append(o.toString()).append(",");
            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            return sb.toString();
        } else {
            return "[]";
        }
    }

    public void setDeviceCodes(List<String> deviceCodes) {
        this.deviceCodes = deviceCodes;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public String toString() {
        return "{"
                + "orgCode:" + orgCode
                + ",deviceCodes:" + listToString(deviceCodes)
                + "}";
    }

    public ResourceTreeGetDevicesParam() {
    }

    public ResourceTreeGetDevicesParam(String orgCode, List<String> deviceCodes) {
        this.orgCode = orgCode;
        this.deviceCodes = deviceCodes;
    }
}
