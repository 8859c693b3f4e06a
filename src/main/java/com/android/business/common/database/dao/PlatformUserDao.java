/*
 * Resolves the database id of the current platform user, which is identified by the host and user
 * name stored in preferences. getPlatformId first looks up a PlatformUser row matching both
 * values. If there is none, it inserts one and takes the generated id. The id is cached in this
 * object once it is valid, so a later change of host or user is not seen by the same instance.
 */
package com.android.business.common.database.dao;

import android.content.Context;
import android.text.TextUtils;

import com.android.business.entity.PlatformUser;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import logging.Logger2;

import util.PreferenceHelper;

/**
 * 平台用户数据库操作类
 */
public class PlatformUserDao extends BaseDao{

    protected Dao<PlatformUser, Integer> platformUsersDao;
    /**
     * -1 means no id has been resolved yet, or that the lookup and the insert both failed.
     */
    private int INVALID_ID = -1;
    private int platformId = INVALID_ID;
    private String mHost, mUserName;
    private Context context;
    public PlatformUserDao(Context context) {
        super(context);
        this.context = context;
        try {
            platformUsersDao = helper.getDao(PlatformUser.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int getPlatformId() {
        // 如果platformId为无效值，则查询该用户
        if(platformId == INVALID_ID) {
            // 先通过sql得到结果
            platformId = queryPlatformId();
            if(platformId == INVALID_ID) {
                // 如果数据库没有此数据，则生成，生成出错则记录日志
                platformId = createCurPlatformItem();
                if (platformId == INVALID_ID) {
                    Logger2.e(getClass().getSimpleName(), "sql error in getPlatformId!");
                }
            }
        }
        return platformId;
    }

    public int queryPlatformId() {
        int id = INVALID_ID;
        try {
            PlatformUser platformUser = platformUsersDao.queryBuilder().where().
                    eq("host", getCurHost()).and().
                    eq("userName", getCurUserName()).queryForFirst();
            if (platformUser == null) {
                // No row matches both the host and the user name.
                return INVALID_ID;
            } else {
                id = platformUser.getId();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 数据库中没有此数据时创建
     */
    private int createCurPlatformItem() {
        PlatformUser platformUser = new PlatformUser(getCurHost(), getCurUserName());
        try {
            platformUsersDao.create(platformUser);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // On success ORMLite has written the generated id into the object; if create threw, this
        // returns whatever id the object held before the insert.
        return platformUser.getId();
    }

    private String getCurHost() {
        // The preference is read again while the cached value is empty, so a host stored later is
        // still picked up.
        if (TextUtils.isEmpty(mHost)) {
            mHost = PreferenceHelper.getInstance(context).getString("HOST_HELP");
        }
        return mHost;
    }

    private String getCurUserName() {
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = PreferenceHelper.getInstance(context).getString("USER_NAME_HELP");
        }
        return mUserName;
    }

}
