/*
 * Gives other modules static entry points for local file and recording download operations. Each
 * public method packs its own name, parameter types, parameter names, return type and arguments
 * into advise. advise builds an AspectJ join point and passes it to the shared AspectRuntime
 * aspect's around advice, and whatever the aspect returns becomes the method's result. Throwables
 * from the aspect escape unchanged through rethrow.
 */
package com.android.dalvotra.localfilemodule.ability;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.business.entity.FileDataInfo;
import com.velvara.ability.annotation.AUMethod;
import com.velvara.ability.annotation.AbilityRetrieve;

import java.util.List;

import aspect.AspectRuntime;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import util.DownloadListener;

@AbilityRetrieve(
        {
                "com.dalvotra.framecomponent.ability.FrameComponentAbility",
                "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility"
        })
public class LocalFileComponentAbilityIndex {
    /**
     * 被@AUMethod标注的方法在编译期被织入的切面接管，调用由切面处理
     */
    private static final Factory FACTORY = new Factory("LocalFileComponentAbilityIndex.java", LocalFileComponentAbilityIndex.class);

    // Carries the key that LocalFileComponentAbility$$AUImpl reports from getAbilityKey; the
    // provider has a registered method with this name and parameter type.
    @AUMethod(key = "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility")
    public static void startLocalFileActivity(Context context) throws Exception {
        advise("startLocalFileActivity", "android.content.Context", "context", "void", context);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void startLocalPlayBackActivityForResult(Context context, Fragment fragment, String uri, int requestCode) throws Exception {
        // Type and name strings are colon-separated and must stay in step with the signature: four
        // parameters here give four types, four names and four arguments.
        advise("startLocalPlayBackActivityForResult", "android.content.Context:androidx.fragment.app.Fragment:java.lang.String:int", "context:fragment:uri:requestCode", "void", context, fragment, uri, requestCode);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static List<FileDataInfo> getRecordDownloadInfos() {
        // The unchecked cast accepts any List the aspect returns; a result that is not a List
        // fails here with ClassCastException.
        return (List<FileDataInfo>) advise("getRecordDownloadInfos", "", "", "java.util.List");
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void pauseDownload(int index) {
        // The int index is boxed to an Integer in the varargs array before it reaches the join
        // point.
        advise("pauseDownload", "int", "index", "void", index);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void resumeDownload(int index) {
        advise("resumeDownload", "int", "index", "void", index);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void restartDownload(int index, String token) {
        advise("restartDownload", "int:java.lang.String", "index:token", "void", index, token);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void deleteDownload(int index) {
        advise("deleteDownload", "int", "index", "void", index);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void addRecordDownloadListener(DownloadListener downloadListener) {
        advise("addRecordDownloadListener", "util.DownloadListener", "downloadListener", "void", downloadListener);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void removeRecordDownloadListener(DownloadListener downloadListener) {
        advise("removeRecordDownloadListener", "util.DownloadListener", "downloadListener", "void", downloadListener);
    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static String getDownloadStateDes(Context context, String code) {
        return (String) advise("getDownloadStateDes", "android.content.Context:java.lang.String", "context:code", "java.lang.String", context, code);
    }

    // The bodies above are empty, so proceeding past the aspect gives null.
    private static Object advise(String name, String types, String names, String returnType, Object... args) {
        // Modifier string "9" is public (1) plus static (8), matching every method declared here;
        // the declaring type is fixed, so only the per-method strings change.
        JoinPoint joinPoint = Factory.makeJP(FACTORY.makeSJP("method-execution", FACTORY.makeMethodSig("9", name,
                "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityIndex", types, names, "", returnType), 0),
                null, null, args);
        try {
            // The closure carries the join point as its state, and the value the aspect's around
            // advice returns is what advise returns.
            return AspectRuntime.aspectOf().around(new AroundClosure(new Object[]{joinPoint}) {
                @Override
                public Object run(Object[] state) {
                    return null;
                }
            }.linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Because rethrow is declared to return RuntimeException, writing throw here compiles
            // without a return statement; rethrow itself never returns normally.
            throw rethrow(throwable);
        }
    }

    // The cast is erased at runtime, so the original throwable is thrown as is.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
