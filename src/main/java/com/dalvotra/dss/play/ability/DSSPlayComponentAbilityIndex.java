/*
 * Exposes static entry points the play component uses to reach other modules, each tagged by
 * AUMethod with the key of the ability that serves it. Each entry point builds an AspectJ join
 * point from its static part and arguments. It wraps the arguments and the join point in a closure
 * and hands that closure to advise, which runs AspectRuntime's around advice. The advice decides
 * the result, which is cast to the method's return type. Any Throwable from the advice reaches the
 * caller unwrapped.
 */
package com.dalvotra.dss.play.ability;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.LoginInfo;
import com.android.business.entity.RecentChannel;
import com.velvara.ability.annotation.AUMethod;
import com.velvara.ability.annotation.AbilityRetrieve;
import com.dalvotra.base.BasePopwindow;

import java.util.ArrayList;

import aspect.AspectRuntime;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AbilityRetrieve("com.dalvotra.framecomponent.ability.FrameComponentAbility")
public class DSSPlayComponentAbilityIndex {
    // Join point descriptions of the advised methods, passed to makeJP by each of them.
    private static JoinPoint.StaticPart addRecentChannelsPart = null;
    private static JoinPoint.StaticPart getFavoriteVerDialogPart = null;
    private static JoinPoint.StaticPart getFavoriteHorPopWindowPart = null;
    private static JoinPoint.StaticPart getUserLoginInfoPart = null;
    private static JoinPoint.StaticPart startLocalFileActivityPart = null;
    private static JoinPoint.StaticPart startLocalPlayBackActivityPart = null;
    private static JoinPoint.StaticPart startPhotoBrowserActivityPart = null;

