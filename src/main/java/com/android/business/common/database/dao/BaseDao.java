/*
 * Base for DAO classes: each subclass gets the shared DatabaseHelper at the current schema
 * version, plus helpers that close and count cursors without failing on null.
 */
package com.android.business.common.database.dao;

import android.content.Context;
import android.database.Cursor;

import com.android.business.common.database.DatabaseHelper;

public class BaseDao {
    protected DatabaseHelper helper;

    public BaseDao(Context context) {
        helper = DatabaseHelper.getHelper(context, DatabaseHelper.DB_VERSION);
    }

    public void close(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public int getCount(Cursor cursor) {
        if (cursor != null) {
            return cursor.getCount();
        } else {
            // A null cursor counts as zero rows.
            return 0;
        }
    }
}
