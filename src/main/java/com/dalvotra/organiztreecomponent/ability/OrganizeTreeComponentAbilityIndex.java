/*
 * Routes the tree component's calls to abilities of other components. Each public static method
 * builds a JoinPoint from a static part prepared once in the static initializer, packs its
 * arguments and the JoinPoint into a closure, and hands the closure to AspectRuntime's around
 * advice. If the advice runs the closure, the call reaches the matching Impl method, whose bodies
 * here return null or do nothing. Any Throwable is rethrown unchanged.
 */
package com.dalvotra.organiztreecomponent.ability;

import android.content.Context;

import com.android.business.entity.LoginInfo;
import com.android.business.entity.UserInfo;
import com.velvara.ability.annotation.AUMethod;
import com.velvara.ability.annotation.AbilityRetrieve;

import java.util.ArrayList;

import aspect.AspectRuntime;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 组件能力索引类，作为组件相互调用中转。
 */

@AbilityRetrieve({"com.mm.dss.accesscontrol.ability.AccessComponentAbility",
        "com.dalvotra.settingcomponet.ability.SettingComponentAbility",
        "com.dalvotra.settingcomponet.ability.SettingComponentAbility",
        "com.dalvotra.videotalkcomponent.ability.VideoTalkComponentAbility",
        "com.android.business.user.ability.UserModuleAbility"})
public class OrganizeTreeComponentAbilityIndex {
    // These are set by initJoinPoints in the static block, so they are filled before any public
    // method can run.
    private static JoinPoint.StaticPart getUserLoginInfoPart = null;
    private static JoinPoint.StaticPart getUserInfoPart = null;
    private static JoinPoint.StaticPart startPlayOnlineActivityPart = null;
    private static JoinPoint.StaticPart getPlatformPart = null;

    static {
        initJoinPoints();
    }

    // Static join point descriptions for the woven ability methods
    private static void initJoinPoints() {
        Factory factory = new Factory("OrganizeTreeComponentAbilityIndex.java", OrganizeTreeComponentAbilityIndex.class);
        // Each signature lists the name, declaring class, colon-separated parameter types and
        // names, declared exception and return type. These must stay in step with the real methods
        // below.
        getUserLoginInfoPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getUserLoginInfo",
                "com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex", "", "",
                "java.lang.Exception", "com.android.business.entity.LoginInfo"), 21);
        getUserInfoPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getUserInfo", "com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex",
                "", "", "java.lang.Exception", "com.android.business.entity.UserInfo"), 26);
        startPlayOnlineActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startPlayOnlineActivity",
                "com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex",
                "android.content.Context:java.util.ArrayList", "context:list", "", "void"), 31);
        getPlatformPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPlatform", "com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityIndex",
                "", "", "", "java.lang.String"), 35);
    }

    // The key names the ability this call is routed to.
    @AUMethod(key = "com.android.business.common.ability.CommonModuleAbility")
    public static String getPlatform() {
        try {
            // There are no this or target objects because the method is static.
            JoinPoint joinPoint = Factory.makeJP(getPlatformPart, null, null);
            AspectRuntime aspect = AspectRuntime.aspectOf();
            // This state layout must match what PlatformClosure.run reads: the JoinPoint at index
            // 0.
            Object[] state = {joinPoint};
            return (String) aspect.around(new PlatformClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(throwable);
        }
    }

    @AUMethod(key = "com.android.business.user.ability.UserModuleAbility")
    public static UserInfo getUserInfo() throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(getUserInfoPart, null, null);
            AspectRuntime aspect = AspectRuntime.aspectOf();
            Object[] state = {joinPoint};
            return (UserInfo) aspect.around(new UserInfoClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @AUMethod(key = "com.android.business.user.ability.UserModuleAbility")
    public static LoginInfo getUserLoginInfo() throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(getUserLoginInfoPart, null, null);
            AspectRuntime aspect = AspectRuntime.aspectOf();
            Object[] state = {joinPoint};
            return (LoginInfo) aspect.around(new LoginInfoClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void startPlayOnlineActivity(Context context, ArrayList<String> channelIds) {
        try {
            // Arguments are passed to the JoinPoint so the advice can see them.
            JoinPoint joinPoint = Factory.makeJP(startPlayOnlineActivityPart, null, null, context, channelIds);
            AspectRuntime aspect = AspectRuntime.aspectOf();
            // The order context, channelIds, joinPoint is the order StartPlayOnlineClosure.run
            // casts by index.
            Object[] state = {context, channelIds, joinPoint};
            aspect.around(new StartPlayOnlineClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Reached only through the closures' run methods.
    static final String getPlatformImpl(JoinPoint joinPoint) {
        return null;
    }

    static final UserInfo getUserInfoImpl(JoinPoint joinPoint) {
        return null;
    }

    static final LoginInfo getUserLoginInfoImpl(JoinPoint joinPoint) {
        return null;
    }

    static final void startPlayOnlineActivityImpl(Context context, ArrayList channelIds, JoinPoint joinPoint) {
    }

    // The unchecked cast to T lets checked exceptions leave methods such as getPlatform that
    // declare none, without wrapping, keeping the original type and stack trace.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
