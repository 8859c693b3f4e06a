/*
 * Ability-unit adapter, registered through AutoService, that creates DHPushModuleAbility and
 * forwards the init and uninit lifecycle calls to it. The constructor, initUnit and unInitUnit all
 * use the same process guard, so forwarding happens only when mAbility was created under that
 * guard. registerUnit does nothing.
 */
package com.talberel.dhpush.ability;

import android.content.Context;
import android.text.TextUtils;

import com.velvara.ability.AbilityRouter;
import com.velvara.ability.interfaces.IAbilityUnit;
import com.google.auto.service.AutoService;

import ability.AbilityParam;
import ability.AbilityResult;

import java.util.List;

@AutoService(IAbilityUnit.class)
public class DHPushModuleAbility$$AUImpl implements IAbilityUnit {

    /**
     * When mProcess is empty, the guard reduces to AbilityRouter.isCurProcess(); otherwise
     * AbilityRouter.isProcess(mProcess) decides.
     */
    private static final String mProcess = "";
    private DHPushModuleAbility mAbility = null;

    public DHPushModuleAbility$$AUImpl() {
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility = new DHPushModuleAbility();
        }
    }

    @Override
    public String getAbilityKey() {
        // Fixed key given to the router. It names a different package from this class, so it is
        // not taken from the class name and must be kept as written.
        return "com.dalvotra.dhpush.ability.DHPushModuleAbility";
    }

    @Override
    public void registerUnit(Context context) {
    }

    @Override
    public void initUnit(Context context, String moduleName) {
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility.initUnit(context, moduleName);
            return;
        }
    }

    @Override
    public void unInitUnit() {
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility.unInitUnit();
            return;
        }
    }

    @Override
    public AbilityResult onInvokeMethod(String method, List<AbilityParam> abilityParamList) throws Exception {
        // Returns null for every method name and parameter list.
        return null;
    }

}
