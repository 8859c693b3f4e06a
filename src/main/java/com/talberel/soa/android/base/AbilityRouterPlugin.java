package com.talberel.soa.android.base;

import android.app.Application;

import com.velvara.ability.AbilityRouter;

/**
 * Starts the ability router: it loads, registers and initialises every ability unit.
 */
public class AbilityRouterPlugin implements ServicePlugin {

    @Override
    public void c(Application application, Boolean isMainProcess) {
        AbilityRouter.init(application, Application.getProcessName(), isMainProcess);
    }

    @Override
    public void a() {
        AbilityRouter.unInit();
    }
}
