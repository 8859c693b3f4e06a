/*
 * ORMLite row keyed by chnSncode, so each channel code has at most one row; its name, camera type,
 * play time and online flag are columns too. Only the online flag has a setter, so changing the
 * time needs a new object built with the public constructor.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A channel played lately, stamped with the time it was played.
 */
@DatabaseTable(tableName = "tb_recentchannel")
public class RecentChannel implements Serializable {

    @DatabaseField(id = true)
    private String chnSncode;
    @DatabaseField
    private String name;
    @DatabaseField
    private String cameraType;
    @DatabaseField
    private long time;
    @DatabaseField
    private boolean isOnline;

    RecentChannel() {
        // for ORMLite
    }

    /**
     * isOnline is not a parameter and starts false.
     */
    public RecentChannel(String chnSncode, String name, String cameraType, long time) {
        this.chnSncode = chnSncode;
        this.name = name;
        this.cameraType = cameraType;
        this.time = time;
    }

    public String getChnSncode() {
        return chnSncode;
    }

    public String getName() {
        return name;
    }

    public String getCameraType() {
        return cameraType;
    }

    public long getTime() {
        return time;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
