/*
 * Holds the result of a visitor-configuration query as a code, a desc string and a nested DataBean
 * of settings, and renders them as text. The outer object and its DataBean are plain mutable
 * holders: every field is public and also reachable through a getter and setter that read or write
 * it directly, with no validation or copying. toString on the outer object pulls in
 * DataBean.toString through string concatenation, and that method formats its three id lists with
 * listToString. Both classes are Serializable, and the outer one is annotated @Keep so that code
 * shrinking leaves it and its members in place.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class V8ExpressVisitorQueryVisitorConfigResp implements Serializable{
    /**
     * Primitive int, so an object built with the no-argument constructor reads 0 here until it is
     * set. Nothing in this class gives any value a meaning.
     */
    public int code;

    public String desc;

    /**
     * May be null. In that case toString prints the text null for it rather than failing, because
     * concatenation turns a null reference into that text.
     */
    public DataBean data;

    public V8ExpressVisitorQueryVisitorConfigResp() {
        super();
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Produces a brace-wrapped, comma-separated key:value string without quotes. For example,
        // code 0, desc ok and null data give {code:0,desc:ok,data:null}. String values are
        // inserted as they are, so commas or braces inside them are not escaped.
        return "{" +
                "code:" + code +
                ",desc:" + desc +
                ",data:" + data +
        "}";
    }

    /**
     * Assigns all three fields as passed and keeps the DataBean reference rather than a copy, so
     * later changes to that DataBean show through this object.
     */
    public V8ExpressVisitorQueryVisitorConfigResp(int code, String desc, DataBean data) {
        super();
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

/******************************** data column ************************************/
    public static class DataBean implements Serializable{
        /**
         * Every setting in DataBean is kept as a String, the enable flags included. Nothing here
         * parses or checks them, so whatever text arrives is returned unchanged by its getter.
         */
        public String enableAutoVisit;

        public String autoVisitMode;

        public String enableAutoLeave;

        public String autoLeaveMode;

        public String enableRegularClear;

        public String regularClearTime;

        public String enableDefaultRight;

        /**
         * The three id lists are stored by reference. The getters hand back the same List, so a
         * caller that modifies the returned list changes this bean.
         */
        public List<String> acsChannelIds;

        public List<String> vtoChannelIds;

        public List<String> positionIds;

        public String visitorInfo;

        public DataBean() {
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

        public String getVisitorInfo() {
            return this.visitorInfo;
        }

        public List<String> getVtoChannelIds() {
            return this.vtoChannelIds;
        }

        /**
         * Renders a list as [a,b] with no spaces. It appends each element's toString followed by a
         * comma, then removes the final comma before closing the bracket. For elements x and y the
         * buffer goes [ then [x, then [x,y, then [x,y and finally [x,y]. A null or empty list
         * returns [] at once, so the two cases look the same in the output. Elements must be
         * non-null, because each one's toString is called.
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
         * Takes a raw List and stores it in a List<String> field without checking element types,
         * so non-String elements are accepted here and only surface when a caller treats them as
         * strings.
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

        public void setVisitorInfo(String visitorInfo) {
            this.visitorInfo = visitorInfo;
        }

        public void setVtoChannelIds(List vtoChannelIds) {
            this.vtoChannelIds = vtoChannelIds;
        }

        @Override
        public String toString() {
            // Lists go through listToString rather than their own toString, so an empty list and a
            // null list both show as [] and elements are joined without spaces. The string fields
            // print as they are, null included.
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
                    ",visitorInfo:" + visitorInfo +
            "}";
        }

        /**
         * Parameters follow field declaration order. The three List arguments are raw and stored
         * by reference, the same as with the setters.
         */
        public DataBean(String enableAutoVisit, String autoVisitMode, String enableAutoLeave, String autoLeaveMode, String enableRegularClear, String regularClearTime, String enableDefaultRight, List acsChannelIds, List vtoChannelIds, List positionIds, String visitorInfo) {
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
            this.visitorInfo = visitorInfo;
        }
    }
}
