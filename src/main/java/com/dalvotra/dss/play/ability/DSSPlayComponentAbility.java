/*
 * Sets up the play component: initUnit loads five native libraries in a fixed order and then
 * applies the shared play-view configuration. unInitUnit does nothing, and getInstance lazily
 * builds one shared instance.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;

import com.velvara.ability.annotation.AbilityUnit;

import app.play.config.PlayViewConfig;

@AbilityUnit(provider = "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityProvider")
public class DSSPlayComponentAbility {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile DSSPlayComponentAbility instance;

    public static DSSPlayComponentAbility getInstance() {
        if (instance == null) {
            synchronized (DSSPlayComponentAbility.class) {
                if (instance == null) {
                    instance = new DSSPlayComponentAbility();
                }
            }
        }
        return instance;
    }

    private void loadLibrary() {

        // Later libraries can depend on earlier ones, so the order matters. A missing library
        // throws UnsatisfiedLinkError and stops the remaining loads.
        System.loadLibrary("gnustl_shared");

        System.loadLibrary("CommonSDK");

        System.loadLibrary("DPRTSPSDK");

        System.loadLibrary("DPExpressStream");

        System.loadLibrary("RtpOUdpStream");
    }

    public void initUnit(Context context, String processName) {
        loadLibrary();

        // Reached only after all five libraries have loaded, because any load failure throws
        // first.
        PlayViewConfig.INSTANCE.applyConfig();
    }

    public void unInitUnit() {

    }
}
