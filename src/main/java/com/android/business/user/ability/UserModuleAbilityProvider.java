package com.android.business.user.ability;

import com.android.business.entity.LoginInfo;
import com.android.business.entity.UserInfo;
import com.android.business.user.UserModuleProxy;
import com.dalvotra.base.business.BusinessException;
import com.velvara.ability.annotation.RegMethod;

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
}
