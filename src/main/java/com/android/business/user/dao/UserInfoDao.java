/*
 * Data access for saved users over an ORMLite Dao taken from BaseDao's helper. Every method
 * catches SQLException, prints it and returns a neutral value instead: nothing, false, an empty
 * list or null. Callers therefore cannot tell a failed query from an empty result.
 */
package com.android.business.user.dao;

import android.content.Context;

import com.android.business.common.database.dao.BaseDao;
import com.android.business.entity.UserDBInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Users saved on this client (tb_userinfo).
 */
public class UserInfoDao extends BaseDao {

    protected Dao<UserDBInfo, Integer> userInfoDao;

    public UserInfoDao(Context context) {
        super(context);
        try {
            // Runs once per UserInfoDao; the Dao is typed by UserDBInfo with Integer ids.
            userInfoDao = helper.getDao(UserDBInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addUserInfo(UserDBInfo info) {
        try {
            userInfoDao.create(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean deleteUserInfo(List<UserDBInfo> users) {
        try {
            userInfoDao.delete(users);
            // Returns true once ORMLite's delete returns without error, whatever the number of
            // rows removed.
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<UserDBInfo> getUserInfos() {
        try {
            return userInfoDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<UserDBInfo>();
    }

    public List<UserDBInfo> getUserInfos(String name, String password) {
        try {
            // Matches both columns exactly; the columns are named by string, so they must follow
            // UserDBInfo's column names.
            return userInfoDao.queryBuilder().where()
                    .eq("userName", name).and()
                    .eq("password", password).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<UserDBInfo>();
    }

    /**
     * The first saved user with this name, password and platform address, or null.
     */
    public UserDBInfo getUser(String name, String password, String ip) {
        try {
            // queryForFirst returns null when no row matches, the same value this method returns
            // on error.
            return userInfoDao.queryBuilder().where()
                    .eq("userName", name).and()
                    .eq("password", password).and()
                    .eq("ip", ip).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
