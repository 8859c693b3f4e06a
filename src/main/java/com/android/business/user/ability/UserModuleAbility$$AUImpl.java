/*
 * Registers the user module as an IAbilityUnit through AutoService and forwards lifecycle and
 * method calls to a UserModuleAbility and its UserModuleAbilityProvider$$ARTransfer. Both are
 * created, and later used by initUnit, registerUnit and unInitUnit, only when the AbilityRouter
 * process test passes. onInvokeMethod forwards to the transfer by method name without that test.
 */
package com.android.business.user.ability;

import android.content.Context;
import android.text.TextUtils;

import com.velvara.ability.AbilityRouter;
import com.velvara.ability.interfaces.IAbilityUnit;
import com.google.auto.service.AutoService;

import ability.AbilityParam;
import ability.AbilityResult;

import java.util.List;

@AutoService(IAbilityUnit.class)
public class UserModuleAbility$$AUImpl implements IAbilityUnit {

    private UserModuleAbility mAbility;
    private UserModuleAbilityProvider$$ARTransfer mTransfer;
    /**
     * Because this is empty, the process test reduces to AbilityRouter.isCurProcess() or
     * AbilityRouter.isProcess on this value.
     */
    private final static String mProcess = "";

    public UserModuleAbility$$AUImpl() {
        // When the test fails, mAbility and mTransfer stay null.
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility = new UserModuleAbility();
            mTransfer = new UserModuleAbilityProvider$$ARTransfer();
        }
    }

    @Override
    public void initUnit(Context context,String process) {
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility.initUnit(context,process);
        }
    }
    @Override
    public AbilityResult onInvokeMethod(String method, List<AbilityParam> paramList) throws Exception {
        return mTransfer.invokeMethod(method, paramList);
    }
    @Override
    public void registerUnit(Context context) {
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mTransfer.registerMethod(context,this);
        }
    }
    @Override
    public void unInitUnit() {
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility.unInitUnit();
        }
    }
    @Override
    public String getAbilityKey() {
        // The key is the fully qualified name of UserModuleAbility in this package.
        return "com.android.business.user.ability.UserModuleAbility";
    }

}
