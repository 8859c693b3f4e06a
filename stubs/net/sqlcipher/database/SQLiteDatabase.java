// Stand-in for SQLCipher's SQLiteDatabase (net.sqlcipher:android-database-sqlcipher): wraps Android's SQLite database, without encryption.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase mDatabase;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        mDatabase = database;
    }

    /**
     * SQLCipher loads its native libraries here; Android's SQLite needs none.
     */
    public static void loadLibs(Context context) {
    }

    public void rawExecSQL(String sql) {
        mDatabase.execSQL(sql);
    }
}
