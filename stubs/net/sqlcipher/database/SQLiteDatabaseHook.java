// Stand-in for SQLCipher's SQLiteDatabaseHook (net.sqlcipher:android-database-sqlcipher): called around applying the key.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
