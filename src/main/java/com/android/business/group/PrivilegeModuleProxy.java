package com.android.business.group;

import com.android.business.device.ChannelModuleProxy;
import com.dalvotra.base.business.BusinessException;

/**
 * The user's rights on channels, read from the rights bits the platform gives each channel
 * (1 preview, 2 playback, 4 door).
 */
public class PrivilegeModuleProxy {

    private static class Instance {
        static PrivilegeModuleProxy instance = new PrivilegeModuleProxy();
    }

    public static PrivilegeModuleProxy getInstance() {
        return Instance.instance;
    }

    public boolean hasRecordPlayRight(String channelId) throws BusinessException {
        return (ChannelModuleProxy.getInstance().getChannel(channelId).getRights() & 2) != 0;
    }
}
