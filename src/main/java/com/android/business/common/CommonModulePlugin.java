package com.android.business.common;

import android.app.Application;
import android.util.Log;

import com.talberel.soa.android.base.ServicePlugin;

/**
 * Initialises the common module's environment (which hands it on to the data adapter) and the error texts.
 */
public class CommonModulePlugin implements ServicePlugin {

    @Override
    public void c(Application application, Boolean isMainProcess) {
        try {
            CommonModuleProxy.getInstance().initEnvironment(application);
        } catch (Exception e) {
            Log.e("CommonModulePlugin", "initEnvironment failed", e);
        }
        ErrorCodeParser.init(application);
    }
}
