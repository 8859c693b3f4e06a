package app.db;

import android.content.Context;

import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

import app.download.DownloadRecord;

/**
 * Reads and writes DownloadRecord rows through the shared helper singleton.
 */
public class DeviceDao {
    private final DownloadRecordDbHelper helper;
    private Dao<DownloadRecord, Integer> dao;

    /**
     * A SQLException here is only logged, and dao then remains null.
     */
    public DeviceDao(Context context) {
        helper = DownloadRecordDbHelper.getInstance(context);
        try {
            dao = helper.getDao(DownloadRecord.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the row of this task index stored for this ip, port and user name (the keys of
     * queryDevices). Returns the number of rows deleted, zero when none match, or -1 if the
     * statement fails.
     */
    public int deleteByIndex(int index, String ip, int port, String userName) {
        DeleteBuilder<DownloadRecord, Integer> builder = dao.deleteBuilder();
        try {
            builder.where().eq("status", index)
                    .and().eq("remark", new SelectArg(ip))
                    .and().eq("type", port)
                    .and().eq("user_name", new SelectArg(userName));
            return builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Existence is checked by id. Returns the row already stored or the newly created one, and
     * null only on SQLException.
     */
    @Nullable
    public DownloadRecord insertIfAbsent(DownloadRecord d) {
        try {
            return dao.createIfNotExists(d);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param ip       设备ip
     * @param port     设备端口
     * @param userName 设备登陆用户名
     * @return 符合查询条件的下载记录
     */
    @Nullable
    public List<DownloadRecord> queryDevices(String ip, int port, String userName) {
        // Null means the query failed, while no match gives an empty list.
        try {
            QueryBuilder<DownloadRecord, Integer> builder = dao.queryBuilder();
            builder.where()
                    .eq("remark", ip)
                    .and()
                    .eq("type", port)
                    .and()
                    .eq("user_name", userName);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


}
