/*
 * Exposes environment info, platform get and set, and push watcher and message registration to the
 * ability router. Each @RegMethod method forwards its arguments unchanged to CommonModuleProxy or
 * PushModuleProxy.
 */
package com.android.business.common.ability;

import com.android.business.common.CommonModuleProxy;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.push.PushModuleProxy;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.base.common.PushWatcher;
import com.velvara.ability.annotation.RegMethod;

/**
 * The common module's abilities, reached through CommonModuleAbility's unit.
 */
public class CommonModuleAbilityProvider {

    /**
     * A BusinessException from the proxy propagates to the transfer's invokeMethod, which passes
     * it on to the router.
     */
    @RegMethod
    public EnvironmentInfo getEnvironmentInfo() throws BusinessException {
        return CommonModuleProxy.getInstance().getEnvironmentInfo();
    }

    @RegMethod
    public void setPlatform(String platform) {
        CommonModuleProxy.getInstance().setPlatform(platform);
    }

    @RegMethod
    public String getPlatform() {
        return CommonModuleProxy.getInstance().getPlatform();
    }

    /**
     * Returns the push module's Boolean result as it is.
     */
    @RegMethod
    public Boolean addEventWatcher(PushWatcher watcher) {
        return PushModuleProxy.getInstance().addEventWatcher(watcher);
    }

    @RegMethod
    public void addMsg(String message) {
        PushModuleProxy.getInstance().addMsg(message);
    }
}
