/*
 * Marks the common module's ability unit and links it to CommonModuleAbilityProvider; its init and
 * uninit hooks do nothing.
 */
package com.android.business.common.ability;

import android.content.Context;

import com.velvara.ability.annotation.AbilityUnit;

@AbilityUnit(provider = "com.android.business.common.ability.CommonModuleAbilityProvider")
public class CommonModuleAbility {

    public void initUnit(Context context, String process) {
    }

    public void unInitUnit() {
    }
}
