/*
 * Opens one process-wide SQLCipher database file through OrmLite, keyed by passing a stored
 * preference key joined with a second key through CipherKeyUtil.deriveKey. getInstance builds it
 * lazily from the application context after loading the native libraries. onCreate makes the
 * DownloadRecord table, and onUpgrade adds columns to databases older than version 2. The static
 * hook runs a cipher migration each time the keyed database opens.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.Context;

import com.talberel.encrypt.DHEncryptUtil;
import com.j256.ormlite.sqlcipher.android.TableUtils;
import com.j256.ormlite.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import app.download.DownloadRecord;

import logging.Logger2;
import util.CipherKeyUtil;
import util.PreferenceHelper;

class DownloadRecordDbHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "b";
    @SuppressLint("StaticFieldLeak")
    private static volatile DownloadRecordDbHelper instance;
    // Upgrades databases written by older SQLCipher versions after the key is set
    private static final SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
        // Nothing has to run before the key is applied, so this stays empty.
        @Override
        public void preKey(SQLiteDatabase database) {
        }

        @Override
        public void postKey(SQLiteDatabase database) {
            database.rawExecSQL("PRAGMA cipher_migrate");
        }
    };

    private DownloadRecordDbHelper(Context context, int version, String dbKey) {
        // The same stored key must come back on every launch, because a different derived key
        // cannot open the existing file.
        super(context, "download-record.db", CipherKeyUtil.deriveKey(dbKey + DHEncryptUtil.getEncryptKey()), null, version, hook);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DownloadRecord.class);
            Logger2.log(TAG, "CREATE TABLE");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            try {
                // All three ALTERs share one try, so if the first fails the later ones are
                // skipped. A database going from version 1 to 2 runs all three, and one already at
                // 2 runs none.
                String sql = "ALTER TABLE record_download_info ADD COLUMN channel_id TEXT";
                getDao(DownloadRecord.class).executeRawNoArgs(sql);
                sql = "ALTER TABLE record_download_info ADD COLUMN start_time BIGINT DEFAULT 0";
                getDao(DownloadRecord.class).executeRawNoArgs(sql);
                sql = "ALTER TABLE record_download_info ADD COLUMN end_time BIGINT DEFAULT 0";
                getDao(DownloadRecord.class).executeRawNoArgs(sql);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static DownloadRecordDbHelper getInstance(Context context) {
        synchronized (DownloadRecordDbHelper.class) {
            Context appContext = context.getApplicationContext();
            if (instance == null) {
                synchronized (DownloadRecordDbHelper.class) {
                    if (instance == null) {
                        // The native SQLCipher libraries must be loaded before the first helper is
                        // constructed.
                        SQLiteDatabase.loadLibs(appContext);
                        String dbKey = PreferenceHelper.getInstance(appContext).getDbKey();
                        instance = new DownloadRecordDbHelper(appContext, 2, dbKey);
                    }
                }
            }
            return instance;
        }
    }
}
