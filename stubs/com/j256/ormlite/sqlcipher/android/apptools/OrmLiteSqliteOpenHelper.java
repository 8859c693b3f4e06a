// Stand-in for the SQLCipher flavour of ORMLite's open helper: served ormlite-android over Android's SQLite; the key is not applied, the hook runs on open.
package com.j256.ormlite.sqlcipher.android.apptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public abstract class OrmLiteSqliteOpenHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {
    private final SQLiteDatabaseHook hook;

    public OrmLiteSqliteOpenHelper(Context context, String databaseName, String password, CursorFactory factory,
                                   int databaseVersion, SQLiteDatabaseHook hook) {
        // The password is dropped, so the file is plain SQLite; SQLCipher would key it.
        super(context, databaseName, factory, databaseVersion);
        this.hook = hook;
    }

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);

    @Override
    public void onConfigure(android.database.sqlite.SQLiteDatabase db) {
        if (hook != null) {
            SQLiteDatabase database = new SQLiteDatabase(db);
            // No key comes between the two hooks, unlike SQLCipher.
            hook.preKey(database);
            hook.postKey(database);
        }
    }

    @Override
    public void onCreate(android.database.sqlite.SQLiteDatabase db, ConnectionSource connectionSource) {
        onCreate(new SQLiteDatabase(db), connectionSource);
    }

    @Override
    public void onUpgrade(android.database.sqlite.SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onUpgrade(new SQLiteDatabase(db), connectionSource, oldVersion, newVersion);
    }
}
