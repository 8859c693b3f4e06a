/*
 * Registers, through AutoService, an IAbilityUnit entry that adapts DSSPlayComponentAbility to the
 * ability framework. Each lifecycle method first asks AbilityRouter whether the code is running in
 * the expected process. Only when it is does the constructor create the ability and its
 * PlaybackBridge, initUnit and unInitUnit forward to the ability, and registerUnit initializes the
 * bridge. onInvokeMethod hands named method calls straight to the bridge.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;
import android.text.TextUtils;

import com.velvara.ability.AbilityRouter;
import com.velvara.ability.interfaces.IAbilityUnit;
import com.google.auto.service.AutoService;

import java.util.List;

import ability.AbilityParam;
import ability.AbilityResult;
import app.playback.bridge.PlaybackBridge;

@AutoService({IAbilityUnit.class})
public class DSSPlayComponentAbility$$AUImpl implements IAbilityUnit {
    // Both fields stay null when the constructor's process check fails.
    private DSSPlayComponentAbility mAbility;
    private PlaybackBridge mTransfer;
    private static final String mProcess = "";

    public DSSPlayComponentAbility$$AUImpl() {
        boolean noProcess;
        if (!TextUtils.isEmpty("")) {
            noProcess = false;
        } else {
            noProcess = true;
        }

        // && binds tighter than ||. The unit is therefore active either when noProcess and
        // isCurProcess both hold, or when isProcess alone holds.
        if (noProcess && AbilityRouter.isCurProcess() || AbilityRouter.isProcess("")) {
            this.mAbility = new DSSPlayComponentAbility();
            this.mTransfer = new PlaybackBridge();
        }

    }

    @Override
    public void initUnit(Context context, String processName) {
        boolean noProcess;
        if (!TextUtils.isEmpty("")) {
            noProcess = false;
        } else {
            noProcess = true;
        }

        if (noProcess && AbilityRouter.isCurProcess() || AbilityRouter.isProcess("")) {
            this.mAbility.initUnit(context, processName);
        }

    }

    @Override
    public AbilityResult onInvokeMethod(String methodName, List<AbilityParam> params) throws Exception {
        // No process check is made here. The bridge dispatches by method name, and any exception
        // it throws propagates to the caller.
        return this.mTransfer.invoke(methodName, params);
    }

    @Override
    public void registerUnit(Context context) {
        boolean noProcess;
        if (!TextUtils.isEmpty("")) {
            noProcess = false;
        } else {
            noProcess = true;
        }

        if (noProcess && AbilityRouter.isCurProcess() || AbilityRouter.isProcess("")) {
            // Passes the context and this unit to the bridge.
            this.mTransfer.initialize(context, this);
        }

    }

    @Override
    public void unInitUnit() {
        boolean noProcess;
        if (!TextUtils.isEmpty("")) {
            noProcess = false;
        } else {
            noProcess = true;
        }

        if (noProcess && AbilityRouter.isCurProcess() || AbilityRouter.isProcess("")) {
            this.mAbility.unInitUnit();
        }

    }

    @Override
    public String getAbilityKey() {
        // Matches the fully qualified name of DSSPlayComponentAbility.
        return "com.dalvotra.dss.play.ability.DSSPlayComponentAbility";
    }
}
