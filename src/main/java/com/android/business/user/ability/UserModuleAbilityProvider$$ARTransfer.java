/*
 * Bridges string method names to UserModuleAbilityProvider. registerMethod describes each method
 * and its parameter types to an AbilityInvoker, and invokeMethod dispatches a call by the same
 * names to one shared provider instance.
 */
package com.android.business.user.ability;

import android.content.Context;

import com.velvara.ability.interfaces.IAbilityUnit;

import java.util.ArrayList;
import java.util.List;

import ability.AbilityParam;
import ability.AbilityResult;
import com.android.business.entity.RecentChannel;

import invoker.AbilityInvoker;

/**
 * Announces UserModuleAbilityProvider's methods to the router and calls them by name.
 */
public class UserModuleAbilityProvider$$ARTransfer {
    private final UserModuleAbilityProvider provider = new UserModuleAbilityProvider();

    public void registerMethod(Context context, IAbilityUnit unit) {
        AbilityInvoker invoker = new AbilityInvoker(context, unit);
        // init runs before any invoke on this invoker.
        invoker.init();
        invoker.invoke("getUserLoginInfo", new ArrayList<AbilityParam>());
        invoker.invoke("getUserInfo", new ArrayList<AbilityParam>());
        AbilityParam channels = new AbilityParam();
        channels.setDataType("DT_Object");
        channels.setClassName("java.util.ArrayList");
        // addRecentChannels takes one parameter, declared as an object of class
        // java.util.ArrayList.
        invoker.invoke("addRecentChannels", java.util.Collections.singletonList(channels));
    }

    public AbilityResult invokeMethod(String method, List<AbilityParam> params) throws Exception {
        AbilityResult result = new AbilityResult();
        if (method.equals("getUserLoginInfo")) {
            result.setData(provider.getUserLoginInfo());
        } else if (method.equals("getUserInfo")) {
            result.setData(provider.getUserInfo());
        } else if (method.equals("addRecentChannels")) {
            // The value is cast unchecked to ArrayList<RecentChannel>, and the result's data stays
            // unset for this void method.
            provider.addRecentChannels((ArrayList<RecentChannel>) params.get(0).getValue());
        } else {
            // Unknown names return notFound at once, without code 200.
            return AbilityResult.notFound();
        }
        result.setCode(200);
        return result;
    }
}
