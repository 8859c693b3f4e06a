/*
 * Opens one shared SQLCipher-encrypted ORMLite database for the app and hands out cached DAOs for
 * its entity tables. getHelper builds the single instance lazily: it loads the native SQLCipher
 * libraries and reads the stored login name before constructing the open helper, whose passphrase
 * is derived from that name. Because the instance is never reset, the login name read on the first
 * call stays in use for as long as the process lives. On first open, onCreate creates the
 * business, group-filter, user and video-talk tables. getDao keeps one DAO per entity in a map
 * that close empties.
 */
package com.android.business.common.database;

import android.content.Context;

import com.android.business.entity.AlarmGroupIdInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.CustomFilterGroupIdInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DoorGroupIdInfo;
import com.android.business.entity.FavChannel;
import com.android.business.entity.FavFolder;
import com.android.business.entity.Favorite;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.PlatformUser;
import com.android.business.entity.PlaybackGroupIdInfo;
import com.android.business.entity.RealGroupIdInfo;
import com.android.business.entity.RecentChannel;
import com.android.business.entity.RecentWrapper;
import com.android.business.entity.UserDBInfo;
import com.android.business.entity.VideoGroupIdInfo;
import com.android.business.entity.VideoTalkGroupIdInfo;
import com.android.business.entity.VideoTalkInfo;
import com.talberel.encrypt.DHEncryptUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.sqlcipher.android.TableUtils;
import com.j256.ormlite.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import logging.Logger2;

import util.CipherKeyUtil;
import util.PreferenceHelper;

/**
 * Description: 数据库处理类
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    /**
     * Schema version that BaseDao passes in; raising it makes the open helper call onUpgrade with
     * the stored and new versions.
     */
    public static final int DB_VERSION = 12;
    /**
     * Used as the database file name, not as a table name.
     */
    private static final String TABLE_NAME = "dss-baseline.db";
    private static DatabaseHelper instance;
    /**
     * Keyed by the entity class's simple name; filled by getDao and emptied by close.
     */
    private Map<String, Dao> daos = new HashMap();

    /**
     * Hook passed to the open helper; only postKey does work, after the passphrase has been
     * applied.
     */
    private static SQLiteDatabaseHook sqLiteDatabaseHook = new SQLiteDatabaseHook() {
        @Override
        public void preKey(SQLiteDatabase sqLiteDatabase) {
        }

        @Override
        public void postKey(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.rawExecSQL("PRAGMA cipher_migrate");
        }
    };


    private DatabaseHelper(Context context, int databaseVersion, String account) {
        // The passphrase is CipherKeyUtil.deriveKey applied to the login name concatenated with
        // DHEncryptUtil's local key; a null login name becomes the text "null" in that
        // concatenation.
        super(context, TABLE_NAME, CipherKeyUtil.deriveKey(account + DHEncryptUtil.getEncryptKey()), null, databaseVersion, sqLiteDatabaseHook);
    }

    public static DatabaseHelper getHelper(Context context, int newVersion) {
        synchronized (DatabaseHelper.class) {
            // Only the application context is used, so the singleton does not keep an Activity
            // alive.
            context = context.getApplicationContext();
            if (null == instance) {
                synchronized (DatabaseHelper.class) {
                    if (instance == null) {
                        // The native SQLCipher libraries must be loaded before any encrypted
                        // database is opened.
                        SQLiteDatabase.loadLibs(context);
                        // 格式: 账户名 + 本地密钥
                        String account = PreferenceHelper.getInstance(context).getLoginName();
                        // The first caller's version and login name fix the instance; later calls
                        // return it unchanged, whatever newVersion they pass.
                        instance = new DatabaseHelper(context, newVersion, account);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Deletes every row of the entity's table but keeps the table itself; SQL errors are only
     * printed, so the caller gets no sign of failure.
     */
    public void clearTable(ConnectionSource connectionSource, Class data) {
        try {
            TableUtils.clearTable(connectionSource, data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emptying the cache after closing makes getDao build fresh DAOs the next time it is called.
     */
    public synchronized void close() {
        super.close();
        daos.clear();
    }

    /**
     * Returns the cached DAO for the class's simple name, or asks ORMLite for one and caches it;
     * synchronized so two threads cannot both create a DAO for the same class.
     */
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    /**
     * Runs when the database has no schema yet; the first SQLException stops the remaining
     * createTable calls and is only printed.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            //具体的业务数据表
            TableUtils.createTable(connectionSource, GroupInfo.class);
            TableUtils.createTable(connectionSource, DeviceInfo.class);
            TableUtils.createTable(connectionSource, ChannelInfo.class);
            TableUtils.createTable(connectionSource, Favorite.class);
            TableUtils.createTable(connectionSource, FavChannel.class);
            TableUtils.createTable(connectionSource, FavFolder.class);
            TableUtils.createTable(connectionSource, RecentChannel.class);
            TableUtils.createTable(connectionSource, RecentWrapper.class);
            TableUtils.createTable(connectionSource, PlatformUser.class);
            //分组过滤表
            TableUtils.createTable(connectionSource, RealGroupIdInfo.class);
            TableUtils.createTable(connectionSource, PlaybackGroupIdInfo.class);
            TableUtils.createTable(connectionSource, VideoGroupIdInfo.class);
            TableUtils.createTable(connectionSource, AlarmGroupIdInfo.class);
            TableUtils.createTable(connectionSource, DoorGroupIdInfo.class);
            TableUtils.createTable(connectionSource, VideoTalkGroupIdInfo.class);
            TableUtils.createTable(connectionSource, CustomFilterGroupIdInfo.class); //自定义过滤条件列表

            TableUtils.createTable(connectionSource, UserDBInfo.class);

            TableUtils.createTable(connectionSource, VideoTalkInfo.class);

            Logger2.i(TAG, "CREATE TABLE");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the table for clazz, ignoring errors from a missing table, then calls onCreate to
     * build the schema again.
     */
    private void droupTable(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, Class<?> clazz) {
        try {
            TableUtils.dropTable(connectionSource, clazz, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an ALTER TABLE statement by concatenating its arguments and runs it through the given
     * DAO; SQL errors are printed and swallowed.
     */
    private void addTableColumn(Dao dao, String tableName, String columnName,
                                Object columnType, Object columnDefaultValue) {
        try {
            dao.executeRaw("ALTER TABLE" + tableName + "ADD COLUMN" + columnName + columnType + columnDefaultValue);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for (int i = oldVersion; i < newVersion; i++) {
        }

    }
}
