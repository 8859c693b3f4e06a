/*
 * Ability unit of the user module; its annotation names the provider by string, and both lifecycle
 * hooks do nothing.
 */
package com.android.business.user.ability;

import android.content.Context;

import com.velvara.ability.annotation.AbilityUnit;

@AbilityUnit(provider = "com.android.business.user.ability.UserModuleAbilityProvider")
public class UserModuleAbility {

    public void initUnit(Context context, String process) {
    }

    public void unInitUnit() {
    }
}
