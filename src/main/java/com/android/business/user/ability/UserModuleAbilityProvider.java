/*
 * Holds the methods the ability framework calls through the transfer class. Two of them read login
 * and user data from UserModuleProxy's shared instance, and one writes recently played channels to
 * the local database.
 */
package com.android.business.user.ability;

import com.android.business.common.database.DatabaseHelper;
import com.android.business.entity.LoginInfo;
import com.android.business.entity.RecentChannel;
import com.android.business.entity.UserInfo;
import com.android.business.user.UserModuleProxy;
import com.dalvotra.base.business.BusinessException;
import com.velvara.ability.annotation.RegMethod;

import java.util.ArrayList;

/**
 * The user module's abilities, reached through UserModuleAbility's unit.
 */
public class UserModuleAbilityProvider {

    @RegMethod
    public LoginInfo getUserLoginInfo() throws BusinessException {
        return UserModuleProxy.instance().getLoginInfo();
    }

    @RegMethod
    public UserInfo getUserInfo() throws BusinessException {
        return UserModuleProxy.instance().getUserInfo();
    }

    /** Keeps the channels played lately (tb_recentchannel), one row per channel with its last play time. */
    @RegMethod
    public void addRecentChannels(ArrayList<RecentChannel> recentChannels) throws Exception {
        com.j256.ormlite.dao.Dao<RecentChannel, ?> dao = DatabaseHelper.getHelper(
                UserModuleAbilityIndex.getEnvironmentInfo().getApplication(), DatabaseHelper.DB_VERSION).getDao(RecentChannel.class);
        // Each channel gets its own createOrUpdate with no transaction, so a failure midway keeps
        // the earlier rows and throws; an empty list writes nothing.
        for (RecentChannel channel : recentChannels) {
            // Updates the row when the channel's id already exists, otherwise inserts it.
            dao.createOrUpdate(channel);
        }
    }
}
