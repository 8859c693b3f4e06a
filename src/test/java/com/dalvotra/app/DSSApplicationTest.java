/*
 * Checks under Robolectric that starting the application wires the modules together. The common
 * module's environment info holds the running application, and each listed ability unit can be
 * looked up through AbilityRouter by its class name. The player's controller manager holds the
 * play configuration, and the user module index shares the same environment object.
 */
package com.dalvotra.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.android.business.common.CommonModuleProxy;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.user.ability.UserModuleAbilityIndex;
import com.velvara.ability.AbilityRouter;

import app.play.config.PlayViewConfig;
import com.dalvotra.dhplayer.extension.controllers.ControllerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DSSApplicationTest {

    @Test
    public void startInitialisesTheModulesAndTheIndexReachesThemThroughTheRouter() throws Exception {
        DSSApplication app = (DSSApplication) RuntimeEnvironment.getApplication();
        EnvironmentInfo environment = CommonModuleProxy.getInstance().getEnvironmentInfo();
        assertSame(app, environment.getApplication());
        // Each name is also the assertion message, so a failed lookup reports which unit the
        // router does not hold.
        for (String unit : new String[]{"com.android.business.common.ability.CommonModuleAbility",
                "com.android.business.user.ability.UserModuleAbility",
                "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbility",
                "com.dalvotra.login.ablitity.LoginModuleAbility",
                "com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbility",
                "com.dalvotra.dhpush.ability.DHPushModuleAbility"}) {
            assertNotNull(unit, AbilityRouter.getUnit(unit));
        }
        // the DSS play unit's start applies the player's configuration
        assertSame(PlayViewConfig.INSTANCE, ControllerManager.Companion.getSPlayConfig());
        // assertSame rather than equality: the index must hold the very object the common module
        // returns.
        assertSame(environment, UserModuleAbilityIndex.getEnvironmentInfo());
    }
}
