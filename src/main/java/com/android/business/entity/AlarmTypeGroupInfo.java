/*
 * Serializable group of alarm types: an id and a name, plus the AlarmTypeInfo entries that belong
 * to the group.
 */
package com.android.business.entity;

import java.io.Serializable;
import java.util.List;

public class AlarmTypeGroupInfo implements Serializable {
    private String groupId;
    private String groupName;
    private List<AlarmTypeInfo> alarmTypeInfoList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<AlarmTypeInfo> getAlarmTypeInfoList() {
        return alarmTypeInfoList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through the
     * getter. A null list is kept as null.
     */
    public void setAlarmTypeInfoList(List<AlarmTypeInfo> alarmTypeInfoList) {
        this.alarmTypeInfoList = alarmTypeInfoList;
    }
}
