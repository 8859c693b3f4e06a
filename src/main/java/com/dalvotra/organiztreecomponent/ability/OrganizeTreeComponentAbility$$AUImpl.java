/*
 * Exposes the organisation tree ability through the IAbilityUnit interface and is registered for
 * service loading by AutoService. The wrapped ability is created in the constructor only when the
 * process check passes. initUnit and unInitUnit forward to it under that same check, so initUnit
 * is what triggers its registry setup. registerUnit does nothing, and onInvokeMethod returns null
 * whatever path is asked for.
 */
package com.dalvotra.organiztreecomponent.ability;

import android.content.Context;
import android.text.TextUtils;

import com.velvara.ability.AbilityRouter;
import com.velvara.ability.interfaces.IAbilityUnit;
import com.google.auto.service.AutoService;

import ability.AbilityParam;
import ability.AbilityResult;

import java.util.List;

@AutoService(IAbilityUnit.class)
public class OrganizeTreeComponentAbility$$AUImpl implements IAbilityUnit {

    /**
     * Because && binds tighter than ||, each check with this empty value reduces to isCurProcess()
     * or isProcess("").
     */
    private static final String mProcess = "";
    /**
     * Built with new, so this is a different object from
     * OrganizeTreeComponentAbility.getInstance().
     */
    private com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbility mAbility;

    public OrganizeTreeComponentAbility$$AUImpl() {
        if (TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess() || AbilityRouter.isProcess(mProcess)) {
            mAbility=new com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbility();
        }
    }

    @Override
    public void registerUnit(Context context) {

    }

    @Override
    public void initUnit(Context context, String mProcessName) {
        if (TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess() || AbilityRouter.isProcess(mProcess)) {
            mAbility.initUnit(context, mProcessName);
        }

    }

    @Override
    public void unInitUnit() {
        if(TextUtils.isEmpty(mProcess)  &&  AbilityRouter.isCurProcess() || AbilityRouter.isProcess(mProcess)){
            mAbility.unInitUnit();
        }
    }

    @Override
    public String getAbilityKey() {
        // The key is the wrapped class's fully qualified name.
        return "com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbility";
    }

    @Override
    public AbilityResult onInvokeMethod(String path, List<AbilityParam> abilityParams) throws Exception {
        return null;
    }

}
