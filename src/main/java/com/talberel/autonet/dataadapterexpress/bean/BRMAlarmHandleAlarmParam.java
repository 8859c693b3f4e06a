/*
 * Builds a request in the shared envelope of client MAC, push id, client type, project and method
 * strings, plus a DataBean payload set through setData. The payload carries the alarm code and
 * date, a comment, a handle message, status and user, mail receivers and the optional string, all
 * as plain strings. Every payload field has a setter that assigns the value as passed, without
 * checks, so any field left unset stays null.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class BRMAlarmHandleAlarmParam {
    public String clientMac;
    public String clientPushId;
    public String clientType;
    public String project;
    public String method;
    public BRMAlarmHandleAlarmParam.DataBean data;

    public void setData(BRMAlarmHandleAlarmParam.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String alarmCode;
        public String comment;
        public String handleMessage;
        public String handleStatus;
        public String mailReceivers;
        public String handleUser;
        public String alarmDate;

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public void setAlarmDate(String alarmDate) {
            this.alarmDate = alarmDate;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setHandleMessage(String handleMessage) {
            this.handleMessage = handleMessage;
        }

        public void setHandleStatus(String handleStatus) {
            this.handleStatus = handleStatus;
        }

        public void setHandleUser(String handleUser) {
            this.handleUser = handleUser;
        }

        public void setMailReceivers(String mailReceivers) {
            this.mailReceivers = mailReceivers;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}
