/*
 * ORMLite row for a group, keyed by groupId, with its name and parent id persisted as columns. The
 * device and channel id lists are plain fields, not mapped to columns, so a group read from the
 * table has them null until they are set.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "tb_groupinfo")
public class GroupInfo extends DataInfo {

    /**
     * The id column: two objects with the same groupId stand for the same row.
     */
    @DatabaseField(id = true)
    private String groupId;
    @DatabaseField
    private String groupName;
    @DatabaseField
    private String groupParentId;
    private List<String> devList;
    private List<String> channelList;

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

    public String getGroupParentId() {
        return groupParentId;
    }

    public void setGroupParentId(String groupParentId) {
        this.groupParentId = groupParentId;
    }

    /** the parent group's uuid: groups are keyed by their id */
    public String getParentUuid() {
        return groupParentId;
    }

    /**
     * Writes the same field as setGroupParentId, so either setter changes the result of both
     * parent getters.
     */
    public void setParentUuid(String parentUuid) {
        this.groupParentId = parentUuid;
    }

    public List<String> getDevList() {
        return devList;
    }

    public void setDevList(List<String> devList) {
        this.devList = devList;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }
}
