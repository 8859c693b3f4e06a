/*
 * ORMLite table tb_fav_folder whose only mapped column is an integer id generated on insert.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_fav_folder")
public class FavFolder implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;
}
