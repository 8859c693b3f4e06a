/*
 * Serializable record with public, mutable fields for confirming an alarm: its id, date, message,
 * a comment, an int handling code and the users involved.
 */
package com.android.business.entity;

import java.io.Serializable;

public class AlarmConfirmInfo implements Serializable {
    public String alarmId;
    public String alarmDate;
    public String alarmMessage;
    public String comment;
    public int dealWith;
    public String dispatchUser;
    public String handleUser;
    public String mailReceivers;
}
