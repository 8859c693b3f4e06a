/*
 * Exposes a playback and record-download provider through a name-based ability interface, in two
 * directions. initialize builds an AbilityInvoker from the caller's context and unit and stores
 * it. It then passes that invoker one call per operation, each carrying a list of parameter
 * descriptors that give only the argument shape: a data type and, for objects, a class name, with
 * no values. Incoming requests arrive through invoke, which matches the operation name and hands
 * the positional parameter list to a handler. Each handler casts values by index in the same order
 * the matching descriptors list them, forwards them to the shared provider and returns a result
 * with code 200.
 */
package app.playback.bridge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvara.ability.interfaces.IAbilityUnit;
import com.dalvotra.dss.play.ability.DSSPlayComponentAbilityProvider;

import ability.AbilityParam;
import ability.AbilityResult;
import invocation.PlayStateListener;
import invoker.AbilityInvoker;

import java.util.ArrayList;
import java.util.List;

import util.DownloadListener;

/**
 * The handlers depend only on abilityProvider, so invoke can serve requests even before initialize
 * has run; only the outbound registration needs initialize.
 */
public class PlaybackBridge {

    /**
     * Null until initialize assigns it. Every call method uses it, and they are reached only from
     * initialize after the assignment.
     */
    private PlayStateListener invoker;

    /**
     * One provider is created with the bridge and shared by every handle method, so all requests
     * handled by this instance reach the same provider object.
     */
    private DSSPlayComponentAbilityProvider abilityProvider = new DSSPlayComponentAbilityProvider();


