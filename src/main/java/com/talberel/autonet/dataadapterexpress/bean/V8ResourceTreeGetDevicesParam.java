/*
 * Holds a request's orgCode and its list of deviceCodes, with getters and setters that read or
 * write the fields directly, and offers two text forms of the same data. The class is Serializable
 * and annotated @Keep so that code shrinking leaves it in place.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class V8ResourceTreeGetDevicesParam implements Serializable{
    public String orgCode;

    public List<String> deviceCodes;

    public V8ResourceTreeGetDevicesParam() {
        super();
    }

    public List<String> getDeviceCodes() {
        return this.deviceCodes;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    /**
     * Produces two newline-terminated key=value lines. deviceCodes is printed with the List's own
     * toString, not listToString, so a null list shows as null here but as [] in toString.
     */
    public String getUrlEncodedParam() {
        return "orgCode=" + orgCode + "\n" +
                "deviceCodes=" + deviceCodes + "\n" +
        "";
    }

    /**
     * Returns [] for null or empty lists. For codes d1 and d2 it builds [d1,d2, and then drops the
     * last comma to get [d1,d2]. Elements must be non-null.
     */
    public String listToString(final List list) {
        if(list != null && list.size() != 0){
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            Iterator it = list.iterator();

            while(it.hasNext()){
                sb.append(it.next().toString());
                sb.append(",");
            }

            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            return sb.toString();
        }else{
            return "[]";
        }
    }

    /**
     * Stores the raw List by reference, without checking that its elements are Strings.
     */
    public void setDeviceCodes(List deviceCodes) {
        this.deviceCodes = deviceCodes;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public String toString() {
        return "{" +
                "orgCode:" + orgCode +
                ",deviceCodes:" + listToString(deviceCodes) +
        "}";
    }

    public V8ResourceTreeGetDevicesParam(String orgCode, List deviceCodes) {
        super();
        this.orgCode = orgCode;
        this.deviceCodes = deviceCodes;
    }
}
