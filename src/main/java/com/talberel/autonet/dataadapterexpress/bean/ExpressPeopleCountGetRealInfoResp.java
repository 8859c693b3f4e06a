/*
 * Holds the reply for one group's live counts: an int code, a desc string and a DataBean. The
 * DataBean has the group id and name, five int counters or settings, and a UserDefinedTextBean
 * pairing an int id with a text. Values are stored and read back as given; nothing here computes
 * one count from another. toString nests the outer form, then DataBean, then UserDefinedTextBean
 * into one brace string.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ExpressPeopleCountGetRealInfoResp implements Serializable {
    
    /**
     * A primitive int that reads 0 when unset.
     */
    public int code;   

    public String desc;  

    public DataBean data;
    
    

    public ExpressPeopleCountGetRealInfoResp() {}

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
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
        // Prints data through DataBean.toString, or as data:null when unset.
        return new StringBuilder()
            .append("{code:").append(code)
            .append(",desc:").append(desc)
            .append(",data:").append(data)
            .append("}")
            .toString();
    }

    public ExpressPeopleCountGetRealInfoResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    /**
     * Serializable with the outer reply; its userDefinedText field's class implements Serializable
     * too.
     */
    public static class DataBean implements Serializable {
        
        public String groupId;  

        public String groupName;  

        /**
         * A primitive int like the four counters after it, so each reads 0 until set; no range is
         * checked in this class.
         */
        public int enableLimitFlow;  

        public int stayNumber;  

        public int availableNumber;  

        public int enterNumber;  

        public int exitNumber;  

        /**
         * Kept by reference and printed through its own toString, or as null when unset.
         */
        public UserDefinedTextBean userDefinedText;
        
        

        public DataBean() {}

        public int getAvailableNumber() {
            return availableNumber;
        }

        public int getEnableLimitFlow() {
            return enableLimitFlow;
        }

        public int getEnterNumber() {
            return enterNumber;
        }

        public int getExitNumber() {
            return exitNumber;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getStayNumber() {
            return stayNumber;
        }

        public UserDefinedTextBean getUserDefinedText() {
            return userDefinedText;
        }

        public void setAvailableNumber(int availableNumber) {
            this.availableNumber = availableNumber;
        }

        public void setEnableLimitFlow(int enableLimitFlow) {
            this.enableLimitFlow = enableLimitFlow;
        }

        public void setEnterNumber(int enterNumber) {
            this.enterNumber = enterNumber;
        }

        public void setExitNumber(int exitNumber) {
            this.exitNumber = exitNumber;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setStayNumber(int stayNumber) {
            this.stayNumber = stayNumber;
        }

        public void setUserDefinedText(UserDefinedTextBean userDefinedText) {
            this.userDefinedText = userDefinedText;
        }

        @Override
        public String toString() {
            // The field order matches declaration order, e.g.
            // {groupId:g1,groupName:A,enableLimitFlow:1,stayNumber:4,availableNumber:6,enterNumber:10,exitNumber:6,userDefinedText:null}.
            return new StringBuilder()
                .append("{groupId:").append(groupId)
                .append(",groupName:").append(groupName)
                .append(",enableLimitFlow:").append(enableLimitFlow)
                .append(",stayNumber:").append(stayNumber)
                .append(",availableNumber:").append(availableNumber)
                .append(",enterNumber:").append(enterNumber)
                .append(",exitNumber:").append(exitNumber)
                .append(",userDefinedText:").append(userDefinedText)
                .append("}")
                .toString();
        }

        /**
         * Five consecutive int parameters follow groupName in the order enableLimitFlow,
         * stayNumber, availableNumber, enterNumber, exitNumber. Swapping any two of them compiles
         * silently and stores the values in the wrong fields.
         */
        public DataBean(String groupId, String groupName, int enableLimitFlow, int stayNumber, int availableNumber, int enterNumber, int exitNumber, UserDefinedTextBean userDefinedText) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.enableLimitFlow = enableLimitFlow;
            this.stayNumber = stayNumber;
            this.availableNumber = availableNumber;
            this.enterNumber = enterNumber;
            this.exitNumber = exitNumber;
            this.userDefinedText = userDefinedText;
        }
    }

    /**
     * Declared beside DataBean at the outer level, so outside code names it
     * ExpressPeopleCountGetRealInfoResp.UserDefinedTextBean.
     */
    public static class UserDefinedTextBean implements Serializable {
        
        /**
         * A primitive int, so it reads 0 when unset, while text reads null.
         */
        public int id;  

        public String text;
        
        

        public UserDefinedTextBean() {}

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            // Prints as {id:...,text:...}; this string appears after userDefinedText: in
            // DataBean's toString.
            return new StringBuilder()
                .append("{id:").append(id)
                .append(",text:").append(text)
                .append("}")
                .toString();
        }

        public UserDefinedTextBean(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }
}
