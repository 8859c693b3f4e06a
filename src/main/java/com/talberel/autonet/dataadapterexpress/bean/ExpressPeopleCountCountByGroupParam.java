/*
 * Holds a count-by-group request with the same shape as the by-channel request: a count type, a
 * date string, a list of group ids and a long timestamp. getUrlEncodedParam lists the fields as
 * newline-ended key=value lines. toString builds a brace form and joins groupIds through
 * listToString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExpressPeopleCountCountByGroupParam implements Serializable {
    
    public String countType;  

    public String countDate;  

    public List<String> groupIds;  

    /**
     * A primitive long; an instance built with the no-argument constructor reads 0.
     */
    public long timestamp;
    
    

    public ExpressPeopleCountCountByGroupParam() {}

    public String getCountDate() {
        return countDate;
    }

    public String getCountType() {
        return countType;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * groupIds goes through the list's own toString here, not listToString, so the two text forms
     * can render the same list differently; a null list prints as null.
     */
    public String getUrlEncodedParam() {
        return new StringBuilder()
            .append("countType=").append(countType).append("\n")
            .append("countDate=").append(countDate).append("\n")
            .append("groupIds=").append(groupIds).append("\n")
            .append("timestamp=").append(timestamp).append("\n")
            .toString();
    }

    /**
     * Returns "[]" for a null or empty list. Otherwise it appends each element and a comma, then
     * deletes the last character, so ["g1"] becomes "[g1," and then "[g1]".
     */
    public String listToString(List list) {
        if (list == null || list.size() == 0) {
            return "[]";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (Object o : list) {
            sb.append(o.toString());
            sb.append(",");
        }
        // drop the trailing comma
        sb.delete(sb.length() - 1, sb.length());
        sb.append("]");
        return sb.toString();
    }

    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    /**
     * Stores whatever List is passed, unchecked and uncopied, into a field declared List<String>.
     */
    public void setGroupIds(List groupIds) {
        this.groupIds = groupIds;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("{countType:").append(countType)
            .append(",countDate:").append(countDate)
            .append(",groupIds:").append(listToString(groupIds))
            .append(",timestamp:").append(timestamp)
            .append("}")
            .toString();
    }

    /**
     * Stores the list as the same reference the caller holds, so mutations to that list after
     * construction appear in both outputs.
     */
    public ExpressPeopleCountCountByGroupParam(String countType, String countDate, List groupIds, long timestamp) {
        this.countType = countType;
        this.countDate = countDate;
        this.groupIds = groupIds;
        this.timestamp = timestamp;
    }
}
