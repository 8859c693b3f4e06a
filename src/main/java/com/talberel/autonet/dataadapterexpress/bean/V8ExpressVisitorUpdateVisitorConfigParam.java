/*
 * Carries the visitor-configuration settings to be written, using the same string flags and three
 * id lists as the query response's DataBean, without visitorInfo. Callers fill it either through
 * the ten-argument constructor or through the setters, and nothing validates or copies the values.
 * Two text forms come out of it: toString gives a compact brace-wrapped line built with
 * listToString, and getUrlEncodedParam gives a key=value listing with one entry per line. The
 * class is Serializable and annotated @Keep so that code shrinking leaves it and its members in
 * place.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class V8ExpressVisitorUpdateVisitorConfigParam implements Serializable{
    /**
     * All seven settings ahead of the lists are plain Strings. No field here is parsed or limited
     * to particular values.
     */
    public String enableAutoVisit;

    public String autoVisitMode;

    public String enableAutoLeave;

    public String autoLeaveMode;

    public String enableRegularClear;

    public String regularClearTime;

    public String enableDefaultRight;

    /**
     * Stored by reference, as are the other two lists, and the getters return the same List.
     */
    public List<String> acsChannelIds;

    public List<String> vtoChannelIds;

    public List<String> positionIds;

    public V8ExpressVisitorUpdateVisitorConfigParam() {
        super();
    }

    public List<String> getAcsChannelIds() {
        return this.acsChannelIds;
    }

    public String getAutoLeaveMode() {
        return this.autoLeaveMode;
    }

    public String getAutoVisitMode() {
        return this.autoVisitMode;
    }

    public String getEnableAutoLeave() {
        return this.enableAutoLeave;
    }

    public String getEnableAutoVisit() {
        return this.enableAutoVisit;
    }

    public String getEnableDefaultRight() {
        return this.enableDefaultRight;
    }

    public String getEnableRegularClear() {
        return this.enableRegularClear;
    }

    public List<String> getPositionIds() {
        return this.positionIds;
    }

    public String getRegularClearTime() {
        return this.regularClearTime;
    }

    /**
     * Builds key=value lines in field order, each ending in a newline, so the result always ends
     * with one. Values are concatenated without any escaping, and null values appear as the text
     * null. The lists use their own toString rather than listToString, so their format depends on
     * the List implementation. For regularClearTime 5 with everything else null, the listing still
     * has all ten lines, and the sixth line is regularClearTime=5.
     */
    public String getUrlEncodedParam() {
        return "enableAutoVisit=" + enableAutoVisit + "\n" +
                "autoVisitMode=" + autoVisitMode + "\n" +
                "enableAutoLeave=" + enableAutoLeave + "\n" +
                "autoLeaveMode=" + autoLeaveMode + "\n" +
                "enableRegularClear=" + enableRegularClear + "\n" +
                "regularClearTime=" + regularClearTime + "\n" +
                "enableDefaultRight=" + enableDefaultRight + "\n" +
                "acsChannelIds=" + acsChannelIds + "\n" +
                "vtoChannelIds=" + vtoChannelIds + "\n" +
                "positionIds=" + positionIds + "\n" +
        "";
    }

    public List<String> getVtoChannelIds() {
        return this.vtoChannelIds;
    }

    /**
     * Renders the same way as the response bean's helper. It returns [] for null or empty lists;
     * otherwise it joins each element's toString with commas and no spaces, so a list of 1 and 2
     * becomes [1,2]. Each element must be non-null.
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
     * The raw List parameter is assigned to a List<String> field, so element types are not checked
     * at this point.
     */
    public void setAcsChannelIds(List acsChannelIds) {
        this.acsChannelIds = acsChannelIds;
    }

    public void setAutoLeaveMode(String autoLeaveMode) {
        this.autoLeaveMode = autoLeaveMode;
    }

    public void setAutoVisitMode(String autoVisitMode) {
        this.autoVisitMode = autoVisitMode;
    }

    public void setEnableAutoLeave(String enableAutoLeave) {
        this.enableAutoLeave = enableAutoLeave;
    }

    public void setEnableAutoVisit(String enableAutoVisit) {
        this.enableAutoVisit = enableAutoVisit;
    }

    public void setEnableDefaultRight(String enableDefaultRight) {
        this.enableDefaultRight = enableDefaultRight;
    }

    public void setEnableRegularClear(String enableRegularClear) {
        this.enableRegularClear = enableRegularClear;
    }

    public void setPositionIds(List positionIds) {
        this.positionIds = positionIds;
    }

    public void setRegularClearTime(String regularClearTime) {
        this.regularClearTime = regularClearTime;
    }

    public void setVtoChannelIds(List vtoChannelIds) {
        this.vtoChannelIds = vtoChannelIds;
    }

    @Override
    public String toString() {
        // Unlike getUrlEncodedParam, this routes the lists through listToString, so an empty list
        // and a null list print the same, as [].
        return "{" +
                "enableAutoVisit:" + enableAutoVisit +
                ",autoVisitMode:" + autoVisitMode +
                ",enableAutoLeave:" + enableAutoLeave +
                ",autoLeaveMode:" + autoLeaveMode +
                ",enableRegularClear:" + enableRegularClear +
                ",regularClearTime:" + regularClearTime +
                ",enableDefaultRight:" + enableDefaultRight +
                ",acsChannelIds:" + listToString(acsChannelIds) +
                ",vtoChannelIds:" + listToString(vtoChannelIds) +
                ",positionIds:" + listToString(positionIds) +
        "}";
    }

    /**
     * Arguments map to fields in declaration order, and the lists are kept by reference.
     */
    public V8ExpressVisitorUpdateVisitorConfigParam(String enableAutoVisit, String autoVisitMode, String enableAutoLeave, String autoLeaveMode, String enableRegularClear, String regularClearTime, String enableDefaultRight, List acsChannelIds, List vtoChannelIds, List positionIds) {
        super();
        this.enableAutoVisit = enableAutoVisit;
        this.autoVisitMode = autoVisitMode;
        this.enableAutoLeave = enableAutoLeave;
        this.autoLeaveMode = autoLeaveMode;
        this.enableRegularClear = enableRegularClear;
        this.regularClearTime = regularClearTime;
        this.enableDefaultRight = enableDefaultRight;
        this.acsChannelIds = acsChannelIds;
        this.vtoChannelIds = vtoChannelIds;
        this.positionIds = positionIds;
    }
}
