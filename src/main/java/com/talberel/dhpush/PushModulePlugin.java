package com.talberel.dhpush;

import android.app.Application;

import com.talberel.soa.android.base.ServicePlugin;

/**
 * Starts the push module in the main process: it registers with the push service.
 */
public class PushModulePlugin implements ServicePlugin {

    @Override
    public void c(Application application, Boolean isMainProcess) {
        if (isMainProcess) {
            DHPushModuleProxy.getInstance().inject(application);
        }
    }
}
