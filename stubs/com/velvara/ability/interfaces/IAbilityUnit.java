// Stand-in for the maker's ability router: the interface each ability unit implements.
package com.velvara.ability.interfaces;

import android.content.Context;

import java.util.List;

import ability.AbilityParam;
import ability.AbilityResult;

public interface IAbilityUnit {
    void registerUnit(Context context);

    void initUnit(Context context, String process);

    void unInitUnit();

    String getAbilityKey();

    AbilityResult onInvokeMethod(String method, List<AbilityParam> params) throws Exception;
}
