/*
 * Holds a count-by-channel request: a count type, a date string, a list of channel ids and a long
 * timestamp. getUrlEncodedParam gives newline-separated key=value lines. toString gives a brace
 * form in which the list goes through listToString rather than the list's own toString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExpressPeopleCountCountByChannelParam implements Serializable {
    
    public String countType;  

    public String countDate;  

    public List<String> channelIds;  

    /**
     * A primitive long, so it reads 0 until set.
     */
    public long timestamp;
    
    

    public ExpressPeopleCountCountByChannelParam() {}

    public List<String> getChannelIds() {
        return channelIds;
    }

    public String getCountDate() {
        return countDate;
    }

    public String getCountType() {
        return countType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Appends channelIds through the list's own toString, so its format can differ from the [a,b]
     * form that toString builds with listToString; a null list prints as null.
     */
    public String getUrlEncodedParam() {
        return new StringBuilder()
            .append("countType=").append(countType).append("\n")
            .append("countDate=").append(countDate).append("\n")
            .append("channelIds=").append(channelIds).append("\n")
            .append("timestamp=").append(timestamp).append("\n")
            .toString();
    }

    /**
     * Joins the elements' toString values with commas inside brackets, and a null or empty list
     * gives "[]". For ["c1","c2"] the loop builds "[c1,c2," and the delete removes the last
     * character, leaving "[c1,c2]".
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

    /**
     * Takes a raw List, so the element type is not checked at compile time here, and stores the
     * reference without copying it.
     */
    public void setChannelIds(List channelIds) {
        this.channelIds = channelIds;
    }

    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("{countType:").append(countType)
            .append(",countDate:").append(countDate)
            .append(",channelIds:").append(listToString(channelIds))
            .append(",timestamp:").append(timestamp)
            .append("}")
            .toString();
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show in
     * both text forms.
     */
    public ExpressPeopleCountCountByChannelParam(String countType, String countDate, List channelIds, long timestamp) {
        this.countType = countType;
        this.countDate = countDate;
        this.channelIds = channelIds;
        this.timestamp = timestamp;
    }
}
