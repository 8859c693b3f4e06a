package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A (platform host, user) pair; its generated id keys the user's own rows.
 */
@DatabaseTable(tableName = "tb_platformuser")
public class PlatformUser implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String host;
    @DatabaseField
    private String userName;

    PlatformUser() {
        // for ORMLite
    }

    public PlatformUser(String host, String userName) {
        this.host = host;
        this.userName = userName;
    }

    public int getId() {
        return id;
    }
}
