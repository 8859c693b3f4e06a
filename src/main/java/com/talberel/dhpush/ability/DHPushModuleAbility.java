/*
 * Ability unit whose init and uninit hooks do nothing, annotated with the provider class name it
 * is tied to.
 */
package com.talberel.dhpush.ability;

import android.content.Context;

import com.velvara.ability.annotation.AbilityUnit;

@AbilityUnit(provider = "com.dalvotra.dhpush.ability.DHPushModuleAbilityProvider")
public class DHPushModuleAbility {

    public void initUnit(Context context, String moduleName) {
    }

    public void unInitUnit() {
    }

}
