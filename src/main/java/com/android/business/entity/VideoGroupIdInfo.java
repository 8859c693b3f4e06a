package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A group chosen in the group filter; the table holds the chosen group ids.
 */
@DatabaseTable(tableName = "tb_video_group_id_info")
public class VideoGroupIdInfo implements Serializable {

    @DatabaseField(id = true)
    private String groupId;
}
