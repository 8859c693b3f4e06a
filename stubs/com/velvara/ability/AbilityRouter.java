// Stand-in for the maker's ability router: finds the ability units through ServiceLoader and calls a unit's
// method by the unit's key and the method's name.
package com.velvara.ability;

import android.content.Context;

import com.velvara.ability.interfaces.IAbilityUnit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import ability.AbilityParam;
import ability.AbilityResult;

public final class AbilityRouter {
    private static final Map<String, IAbilityUnit> UNITS = new LinkedHashMap<>();
    private static final Map<String, List<AbilityParam>> METHODS = new LinkedHashMap<>();
    private static boolean mainProcess = true;
    private static String processName = "";

    private AbilityRouter() {
    }

    /** Loads every unit, registers their methods, then initialises them. */
    public static synchronized void init(Context context, String process, boolean isMainProcess) {
        processName = process == null ? "" : process;
        mainProcess = isMainProcess;
        UNITS.clear();
        METHODS.clear();
        for (IAbilityUnit unit : ServiceLoader.load(IAbilityUnit.class, AbilityRouter.class.getClassLoader())) {
            UNITS.put(unit.getAbilityKey(), unit);
        }
        for (IAbilityUnit unit : UNITS.values()) {
            unit.registerUnit(context);
        }
        for (IAbilityUnit unit : UNITS.values()) {
            unit.initUnit(context, processName);
        }
    }

    public static synchronized void unInit() {
        for (IAbilityUnit unit : UNITS.values()) {
            unit.unInitUnit();
        }
    }

    public static boolean isCurProcess() {
        return mainProcess;
    }

    public static boolean isProcess(String process) {
        return process != null && !process.isEmpty() && process.equals(processName);
    }

    public static IAbilityUnit getUnit(String key) {
        return UNITS.get(key);
    }

    /** A unit announces one of its methods with the descriptors of its parameters. */
    public static void registerMethod(IAbilityUnit unit, String method, List<AbilityParam> params) {
        METHODS.put(unit.getAbilityKey() + "#" + method, params);
    }

    /** Calls the method of the unit registered under key; null when no unit has that key. */
    public static AbilityResult invoke(String key, String method, Object[] args) throws Exception {
        IAbilityUnit unit = UNITS.get(key);
        if (unit == null) {
            return null;
        }
        List<AbilityParam> declared = METHODS.get(key + "#" + method);
        List<AbilityParam> params = new ArrayList<>();
        for (int i = 0; args != null && i < args.length; i++) {
            AbilityParam param = new AbilityParam();
            if (declared != null && i < declared.size()) {
                param.setDataType(declared.get(i).getDataType());
                param.setClassName(declared.get(i).getClassName());
            }
            param.setValue(args[i]);
            params.add(param);
        }
        return unit.onInvokeMethod(method, params);
    }
}
