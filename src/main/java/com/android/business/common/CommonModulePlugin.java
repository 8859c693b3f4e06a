package com.android.business.common;

import android.app.Application;
import android.util.Log;

import com.android.business.device.DeviceManager;
import com.talberel.soa.android.base.ServicePlugin;

/**
 * Initialises the common module's environment (which hands it on to the data adapter), the error texts and the device cache's push watch.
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
        // the device cache follows device and channel state pushes
        DeviceManager.getInstance().init();
    }
}
