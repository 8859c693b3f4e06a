/*
 * Lifecycle hooks for the login ability; both are empty, and the annotation names its provider
 * class as a string.
 */
package com.dalvotra.login.ablitity;

import android.content.Context;

import com.velvara.ability.annotation.AbilityUnit;

@AbilityUnit(provider = "com.dalvotra.login.ablitity.LoginModuleAbilityProvider")
public class LoginModuleAbility {
    public void initUnit(Context context, String mProcessName){
    }
    public void unInitUnit(){
    }
}
