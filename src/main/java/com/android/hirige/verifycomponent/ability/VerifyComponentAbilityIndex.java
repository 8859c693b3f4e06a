package com.android.hirige.verifycomponent.ability;

import com.android.business.user.UserModuleImpl;
import com.dalvotra.base.business.BusinessException;

/**
 * What the verify component asks of the user module.
 */
public class VerifyComponentAbilityIndex {

    /** Forgets the saved login password (after a failed gesture check). */
    public static boolean clearPswd() throws BusinessException {
        return UserModuleImpl.getInstance().clearPswd();
    }
}
