package com.dalvotra.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.android.business.common.CommonModuleProxy;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.user.ability.UserModuleAbilityIndex;
import com.velvara.ability.AbilityRouter;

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
        assertNotNull(AbilityRouter.getUnit("com.android.business.user.ability.UserModuleAbility"));
        assertSame(environment, UserModuleAbilityIndex.getEnvironmentInfo());
    }
}