    /**
     * call invoke removeRecordDownloadListener
     */
    private void callRemoveRecordDownloadListener() {
        // Holds one object descriptor with the listener class name and no value. Its position
        // matches the single element that handleRemoveRecordDownloadListener reads at index 0.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("com.dalvotra.utils.RecordDownloadListener");
        params.add(param_0);
        try {
            // Failures from the invoker are printed and swallowed, so one failing registration
            // does not stop initialize from making the remaining calls.
            this.invoker.invoke("removeRecordDownloadListener", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke restartDownload
     */
    private void callRestartDownload() {
        // The integer comes first and the string second, matching handleRestartDownload, which
        // reads the channel id at index 0 and the device id at index 1. Swapping these descriptors
        // would describe the arguments in the wrong positions.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Integer");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.lang.String");
        params.add(param_1);
        try {
            this.invoker.invoke("restartDownload", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke resumeDownload
     */
    private void callResumeDownload() {
        // A single integer descriptor, mirroring handleResumeDownload, which casts index 0 to an
        // Integer channel id.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Integer");
        params.add(param_0);
        try {
            this.invoker.invoke("resumeDownload", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startLocalPlayBackActivity
     */
    private void callStartLocalPlayBackActivity() {
        // A Context followed by a String, which handleStartLocalPlayBackActivity casts as the
        // context and a String channel id.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.lang.String");
        params.add(param_1);
        try {
            this.invoker.invoke("startLocalPlayBackActivity", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startLocalPlayBackActivityForResult
     */
    private void callStartLocalPlayBackActivityForResult() {
        // Four positional descriptors: Context, Fragment, String and Integer.
        // handleStartLocalPlayBackActivityForResult reads them at indexes 0 to 3 as the context,
        // the fragment, the channel id and the request code.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("androidx.fragment.app.Fragment");
        params.add(param_1);
        AbilityParam param_2 = new AbilityParam();
        param_2.setDataType("DT_Object");
        param_2.setClassName("java.lang.String");
        params.add(param_2);
        AbilityParam param_3 = new AbilityParam();
        param_3.setDataType("DT_Integer");
        params.add(param_3);
        try {
            this.invoker.invoke("startLocalPlayBackActivityForResult", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startPlayBackActivityByChannel
     */
    private void callStartPlayBackActivityByChannel() {
        // The second descriptor's class name carries the generic argument text. The handler reads
        // that slot as an ArrayList of String channel ids.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.util.ArrayList<java.lang.String>");
        params.add(param_1);
        try {
            this.invoker.invoke("startPlayBackActivityByChannel", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startPlayOnlineActivity
     */
    private void callStartPlayOnlineActivity() {
        // Same shape as startPlayBackActivityByChannel: a Context plus a list of channel id
        // strings.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.util.ArrayList<java.lang.String>");
        params.add(param_1);
        try {
            this.invoker.invoke("startPlayOnlineActivity", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startPlayOnlineActivityWithShareElementAnim
     */
    private void callStartPlayOnlineActivityWithShareElementAnim() {
        // Adds a View as a third descriptor, which
        // handleStartPlayOnlineActivityWithShareElementAnim reads at index 2 as the shared-element
        // view.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.util.ArrayList<java.lang.String>");
        params.add(param_1);
        AbilityParam param_2 = new AbilityParam();
        param_2.setDataType("DT_Object");
        param_2.setClassName("android.view.View");
        params.add(param_2);
        try {
            this.invoker.invoke("startPlayOnlineActivityWithShareElementAnim", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startPlayPreviewActivity
     */
    private void callStartPlayPreviewActivity() {
        // Only a Context is described, the one value handleStartPlayPreviewActivity reads.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        try {
            this.invoker.invoke("startPlayPreviewActivity", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startPlayPreviewActivityWithParam
     */
    private void callStartPlayPreviewActivityWithParam() {
        // A Context then a Bundle, read at indexes 0 and 1 by
        // handleStartPlayPreviewActivityWithParam.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("android.os.Bundle");
        params.add(param_1);
        try {
            this.invoker.invoke("startPlayPreviewActivityWithParam", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke startPlayRecordActivity
     */
    private void callStartPlayRecordActivity() {
        // The second slot is described as a List of RecordInfo, which
        // handleStartPlayRecordActivity casts at index 1.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.util.List<com.android.business.entity.RecordInfo>");
        params.add(param_1);
        try {
            this.invoker.invoke("startPlayRecordActivity", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke addRecordDownloadListener
     */
    private void callAddRecordDownloadListener() {
        // Mirrors the remove registration: a single listener descriptor at index 0.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("com.dalvotra.utils.RecordDownloadListener");
        params.add(param_0);
        try {
            this.invoker.invoke("addRecordDownloadListener", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke deleteDownload
     */
    private void callDeleteDownload() {
        // A single integer descriptor for the channel id that handleDeleteDownload reads at index
        // 0.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Integer");
        params.add(param_0);
        try {
            this.invoker.invoke("deleteDownload", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke getDownloadStateDes
     */
    private void callGetDownloadStateDes() {
        // A Context and a String download URL. This is the only registered operation taking
        // arguments whose handler also returns a String value.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.lang.String");
        params.add(param_1);
        try {
            this.invoker.invoke("getDownloadStateDes", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke getRecordDownloadInfos
     */
    private void callGetRecordDownloadInfos() {
        // An empty list, because the operation takes no arguments. handleGetRecordDownloadInfos
        // never reads params, so an empty list reaching it causes no index errors.
        ArrayList<AbilityParam> params = new ArrayList<>();
        try {
            this.invoker.invoke("getRecordDownloadInfos", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke hasDownloadTask
     */
    private void callHasDownloadTask() {
        // Also empty; handleHasDownloadTask ignores its params just as
        // handleGetRecordDownloadInfos does.
        ArrayList<AbilityParam> params = new ArrayList<>();
        try {
            this.invoker.invoke("hasDownloadTask", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke initDownload
     */
    private void callInitDownload() {
        // The order Context, String, Integer, String must match handleInitDownload, which reads
        // the context, ip, port and userName at indexes 0 to 3.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Object");
        param_0.setClassName("android.content.Context");
        params.add(param_0);
        AbilityParam param_1 = new AbilityParam();
        param_1.setDataType("DT_Object");
        param_1.setClassName("java.lang.String");
        params.add(param_1);
        AbilityParam param_2 = new AbilityParam();
        param_2.setDataType("DT_Integer");
        params.add(param_2);
        AbilityParam param_3 = new AbilityParam();
        param_3.setDataType("DT_Object");
        param_3.setClassName("java.lang.String");
        params.add(param_3);
        try {
            this.invoker.invoke("initDownload", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call invoke pauseDownload
     */
    private void callPauseDownload() {
        // A single integer descriptor for the channel id that handlePauseDownload reads at index
        // 0.
        ArrayList<AbilityParam> params = new ArrayList<>();
        AbilityParam param_0 = new AbilityParam();
        param_0.setDataType("DT_Integer");
        params.add(param_0);
        try {
            this.invoker.invoke("pauseDownload", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initialize invoker and call set invoke param.
     * @param context Context object.
     * @param iAbilityUnit ability invoker unit.
     */
    public void initialize(Context context, IAbilityUnit iAbilityUnit) {
        // init runs on the new invoker before it is stored or used, so every call method below
        // works with an already initialized invoker.
        AbilityInvoker invoker = new AbilityInvoker(context, iAbilityUnit);
        invoker.init();
        // The field must be set before the calls below. Otherwise each call would hit a null
        // invoker, and its catch block would only print the resulting NullPointerException,
        // silently skipping every registration.
        this.invoker = invoker;
        // The calls run in a fixed sequence, one per operation that invoke dispatches. Each
        // failure is caught inside its own method, so later calls still run.
        callStartPlayPreviewActivity();
        callStartPlayPreviewActivityWithParam();
        callStartPlayOnlineActivity();
        callStartPlayOnlineActivityWithShareElementAnim();
        callStartLocalPlayBackActivity();
        callStartPlayRecordActivity();
        callStartLocalPlayBackActivityForResult();
        callStartPlayBackActivityByChannel();
        callHasDownloadTask();
        callGetRecordDownloadInfos();
        callInitDownload();
        callPauseDownload();
        callResumeDownload();
        callRestartDownload();
        callDeleteDownload();
        callAddRecordDownloadListener();
        callRemoveRecordDownloadListener();
        callGetDownloadStateDes();
    }

    /**
     * Dispatches on an exact, case-sensitive name match, and a null name throws
     * NullPointerException at the first equals. For example, "pauseDownload" fails the first
     * eleven checks and returns handlePauseDownload(params). Cast and index errors raised inside a
     * handler are not caught here and propagate to the caller.
     */
    public AbilityResult invoke(String name, List<AbilityParam> params) throws Exception {
        if(name.equals("startPlayPreviewActivity")) {
            return handleStartPlayPreviewActivity(params);
        }
        if(name.equals("startPlayPreviewActivityWithParam")) {
            return handleStartPlayPreviewActivityWithParam(params);
        }
        if(name.equals("startPlayOnlineActivity")) {
            return handleStartPlayOnlineActivity(params);
        }
        if(name.equals("startPlayOnlineActivityWithShareElementAnim")) {
            return handleStartPlayOnlineActivityWithShareElementAnim(params);
        }
        if(name.equals("startLocalPlayBackActivity")) {
            return handleStartLocalPlayBackActivity(params);
        }
        if(name.equals("startPlayRecordActivity")) {
            return handleStartPlayRecordActivity(params);
        }
        if(name.equals("startLocalPlayBackActivityForResult")) {
            return handleStartLocalPlayBackActivityForResult(params);
        }
        if(name.equals("startPlayBackActivityByChannel")) {
            return handleStartPlayBackActivityByChannel(params);
        }
        if(name.equals("hasDownloadTask")) {
            return handleHasDownloadTask(params);
        }
        if(name.equals("getRecordDownloadInfos")) {
            return handleGetRecordDownloadInfos(params);
        }
        if(name.equals("initDownload")) {
            return handleInitDownload(params);
        }
        if(name.equals("pauseDownload")) {
            return handlePauseDownload(params);
        }
        if(name.equals("resumeDownload")) {
            return handleResumeDownload(params);
        }
        if(name.equals("restartDownload")) {
            return handleRestartDownload(params);
        }
        if(name.equals("deleteDownload")) {
            return handleDeleteDownload(params);
        }
        if(name.equals("addRecordDownloadListener")) {
            return handleAddRecordDownloadListener(params);
        }
        if(name.equals("removeRecordDownloadListener")) {
            return handleRemoveRecordDownloadListener(params);
        }
        if(name.equals("getDownloadStateDes")) {
            return handleGetDownloadStateDes(params);
        }
        // Any name not matched above, including a different case such as "PauseDownload", gets a
        // not-supported result instead of an exception.
        return AbilityResult.notSupported();
    }

    /**
     * Casts index 0 to DownloadListener; a value of another type throws ClassCastException out
     * through invoke. Code 200 is set only after the provider call returns, so a throwing provider
     * yields no result object at all.
     */
    public AbilityResult handleAddRecordDownloadListener(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        DownloadListener downloadListener = (DownloadListener) params.get(0).getValue();
        abilityProvider.addRecordDownloadListener(downloadListener);
        result.setCode(200);
        return result;
    }

    /**
     * The channel id is an Integer at index 0. A null value passes the cast and reaches the
     * provider unchanged.
     */
    public AbilityResult handleDeleteDownload(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        final Integer channelId = (Integer) params.get(0).getValue();
        abilityProvider.deleteDownload(channelId);
        result.setCode(200);
        return result;
    }

    /**
     * Wraps the provider's String in a new descriptor typed DT_Object with class name
     * java.lang.String. That descriptor becomes the result data alongside code 200.
     */
    public AbilityResult handleGetDownloadStateDes(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        String downloadUrl = (String) params.get(1).getValue();
        java.lang.String return_value = abilityProvider.getDownloadStateDes(context, downloadUrl);
        AbilityParam getDownloadStateDes = new AbilityParam();
        getDownloadStateDes.setDataType("DT_Object");
        getDownloadStateDes.setClassName("java.lang.String");
        getDownloadStateDes.setValue(return_value);
        result.setData(getDownloadStateDes);
        result.setCode(200);
        return result;
    }

    /**
     * Never reads params and returns the provider's list wrapped in a descriptor whose class name
     * matches the declared List of FileDataInfo.
     */
    public AbilityResult handleGetRecordDownloadInfos(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        java.util.List<com.android.business.entity.FileDataInfo> return_value = abilityProvider.getRecordDownloadInfos();
        AbilityParam getRecordDownloadInfos = new AbilityParam();
        getRecordDownloadInfos.setDataType("DT_Object");
        getRecordDownloadInfos.setClassName("java.util.List<com.android.business.entity.FileDataInfo>");
        getRecordDownloadInfos.setValue(return_value);
        result.setData(getRecordDownloadInfos);
        result.setCode(200);
        return result;
    }

    /**
     * The boolean is wrapped with data type DT_Boolean and no class name, the same way the integer
     * descriptors omit a class name.
     */
    public AbilityResult handleHasDownloadTask(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        boolean return_value = abilityProvider.hasDownloadTask();
        AbilityParam hasDownloadTask = new AbilityParam();
        hasDownloadTask.setDataType("DT_Boolean");
        hasDownloadTask.setValue(return_value);
        result.setData(hasDownloadTask);
        result.setCode(200);
        return result;
    }

    /**
     * Values are read strictly by position. For example, a request whose index 2 holds the Integer
     * 8080 reaches initDownload as the port. The same number passed as a String at that index
     * would fail the cast with ClassCastException, and a list shorter than four elements throws
     * IndexOutOfBoundsException.
     */
    public AbilityResult handleInitDownload(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        String ip = (String) params.get(1).getValue();
        Integer port = (Integer) params.get(2).getValue();
        String userName = (String) params.get(3).getValue();
        abilityProvider.initDownload(context, ip, port, userName);
        result.setCode(200);
        return result;
    }

    /**
     * Same pattern as resume and delete: the Integer channel id at index 0 goes straight to the
     * provider.
     */
    public AbilityResult handlePauseDownload(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        final Integer channelId = (Integer) params.get(0).getValue();
        abilityProvider.pauseDownload(channelId);
        result.setCode(200);
        return result;
    }

    /**
     * Casts index 0 to DownloadListener, just as handleAddRecordDownloadListener does, so both
     * handlers accept the same listener object.
     */
    public AbilityResult handleRemoveRecordDownloadListener(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        DownloadListener downloadListener = (DownloadListener) params.get(0).getValue();
        abilityProvider.removeRecordDownloadListener(downloadListener);
        result.setCode(200);
        return result;
    }

    /**
     * Needs two values, an Integer channel id at index 0 and a String device id at index 1, and
     * forwards both in that order.
     */
    public AbilityResult handleRestartDownload(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        final Integer channelId = (Integer) params.get(0).getValue();
        final String deviceId = (String) params.get(1).getValue();
        abilityProvider.restartDownload(channelId, deviceId);
        result.setCode(200);
        return result;
    }

    /**
     * Reads the Integer channel id at index 0, the same as pause and delete.
     */
    public AbilityResult handleResumeDownload(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        final Integer channelId = (Integer) params.get(0).getValue();
        abilityProvider.resumeDownload(channelId);
        result.setCode(200);
        return result;
    }

    /**
     * Here the channel id is a String, unlike the download handlers, where channelId is an
     * Integer.
     */
    public AbilityResult handleStartLocalPlayBackActivity(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        String channelId = (String) params.get(1).getValue();
        abilityProvider.startLocalPlayBackActivity(context, channelId);
        result.setCode(200);
        return result;
    }

    /**
     * Reads four values by position; the Fragment at index 1 and the Integer request code at index
     * 3 are passed to the provider in that same order.
     */
    public AbilityResult handleStartLocalPlayBackActivityForResult(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        Fragment fragment = (Fragment) params.get(1).getValue();
        String channelId = (String) params.get(2).getValue();
        Integer requestCode = (Integer) params.get(3).getValue();
        abilityProvider.startLocalPlayBackActivityForResult(context, fragment, channelId, requestCode);
        result.setCode(200);
        return result;
    }

    /**
     * The cast checks only that the value is an ArrayList; Java does not check the element type at
     * runtime. A list holding non-String values passes here and fails only where an element is
     * later used as a String.
     */
    public AbilityResult handleStartPlayBackActivityByChannel(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        java.util.ArrayList<java.lang.String> channelIds = (java.util.ArrayList<java.lang.String>) params.get(1).getValue();
        abilityProvider.startPlayBackActivityByChannel(context, channelIds);
        result.setCode(200);
        return result;
    }

    /**
     * Same argument shape as handleStartPlayBackActivityByChannel, forwarded to a different
     * provider method.
     */
    public AbilityResult handleStartPlayOnlineActivity(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        java.util.ArrayList<java.lang.String> channelIds = (java.util.ArrayList<java.lang.String>) params.get(1).getValue();
        abilityProvider.startPlayOnlineActivity(context, channelIds);
        result.setCode(200);
        return result;
    }

    /**
     * Adds the View read at index 2 to the online-play arguments; this handler reads one more
     * value than handleStartPlayOnlineActivity.
     */
    public AbilityResult handleStartPlayOnlineActivityWithShareElementAnim(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        java.util.ArrayList<java.lang.String> channelIds = (java.util.ArrayList<java.lang.String>) params.get(1).getValue();
        View shareView = (View) params.get(2).getValue();
        abilityProvider.startPlayOnlineActivityWithShareElementAnim(context, channelIds, shareView);
        result.setCode(200);
        return result;
    }

    /**
     * Uses only index 0, so any extra elements in params are ignored.
     */
    public AbilityResult handleStartPlayPreviewActivity(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        abilityProvider.startPlayPreviewActivity(context);
        result.setCode(200);
        return result;
    }

    /**
     * The Bundle at index 1 is forwarded as given; a null value passes the cast unchanged.
     */
    public AbilityResult handleStartPlayPreviewActivityWithParam(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        Bundle bundle = (Bundle) params.get(1).getValue();
        abilityProvider.startPlayPreviewActivityWithParam(context, bundle);
        result.setCode(200);
        return result;
    }

    /**
     * An unchecked generic cast: only the List type is checked here, not whether its elements are
     * RecordInfo.
     */
    public AbilityResult handleStartPlayRecordActivity(List<AbilityParam> params) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) params.get(0).getValue();
        java.util.List<com.android.business.entity.RecordInfo> listData = (java.util.List<com.android.business.entity.RecordInfo>) params.get(1).getValue();
        abilityProvider.startPlayRecordActivity(context, listData);
        result.setCode(200);
        return result;
    }
}
