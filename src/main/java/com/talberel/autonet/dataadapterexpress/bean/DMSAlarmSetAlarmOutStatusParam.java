/*
 * Holds the outgoing request for setting an alarm output's status. It has five top-level strings
 * and a nested DataBean that carries the channel and command values. Callers fill it through the
 * six-argument constructor, or through the no-argument constructor followed by setters or direct
 * writes to the public fields. Both text forms are built from the same fields in the same order:
 * getUrlEncodedParam gives one key=value pair per line, and toString gives a brace-wrapped,
 * comma-separated form. Each form renders the nested DataBean through that class's own toString.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DMSAlarmSetAlarmOutStatusParam implements Serializable {
    
    public String clientType;  

    public String clientMac;   

    public String clientPushId;  

    public String project;   

    public String method; 

    /**
     * Nested payload; when it is null, both text forms print the word null in its place.
     */
    public DataBean data;
    
    

    /**
     * Leaves every field null, so any field not set afterwards prints as null in both text forms.
     */
    public DMSAlarmSetAlarmOutStatusParam() {}

    public String getClientMac() {
        return clientMac;
    }

    public String getClientPushId() {
        return clientPushId;
    }

    public String getClientType() {
        return clientType;
    }

    public DataBean getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public String getProject() {
        return project;
    }

    /**
     * Builds newline-terminated key=value lines in a fixed order, appending each value as it is
     * with no percent-encoding; a null field becomes the text null. For clientType "A" with the
     * rest null, the result begins "clientType=A\nclientMac=null\n" and ends with "data=null\n".
     */
    public String getUrlEncodedParam() {
        return new StringBuilder()
            .append("clientType=").append(clientType).append("\n")
            .append("clientMac=").append(clientMac).append("\n")
            .append("clientPushId=").append(clientPushId).append("\n")
            .append("project=").append(project).append("\n")
            .append("method=").append(method).append("\n")
            .append("data=").append(data).append("\n")
            .toString();
    }

    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }

    public void setClientPushId(String clientPushId) {
        this.clientPushId = clientPushId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setProject(String project) {
        this.project = project;
    }

    @Override
    public String toString() {
        // Uses the same field order as getUrlEncodedParam, but wraps it in braces with commas and
        // no trailing separator, e.g.
        // {clientType:A,clientMac:null,...,data:{optional:null,channelId:2,operateType:null,command:null}}.
        return new StringBuilder()
            .append("{clientType:").append(clientType)
            .append(",clientMac:").append(clientMac)
            .append(",clientPushId:").append(clientPushId)
            .append(",project:").append(project)
            .append(",method:").append(method)
            .append(",data:").append(data)
            .append("}")
            .toString();
    }

    /**
     * Stores the six arguments as given; the DataBean is kept by reference, so later changes to it
     * show in this object's text forms.
     */
    public DMSAlarmSetAlarmOutStatusParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
        this.clientType = clientType;
        this.clientMac = clientMac;
        this.clientPushId = clientPushId;
        this.project = project;
        this.method = method;
        this.data = data;
    }

    /**
     * Also Serializable, because Java serialization of the outer object writes the object held in
     * its data field as well.
     */
    public static class DataBean implements Serializable {
        
        public String optional;  

        public String channelId;  

        public String operateType; 

        public String command;   
        
        

        public DataBean() {}

        public String getChannelId() {
            return channelId;
        }

        public String getCommand() {
            return command;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getOptional() {
            return optional;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }

        @Override
        public String toString() {
            // This string is what appears after data= and data: in the outer class's two text
            // forms; the fields follow declaration order.
            return new StringBuilder()
                .append("{optional:").append(optional)
                .append(",channelId:").append(channelId)
                .append(",operateType:").append(operateType)
                .append(",command:").append(command)
                .append("}")
                .toString();
        }

        /**
         * The parameters follow declaration order, which puts optional first, ahead of channelId;
         * all four are strings, so swapped arguments still compile.
         */
        public DataBean(String optional, String channelId, String operateType, String command) {
            this.optional = optional;
            this.channelId = channelId;
            this.operateType = operateType;
            this.command = command;
        }
    }
}