    static {
        // Runs once when the class loads, before any entry point can run, so the static parts are
        // never null when makeJP reads them. Each signature gives modifiers, name, declaring type,
        // colon-joined parameter types and names, exception type and return type.
        Factory factory = new Factory("DSSPlayComponentAbilityIndex.java", DSSPlayComponentAbilityIndex.class);
        addRecentChannelsPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addRecentChannels",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex", "java.util.ArrayList", "recentChannels", "java.lang.Exception", "void"), 0);
        getFavoriteVerDialogPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFavoriteVerDialog",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex", "android.content.Context:com.android.business.entity.ChannelInfo", "context:channelInfo", "java.lang.Exception", "androidx.fragment.app.DialogFragment"), 0);
        getFavoriteHorPopWindowPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFavoriteHorPopWindow",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex", "android.content.Context:com.android.business.entity.ChannelInfo", "context:channelInfo", "java.lang.Exception", "com.dalvotra.base.BasePopwindow"), 0);
        getUserLoginInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getUserLoginInfo",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex", "", "", "java.lang.Exception", "com.android.business.entity.LoginInfo"), 0);
        startLocalFileActivityPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startLocalFileActivity",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex", "android.content.Context", "context", "java.lang.Exception", "void"), 0);
        // Its exception list is empty, matching startLocalPlayBackActivity, the only entry point
        // without a throws clause.
        startLocalPlayBackActivityPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startLocalPlayBackActivity",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex", "android.content.Context:java.lang.String", "context:videoUrl", "", "void"), 0);
        startPhotoBrowserActivityPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startPhotoBrowserActivity",
                "com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex", "android.content.Context:java.lang.String", "context:photoUrl", "java.lang.Exception", "void"), 0);
    }

    @AUMethod(key = "com.android.business.user.ability.UserModuleAbility")
    public static void addRecentChannels(ArrayList<RecentChannel> recentChannels) throws Exception{
        // this and target are null because the advised methods are static. The remaining arguments
        // follow in parameter order.
        JoinPoint joinPoint = Factory.makeJP(addRecentChannelsPart, null, null, recentChannels);
        // The closure's state array holds the arguments first and the join point last.
        advise(new ArrayListCallbackInvoker(new Object[]{recentChannels, joinPoint}));
    }



    @AUMethod(key = "com.dalvotra.favoritecomponent.ability.FavouriteComponentAbility")
    public static DialogFragment getFavoriteVerDialog(
            Context context,
            ChannelInfo channelInfo) throws Exception{
        JoinPoint joinPoint = Factory.makeJP(getFavoriteVerDialogPart, null, null, context, channelInfo);
        // If the advice returns another type, the cast throws ClassCastException; a null result
        // passes through unchanged.
        return (DialogFragment) advise(new ChannelContextInvoker(new Object[]{context, channelInfo, joinPoint}));
    }

    @AUMethod(key = "com.dalvotra.favoritecomponent.ability.FavouriteComponentAbility")
    public static BasePopwindow getFavoriteHorPopWindow(
            Context context,
            ChannelInfo channelInfo) throws Exception{
        JoinPoint joinPoint = Factory.makeJP(getFavoriteHorPopWindowPart, null, null, context, channelInfo);
        return (BasePopwindow) advise(new ChannelContextResultInvoker(new Object[]{context, channelInfo, joinPoint}));
    }

    @AUMethod(key = "com.android.business.user.ability.UserModuleAbility")
    public static LoginInfo getUserLoginInfo() throws Exception{
        JoinPoint joinPoint = Factory.makeJP(getUserLoginInfoPart, null, null);
        // With no arguments, the state array holds only the join point.
        return (LoginInfo) advise(new CallbackOnlyInvoker(new Object[]{joinPoint}));
    }

    @AUMethod(key = "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility")
    public static void startLocalFileActivity(Context context) throws Exception{
        JoinPoint joinPoint = Factory.makeJP(startLocalFileActivityPart, null, null, context);
        advise(new ContextCallbackInvoker(new Object[]{context, joinPoint}));
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void startLocalPlayBackActivity(
            Context context,
            String videoUrl) {
        JoinPoint joinPoint = Factory.makeJP(startLocalPlayBackActivityPart, null, null, context, videoUrl);
        // Although this method declares no throws, a checked exception from the advice still
        // escapes through rethrow.
        advise(new ContextStringCallbackInvoker(new Object[]{context, videoUrl, joinPoint}));
    }

    @AUMethod(key = "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility")
    public static void startPhotoBrowserActivity(
            Context context,
            String photoUrl) throws Exception{
        JoinPoint joinPoint = Factory.makeJP(startPhotoBrowserActivityPart, null, null, context, photoUrl);
        advise(new ContextStringCallbackExecutor(new Object[]{context, photoUrl, joinPoint}));
    }

    // Bodies reached only if the aspect proceeds into the closure; they return null or do nothing.
    static final void arrayListAroundBody(ArrayList recentChannels, JoinPoint joinPoint) {
    }

    static final DialogFragment channelContextAroundBody(Context context, ChannelInfo channelInfo, JoinPoint joinPoint) {
        return null;
    }

    static final BasePopwindow channelContextResultAroundBody(Context context, ChannelInfo channelInfo, JoinPoint joinPoint) {
        return null;
    }

    static final LoginInfo joinPointAroundBody(JoinPoint joinPoint) {
        return null;
    }

    static final void contextAroundBody(Context context, JoinPoint joinPoint) {
    }

    static final void contextStringAroundBody(Context context, String videoUrl, JoinPoint joinPoint) {
    }

    static final void contextStringExecutorAroundBody(Context context, String photoUrl, JoinPoint joinPoint) {
    }

    private static Object advise(org.aspectj.runtime.internal.AroundClosure closure) {
        try {
            // linkClosureAndJoinPoint ties the closure to its join point, with the given flags,
            // before the aspect's around advice receives it.
            return AspectRuntime.aspectOf().around(closure.linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // rethrow itself always throws. The throw keyword here only lets the method end
            // without a return statement, so errors and checked exceptions reach the caller
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    // The cast is erased at runtime, so the original throwable is thrown as is.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
