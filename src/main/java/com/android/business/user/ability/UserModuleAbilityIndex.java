/*
 * Exposes static entry points, tagged with ability keys, for environment info, platform, push
 * watchers, messages and push type, each routed through AspectRuntime's around advice rather than
 * run directly. Every public method builds a JoinPoint from a static part prepared in
 * initJoinPoints. It wraps its arguments and that join point in the matching closure and returns
 * whatever the advice yields. The local Impl bodies run only if the advice calls the closure's
 * run. Any Throwable from the advice leaves through rethrow unchanged.
 */
package com.android.business.user.ability;

import com.android.business.entity.EnvironmentInfo;
import com.velvara.ability.annotation.AUMethod;
import com.velvara.ability.annotation.AbilityRetrieve;
import com.dalvotra.base.common.PushWatcher;

import aspect.AspectRuntime;
import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.runtime.internal.Conversions;

@AbilityRetrieve("com.android.business.common.ability.CommonModuleAbility")
public class UserModuleAbilityIndex {

    /**
     * 获取用户环境数据
     */
    @AUMethod(key = "com.android.business.common.ability.CommonModuleAbility")
    public static EnvironmentInfo getEnvironmentInfo() throws Exception {
        try {
            // No this or target is given because the method is static; the static part must
            // already be set by the class's static initializer.
            JoinPoint joinPoint = Factory.makeJP(envJoinPoint, null, null);
            EnvironmentInfo _result = (EnvironmentInfo)AspectRuntime.aspectOf().around(new UserModuleAbilityIndex$AjcClosure1(new Object[] {joinPoint}).linkClosureAndJoinPoint(65536));
            return _result;
        } catch (Throwable throwable) {
            // rethrow never returns; the throw only tells the compiler this path ends.
            throw rethrow(throwable);
        }
    }

    /**
     * Reached only through AjcClosure1's run, when the advice proceeds.
     */
    static final EnvironmentInfo getEnvironmentInfoImpl(JoinPoint joinPoint) {
        return null;
    }

    /**
     * 设置应用平台
     */
    @AUMethod(key = "com.android.business.common.ability.CommonModuleAbility")
    public static void setPlatform(String platform) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(setPlatformJoinPoint, null, null, platform);
            // The array order, platform then join point, must match the state[0] and state[1]
            // casts in AjcClosure3.
            AspectRuntime.aspectOf().around(new UserModuleAbilityIndex$AjcClosure3(new Object[] {platform, joinPoint}).linkClosureAndJoinPoint(65536));
            return;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void setPlatformImpl(String platform, JoinPoint joinPoint) {
        return;
    }

    /**
     * 添加监听事件
     */
    @AUMethod(key = "com.android.business.common.ability.CommonModuleAbility")
    public static Boolean addEventWatcher(PushWatcher listener) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(addEventWatcherJoinPoint, null, null, listener);
            // The advice's result is cast to Boolean, so it must be a Boolean or null.
            Boolean _result = (Boolean)AspectRuntime.aspectOf().around(new UserModuleAbilityIndex$AjcClosure5(new Object[] {listener, joinPoint}).linkClosureAndJoinPoint(65536));
            return _result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final Boolean addEventWatcherImpl(PushWatcher listener, JoinPoint joinPoint) {
        return null;
    }

    /**
     * 添加消息
     */
    @AUMethod(key = "com.android.business.common.ability.CommonModuleAbility")
    public static void addMsg(String message) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(addMsgJoinPoint, null, null, message);
            AspectRuntime.aspectOf().around(new UserModuleAbilityIndex$AjcClosure7(new Object[] {message, joinPoint}).linkClosureAndJoinPoint(65536));
            return;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void addMsgImpl(String message, JoinPoint joinPoint) {
        return;
    }

    /**
     * Uses the push module's ability key, unlike the other methods here, which use the common
     * module's key.
     */
    @AUMethod(key = "com.dalvotra.dhpush.ability.DHPushModuleAbility")
    public static int getPushType() throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(pushTypeJoinPoint, null, null);
            // The advice result is unboxed with Conversions.intValue, the counterpart of the
            // intObject boxing in AjcClosure9.
            return Conversions.intValue(AspectRuntime.aspectOf().around(new UserModuleAbilityIndex$AjcClosure9(new Object[] {joinPoint}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final int getPushTypeImpl(JoinPoint joinPoint) {
        return 0;
    }

    static {
        // Static fields declared below without initializers are not reassigned later, so the join
        // points set here keep their values; giving those declarations an initializer would run
        // after this block and overwrite them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes each public method above by name, parameter type and name, thrown type and
        // return type, as the signatures of the join points.
        Factory factory = new Factory("UserModuleAbilityIndex.java", UserModuleAbilityIndex.class);
        envJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getEnvironmentInfo", "com.android.business.user.ability.UserModuleAbilityIndex", "", "", "java.lang.Exception", "com.android.business.entity.EnvironmentInfo"), 14);
        setPlatformJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setPlatform", "com.android.business.user.ability.UserModuleAbilityIndex", "java.lang.String", "platform", "java.lang.Exception", "void"), 19);
        addEventWatcherJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addEventWatcher", "com.android.business.user.ability.UserModuleAbilityIndex", "com.dalvotra.base.common.PushWatcher", "pushWatcher", "java.lang.Exception", "java.lang.Boolean"), 23);
        addMsgJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addMsg", "com.android.business.user.ability.UserModuleAbilityIndex", "java.lang.String", "jsonMsg", "java.lang.Exception", "void"), 28);
        pushTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getPushType", "com.android.business.user.ability.UserModuleAbilityIndex", "", "", "java.lang.Exception", "int"), 32);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable, checked or not, propagates without wrapping.
        throw (T) thrown;
    }

    // Static parts of the join points of the methods above.
    private static JoinPoint.StaticPart envJoinPoint;

    private static JoinPoint.StaticPart setPlatformJoinPoint;

    private static JoinPoint.StaticPart addEventWatcherJoinPoint;

    private static JoinPoint.StaticPart addMsgJoinPoint;

    private static JoinPoint.StaticPart pushTypeJoinPoint;
}
