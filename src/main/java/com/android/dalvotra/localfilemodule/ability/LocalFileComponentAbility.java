/*
 * Main object of the local file component, reachable as a lazily built singleton; its init and
 * uninit hooks are empty.
 */
package com.android.dalvotra.localfilemodule.ability;

import android.content.Context;

import com.velvara.ability.annotation.AbilityUnit;

/**
 * @Description 本地文件浏览模块 能力组件Ability主类
 */
@AbilityUnit(provider = "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityProvider")
public class LocalFileComponentAbility {
    private static volatile LocalFileComponentAbility instance = null;

    /**
     * 获取单例
     */
    public static LocalFileComponentAbility getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // object, and the second check keeps two threads that both saw null from creating two.
        if (instance == null) {
            synchronized (LocalFileComponentAbility.class) {
                if (instance == null) {
                    instance = new LocalFileComponentAbility();
                }
            }
        }
        return instance;
    }

    public void initUnit(Context context, String inTaskId) {
    }

    public void unInitUnit() {
    }
}
