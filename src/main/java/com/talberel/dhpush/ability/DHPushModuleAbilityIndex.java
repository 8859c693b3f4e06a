/*
 * Offers two static ability methods whose calls go through an AspectJ around-advice from
 * AspectRuntime. Each public method builds a join point from a static part made in the static
 * initializer, wraps it in a closure and passes it to around. The closure's run then calls the
 * matching fetch method. Any Throwable from the advice is rethrown unchanged through rethrow.
 */
package com.talberel.dhpush.ability;

import com.android.business.entity.EnvironmentInfo;
import com.velvara.ability.annotation.AUMethod;
import com.velvara.ability.annotation.AbilityRetrieve;

import aspect.AspectRuntime;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AbilityRetrieve("com.android.business.common.ability.CommonModuleAbility")
public class DHPushModuleAbilityIndex {

    private static JoinPoint.StaticPart environmentInfoPoint = null;
    private static JoinPoint.StaticPart pushEnabledPoint = null;

    /**
     * Builds the static join-point parts that both public methods pass to Factory.makeJP. The
     * static block runs this before either method can be called.
     */
    private static void initJoinPoints() {
        Factory aspectFactory = new Factory("DHPushModuleAbilityIndex.java", DHPushModuleAbilityIndex.class);
        environmentInfoPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("9", "getEnvironmentInfo", "com.talberel.dhpush.ability.DHPushModuleAbilityIndex", "", "", "java.lang.Exception", "com.android.business.entity.EnvironmentInfo"), 13);
        pushEnabledPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("9", "isPushNotificationEnabled", "com.talberel.dhpush.ability.DHPushModuleAbilityIndex", "", "", "java.lang.Exception", "java.lang.Boolean"), 19);
    }

    static {
        initJoinPoints();
    }

    @AUMethod(key = "com.android.business.common.ability.CommonModuleAbility")
    public static EnvironmentInfo getEnvironmentInfo() throws Exception {
        try {
            // The advice result is cast to EnvironmentInfo. A null result passes through, and an
            // object of another type throws ClassCastException.
            return (EnvironmentInfo) AspectRuntime.aspectOf().around(new EnvironmentInfoClosure(new Object[]{Factory.makeJP(environmentInfoPoint, null, null)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reached through EnvironmentInfoClosure.run when the advice proceeds. The join point argument
     * is not read.
     */
    static final EnvironmentInfo fetchEnvironmentInfo(JoinPoint joinPoint) {
        return null;
    }

    @AUMethod(key = "com.android.business.common.ability.CommonModuleAbility")
    public static Boolean isPushNotificationEnabled() throws Exception {
        try {
            // Same pattern as getEnvironmentInfo, but it uses the push-enabled join point and
            // closure, and the result is cast to Boolean.
            return (Boolean) AspectRuntime.aspectOf().around(new PushEnabledClosure(new Object[]{Factory.makeJP(pushEnabledPoint, null, null)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final Boolean fetchPushEnabled(JoinPoint joinPoint) {
        return null;
    }

    // Rethrows any throwable without declaring it (sneaky throw)
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so checked exceptions escape without being wrapped
        // or declared. The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }

}
