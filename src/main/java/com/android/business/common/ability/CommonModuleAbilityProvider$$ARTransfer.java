/*
 * Bridges the ability router to one CommonModuleAbilityProvider. registerMethod announces five
 * method names with their parameter classes through an AbilityInvoker. invokeMethod later
 * dispatches a called name to the matching provider method. The names used in both methods must
 * agree, because a name that invokeMethod does not handle returns notFound.
 */
package com.android.business.common.ability;

import android.content.Context;

import com.dalvotra.base.common.PushWatcher;
import com.velvara.ability.interfaces.IAbilityUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ability.AbilityParam;
import ability.AbilityResult;
import invoker.AbilityInvoker;

/**
 * Announces CommonModuleAbilityProvider's methods to the router and calls them by name.
 */
public class CommonModuleAbilityProvider$$ARTransfer {
    private final CommonModuleAbilityProvider provider = new CommonModuleAbilityProvider();

    public void registerMethod(Context context, IAbilityUnit unit) {
        AbilityInvoker invoker = new AbilityInvoker(context, unit);
        invoker.init();
        invoker.invoke("getEnvironmentInfo", new ArrayList<AbilityParam>());
        invoker.invoke("getPlatform", new ArrayList<AbilityParam>());
        invoker.invoke("setPlatform", param("java.lang.String"));
        invoker.invoke("addEventWatcher", param("com.dalvotra.base.common.PushWatcher"));
        invoker.invoke("addMsg", param("java.lang.String"));
    }

    /**
     * Builds an unmodifiable one-element parameter list typed DT_Object with the given class name,
     * matching the single argument of the three one-argument methods.
     */
    private static List<AbilityParam> param(String className) {
        AbilityParam param = new AbilityParam();
        param.setDataType("DT_Object");
        param.setClassName(className);
        return Collections.singletonList(param);
    }

    public AbilityResult invokeMethod(String method, List<AbilityParam> params) throws Exception {
        AbilityResult result = new AbilityResult();
        if (method.equals("getEnvironmentInfo")) {
            result.setData(provider.getEnvironmentInfo());
        } else if (method.equals("getPlatform")) {
            result.setData(provider.getPlatform());
        } else if (method.equals("setPlatform")) {
            // The first parameter's value is cast without a check: a missing parameter throws
            // IndexOutOfBoundsException and a wrong type throws ClassCastException, and both
            // propagate out of invokeMethod.
            provider.setPlatform((String) params.get(0).getValue());
        } else if (method.equals("addEventWatcher")) {
            result.setData(provider.addEventWatcher((PushWatcher) params.get(0).getValue()));
        } else if (method.equals("addMsg")) {
            provider.addMsg((String) params.get(0).getValue());
        } else {
            return AbilityResult.notFound();
        }
        // Every handled name ends with code 200, including the void methods, whose result data
        // stays unset.
        result.setCode(200);
        return result;
    }
}
