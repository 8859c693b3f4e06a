/*
 * Bridges the ability router to the local file component: the router loads it as an IAbilityUnit
 * service, the constructor builds both helpers, then initUnit, registerUnit and unInitUnit are
 * driven and invocations arrive through onInvokeMethod. The constructor and each lifecycle method
 * apply the same process check, so a lifecycle method only touches fields the constructor created
 * under that check. Invocations go to LocalFileAbility by method key.
 */
package com.android.dalvotra.localfilemodule.ability;

import android.content.Context;
import android.text.TextUtils;

import ability.localfile.LocalFileAbility;
import ability.AbilityParam;
import ability.AbilityResult;

import com.velvara.ability.AbilityRouter;
import com.velvara.ability.interfaces.IAbilityUnit;
import com.google.auto.service.AutoService;

import java.util.List;

/**
* @Description Ability组件入口
*/
@AutoService(IAbilityUnit.class)
public class LocalFileComponentAbility$$AUImpl implements IAbilityUnit {
    private static final String mProcess = "";
    private LocalFileComponentAbility mAbility;

    /**
     * Dispatch and registration helper: registerUnit hands it this unit, and onInvokeMethod passes
     * every call to it unchanged.
     */
    private LocalFileAbility mTransfer;

    public LocalFileComponentAbility$$AUImpl() {
        // ability组件初始化，对于支持多进程的能力组件，针对非当前进程的处理
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility = new LocalFileComponentAbility();
            mTransfer = new LocalFileAbility();
        }
    }

    /**
     * ability组件主初始化，用于组件主能力的实现加载
     * @param context   应用上下文
     * @param inTaskId
     */
    @Override
    public void initUnit(Context context, String inTaskId) {
        // ability组件初始化，对于支持多进程的能力组件，针对非当前进程的处理
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility.initUnit(context, inTaskId);
        }
    }

    /**
     * 调用其它组件的实现接口，实现跨模块跨进程通信
     * @param methodKey 方法key值
     * @param paramList 方法参数
     * @return 方法调用结果
     */
    @Override
    public AbilityResult onInvokeMethod(String methodKey, List<AbilityParam> paramList) throws Exception {
        return mTransfer.dispatch(methodKey, paramList);
    }

    /**
     * 模块间同接口能力的注册
     * @param context 应用上下文
     */
    @Override
    public void registerUnit(Context context) {
        // 对于支持多进程的能力组件，针对非当前进程的处理
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mTransfer.init(context, this);
        }
    }

    /**
     * ability组件的主反初始化
     */
    @Override
    public void unInitUnit() {
        // 对于支持多进程的能力组件，针对非当前进程的处理
        if ((TextUtils.isEmpty(mProcess) && AbilityRouter.isCurProcess()) || AbilityRouter.isProcess(mProcess)) {
            mAbility.unInitUnit();
        }
    }

    @Override
    public String getAbilityKey() {
        // Same string as the @AUMethod key on startLocalFileActivity in
        // LocalFileComponentAbilityIndex and one of the names in its @AbilityRetrieve list.
        return "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility";
    }
}
