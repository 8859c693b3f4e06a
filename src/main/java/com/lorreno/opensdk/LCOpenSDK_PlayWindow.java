/*
 * Drives one video window: it creates or adopts a render surface, starts live, file-playback,
 * time-playback and cloud streams, and forwards zoom, pan, fish-eye, audio, recording and speed
 * controls to a PlayStateListener. Streams start in one of two ways. The play* and playCloud
 * methods save a VideoPlayParameter and queue a task on RunnableRest that looks up the device and
 * picks a direct, P2P or MTS address before calling play. playWithJsonString and
 * playBrotherWithJsonString send caller JSON through BusinessManager on a new thread, and
 * mBusinessHandler drops stale replies by request tag. setWindowListener wraps the app listener in
 * a proxy that catches failing onPlayerResult calls, stops the stream and queues a retry before
 * anything reaches the app. initPlayWindow or initPlayWindowWithSurfaceView must run first,
 * because many methods use mPlayWin and mListenerAdapter without a null check.
 */
package com.lorreno.opensdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.crypt.Encrypter;
import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.api.client.ProxyServerParameter;
import com.lorreno.opensdk.listener.PlayerListenerAdapter;
import com.lorreno.opensdk.login.ILoginObserver;
import com.lorreno.opensdk.login.LoginListener;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.GestureListener;
import com.lorreno.opensdk.media.IPlayerListener;
import com.lorreno.opensdk.media.RunnableRest;
import com.lorreno.opensdk.media.VideoPlayParameter;
import com.lorreno.opensdk.utils.MD5Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import v5.PlayStateListener;
import v5.ExpressErrorMapper;

/**
 * Lint annotation only: it marks the class as needing API 19 and adds no runtime check.
 */
@TargetApi(19)
public class LCOpenSDK_PlayWindow
{
    private static final String TAG = "LCOpenSDK_PlayWindow";

    /**
     * Runs once, when the class is first initialized, so Loader.init has finished before any
     * window is built.
     */
    static
    {
        Loader.init();
    }

    /**
     * Default recordType for the shorter playCloud overloads, which pass it on through the full
     * overload.
     */
    private static final int ALARM_RECORD = 1000;

    /**
     * Read by the task classes right after getDeviceStatus: "0" lets the start continue, and any
     * other value is reported as the result code with type 99.
     */
    protected String mErrorCode;

    // index
    private int mIndex;

    // 窗口函数实例
    private PlayStateListener mPlayWin;

    /**
     * Built in initPlayWindow and registered as the player's listener. onPlayerResult reports
     * through it, and setWindowListener gives it the proxied listener, so failures raised here
     * also pass the retry rules.
     */
    private PlayerListenerAdapter mListenerAdapter;

    /**
     * The app's listener as given. onProgressStatus calls it directly, the proxy forwards events
     * to it, and openTouchListener captures whatever value it holds at that moment.
     */
    private LCOpenSDK_EventListener mEventListener;

    /**
     * Message.what values that tell mBusinessHandler whether a business reply belongs to the main
     * stream or to the brother stream.
     */
    private int PLAYER_TYPE_PLAYER = 0;
    private int PLAYER_TYPE_BROPLAYER = 1;
    /**
     * Stream mode for getCurrentStreamMode. It stays 0 until a JSON start succeeds; playInside and
     * playBroInside then set it to 1 for a P2P URL and 2 otherwise.
     */
    private int mCurPlayProtocolType = 0;
    /**
     * Context string attached to every player parameter. Each start and each stop replaces it with
     * a fresh timestamp.
     */
    private String mContext = null;
    /**
     * Brother-stream context, produced by generateBroContext in the brother start thread and in
     * stopBrotherPlay.
     */
    private String mBroContext = null;
    /**
     * Request tags used to drop stale replies. mPlayReqTag goes up from 1000 on each
     * playWithJsonString and stopPlay; mPlayBroReqTag goes down from 999 on each brother start and
     * stop. Example: a start takes 1001, stopPlay moves the tag to 1002, and the late reply
     * carrying 1001 is then ignored.
     */
    private int mPlayReqTag = 1000;
    private int mPlayBroReqTag = 999;
    /**
     * Last touch point seen by doTranslate, used as the origin of the next pan step.
     */
    private float preX;

    private float preY;

    /**
     * Time of the last pan reset in doTranslate. Move events do not update it, so the 300 ms
     * window is measured from the reset, not from the previous move.
     */
    private long mCurrentTime = 0;

    /**
     * Set true when a P2P address lookup in the isEasy4ipDevice branch of PlayRealRunnable or
     * PlayBackByTimeRunnable returns non-null. RePlayEasy4ipRunnable requires it and clears it
     * once it asks for a port.
     */
    private boolean isGetp2pPortSuccess = false;

    /**
     * Saved parameters of the latest start. Each play* overload except playCloud replaces it; the
     * task classes write platform and play type back into it, and the retry deciders and replay
     * methods read it.
     */
    private VideoPlayParameter mVideoParameter;
    /**
     * True after a play* or playCloud start and false after a JSON start. It selects which retry
     * rules the listener proxy applies.
     */
    private boolean mIsOpensdk = true;

    /**
     * Request id taken from the caller's JSON. It is embedded in progress logs and stays empty
     * until a request carries one.
     */
    private String mRequestId = "";
    /**
     * Disconnect observer that RePlayEasy4ipRunnable subscribes for the device. stopPlay,
     * stopBrotherPlay, stopRtspPlayback and stopRtspReal unsubscribe and clear it.
     */
    private ILoginObserver loginObserver;
    
    // AH设备重新拉流判断
    private boolean isAhReplayWithMts(Object code, Object type)
    {
        // True for code "120000" with type 0 (only when parameters exist) or code "130000" with
        // type 5, compared by equals against a String and a boxed Integer. The proxy then calls
        // stopRtspReal and ahReplay.
        return (mVideoParameter != null && code.equals("120000") && type.equals(0))
                || (code.equals("130000") && type.equals(5));
    }
    
    // Easy4ip平台重新拉流判断
    private boolean isEasy4ipReplayWithMts(Object code)
    {
        // True for a session on platform 0 or 1 whenever the code is not "4". The proxy checks
        // this after the AH and platform 2–4 rules. Example: code "3" on platform 1 gives true;
        // code "4" gives false and reaches the app.
        return (mVideoParameter != null)
                && (mVideoParameter.getPlatForm() == 0 || mVideoParameter.getPlatForm() == 1)
                && !code.equals("4");
    }

    /**
     * Retry rule for sessions on platforms 2, 3 and 4 started through play* methods. A true result
     * makes the proxy call stopRtspReal and then lcReplay.
     */
    private boolean isLcReplayWithMts(Object code, Object type)
    {
        if (mVideoParameter == null)
        {
            Logger.e(TAG, "[The videoParameter is null]");
            return false;
        }

        // Base rule: each code must come with its own type, "99" with type 0 or "503007" with type
        // 5.
        boolean needToPlayWithMts = (code.equals("99") && (type.equals(0)))
                || (code.equals("503007") && (type.equals(5)));

        // Authorization failures retry over MTS only when the start was not told to pass P2P auth
        // errors to the app. That flag comes from VideoPlayParameter.
        if ((code.equals("3") && (type.equals(0)))
                || (code.equals("401000") && (type.equals(5))))
        {
            needToPlayWithMts = !mVideoParameter.isThrowP2PAuthErr();
        }
        // Example: platform 3, code "99", type 0 gives true. The same result on platform 1 gives
        // false here and is left to isEasy4ipReplayWithMts.
        return (mVideoParameter.getPlatForm() == 2
                        || mVideoParameter.getPlatForm() == 3
                        || mVideoParameter.getPlatForm() == 4)
                && needToPlayWithMts;
    }

    /**
     * 根据错误码  判断是否是需要进行p2p转为中转播放
     * 
     * @param code
     * @param type
     * @return true 需要中转播放 ； false  不需要中转播放
     */
    private boolean isReplayWithMts(Object code, Object type)
    {
        // Logs the raw callback values before the null check, so even a rejected decision appears
        // in the log.
        Logger.d(TAG, "isReplayWithMts code: " + code + ", type:" + type);
        if (mVideoParameter == null)
        {
            Logger.e(TAG, "[The videoParameter is null]");
            return false;
        }
        
        // Runs before the decision, so a "why MTS" progress log goes out for the four known codes
        // even when the result is false.
        logHelperForWhyMts(code);

        // 1.初始化MTS拉流条件,
        boolean needToPlayWithMts = code.equals("99")
                || code.equals("503007");

        // 2.当为p2pURL,并且设置了抛出透传码的情况下重定向
        if (code.equals("3")
                || code.equals("401000"))
        {
            // Auth codes replace the base rule. MTS is used unless the JSON start set
            // isThrowP2PAuthErr, in which case the error is forwarded.
            needToPlayWithMts = !mVideoParameter.isThrowP2PAuthErr();
        }

        // The type is cast to Integer, so a non-Integer value throws ClassCastException. Unlike
        // isLcReplayWithMts, code and type need not pair: "99" with type 5 qualifies, but only
        // when the reply marked the URL as P2P.
        return (mVideoParameter.getIsP2pUrl() && ((((Integer) type).intValue() == 0)
                || (((Integer) type).intValue() == 5))
                && needToPlayWithMts);
    }

    /**
     * p2p或中转播放失败则再次重新走一遍拉流流程（带上forcemts参数）
     */
    private void lcReplay()
    {
        Logger.d(TAG, "lcReplay.");
        if (mVideoParameter == null)
        {
            Logger.e(TAG, "[The videoParameter is null]");
            return;
        }
        // The play* calls below build a new mVideoParameter from these saved values and set
        // forceMts themselves; the type 3 task keeps this one.
        mVideoParameter.setForceMts(true);
        // Type 1 is real time. Type 2 goes through playRtspPlayback, whose PlayBackRunnable
        // chooses file or time playback again from the device. Type 3 is queued as time playback.
        if (mVideoParameter.getPlayType() == 1)
        {
            playRtspReal(mVideoParameter.getToken(),
                    mVideoParameter.getDeviceID(),
                    mVideoParameter.getEncryptKey(),
                    mVideoParameter.getChannelID(),
                    mVideoParameter.getBateMode(),
                    mVideoParameter.isOpt(),
                    mVideoParameter.isTls());
        }
        else if (mVideoParameter.getPlayType() == 2)
        {
            playRtspPlayback(mVideoParameter.getToken(),
                    mVideoParameter.getDeviceID(),
                    mVideoParameter.getChannelID(),
                    mVideoParameter.getEncryptKey(),
                    mVideoParameter.getFileId(),
                    mVideoParameter.getStartTime(),
                    mVideoParameter.getEndTime(),
                    mVideoParameter.getOffsetTime(),
                    mVideoParameter.isOpt(),
                    mVideoParameter.isTls());
        }
        else if (mVideoParameter.getPlayType() == 3)
        {
            // This branch has no play* method to re-enter, so it sets the fresh context and shows
            // the render here, as those methods do, before queuing.
            mContext = generateContext();
            mPlayWin.showRender();
            addPlayBackByTimeTask();
        }
    }

    /** Queues time-range playback (type 3) from the saved parameters, forceMts included. */
    private void addPlayBackByTimeTask()
    {
        // Every start task of this window is keyed by the player id plus "PlayWindow", with
        // arguments 1 and 0. The stop tasks use 2 and 0 on the same key.
        RunnableRest.addTask(new PlayBackByTimeRunnable(mVideoParameter.getToken(),
                mVideoParameter.getDeviceID(),
                mVideoParameter.getEncryptKey(),
                mVideoParameter.getChannelID(),
                mVideoParameter.getStartTime(),
                mVideoParameter.getEndTime(),
                mVideoParameter.isOpt(),
                mVideoParameter.isForceMts(),
                mVideoParameter.isTls()),
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }
    
    /**
     * Expects a reply of the form {"className":X, X:{"requestId":...}}. A missing className ends
     * the method quietly. A missing X object throws JSONException, which is only printed, so
     * mRequestId keeps its old value.
     */
    private void parseRequestIdFromJsonString(String jsonString)
    {
        if (null == jsonString || jsonString.isEmpty())
        {
            return;
        }

        JSONObject jsObj = null;
        try
        {
            jsObj = new JSONObject(jsonString);
            String className = jsObj.optString("className");
            if (null == className || className.isEmpty())
            {
                return;
            }

            String requestId = jsObj.getJSONObject(className).optString("requestId");
            if (null != requestId && !requestId.isEmpty())
            {
                // The id is stored here for the progress logs and given to the adapter so player
                // callbacks can carry it too.
                mRequestId = requestId;
                if (null != mListenerAdapter)
                {
                    mListenerAdapter.setRequestId(requestId);
                }
                else
                {
                    Logger.d(TAG, "parseRequestIdFromJsonString: mListenerAdapter is null.");
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends a failure or result through the listener adapter with the current mContext. When
     * setWindowListener has installed the proxy, the result can trigger a retry instead of
     * reaching the app.
     */
    private void onPlayerResult(String errorCode, int isP2pUrl)
    {
        if (null != mListenerAdapter)
        {
            mListenerAdapter.onPlayerResult(mContext, errorCode, isP2pUrl);
        }
    }

    private void onProgressStatus(String log)
    {
        // Holds the window's monitor while it reads and calls mEventListener, so two progress
        // reports from different threads do not interleave.
        synchronized (this)
        {
            if (null != mEventListener)
            {
                mEventListener.onProgressStatus(mIndex, log);
            }
        }
    }

    // for p2p or transfer url
    private void logHelperForP2POrMts(String jsonString)
    {
        // Each of the six progress keys is checked on its own, and its value is passed on
        // unchanged. optString with a null fallback returns null for an absent key, so missing
        // steps are skipped.
        if (null == jsonString || jsonString.isEmpty())
        {
            return;
        }

        // Without an app listener nothing would receive these logs, so the reply is not even
        // parsed.
        if (null == mEventListener)
        {
            Logger.d(TAG, "logHelperForP2POrMts: mEventListener is null.");
            return;
        }
        
        JSONObject jsObj = null;
        try
        {
            jsObj = new JSONObject(jsonString);

            String getP2PPortBeginStr = jsObj.optString("LCOpenSDKGetP2PPortBegin", null);
            if (null != getP2PPortBeginStr)
            {
                onProgressStatus(getP2PPortBeginStr);
            }

            String getP2PPortOKStr = jsObj.optString("LCOpenSDKGetP2PPortOK", null);
            if (null != getP2PPortOKStr)
            {
                onProgressStatus(getP2PPortOKStr);
            }

            String getP2PPortFailStr = jsObj.optString("LCOpenSDKGetP2PPortFail", null);
            if (null != getP2PPortFailStr)
            {
                onProgressStatus(getP2PPortFailStr);
            }

            String getMtsUrlBeginStr = jsObj.optString("LCOpenSDKGetMtsUrlBegin", null);
            if (null != getMtsUrlBeginStr)
            {
                onProgressStatus(getMtsUrlBeginStr);
            }

            String getMtsUrlOKStr = jsObj.optString("LCOpenSDKGetMtsUrlOK", null);
            if (null != getMtsUrlOKStr)
            {
                onProgressStatus(getMtsUrlOKStr);
            }

            String getMtsUrlFailStr = jsObj.optString("LCOpenSDKGetMtsUrlFail", null);
            if (null != getMtsUrlFailStr)
            {
                onProgressStatus(getMtsUrlFailStr);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    // for why mts is used
    private void logHelperForWhyMts(Object code)
    {
        if (null == mEventListener)
        {
            Logger.d(TAG, "logHelperForWhyMts: mEventListener is null.");
            return;
        }
        String codeDescStr = null;
        // Only four codes have a description. Any other code ends the method without a log.
        if (code.equals("99"))
        {
            codeDescStr = "RTSP_SERVICE_UNAVAILABLE";
        }
        else if (code.equals("3"))
        {
            codeDescStr = "RTSP_AUTHORIZATION_FAIL";
        }
        else if (code.equals("503007"))
        {
            codeDescStr = "DHHTTP_P2P_MAXCONNECT";
        }
        else if (code.equals("401000"))
        {
            codeDescStr = "DHHTTP_UNAUTHORIZED";
        }

        if (null == codeDescStr)
        {
            return;
        }

        // Built by concatenation, not by JSONObject. Example: code "99" with request id abc gives
        // {"type":"LCOpenSDKWhyMts","log":"{"requestid":abc,"code":99,"description":RTSP_SERVICE_UNAVAILABLE}}.
        String log = "{\"type\":\"LCOpenSDKWhyMts\",\"log\":\"{\"requestid\":"
                + mRequestId + ",\"code\":"
                + code.toString() + ",\"description\":"
                + codeDescStr + "}}";

        onProgressStatus(log);
    }
    
    // for play begin
    private void logHelperForPlayBegin()
    {
        if (null == mEventListener)
        {
            Logger.d(TAG, "logHelperForPlayBegin: mEventListener is null.");
            return;
        }

        // The time is wall-clock milliseconds since the epoch, taken when the stream is reported
        // as begun.
        long currentTime = System.currentTimeMillis();
        String log = "{\"type\":\"LCOpenSDKPlayBegin\",\"log\":\"{\"requestid\":" + mRequestId
                + ",\"time\":" + currentTime + "}}";

        onProgressStatus(log);
    }

    // for play start
    private void logHelperForPlayStart()
    {
        if (null == mEventListener)
        {
            Logger.d(TAG, "logHelperForPlayStart: mEventListener is null.");
            return;
        }

        // Called by playWithJsonString before any network work, so this time marks the request,
        // not the first frame.
        long currentTime = System.currentTimeMillis();
        String log = "{\"type\":\"LCOpenSDKPlayStart\",\"log\":\"{\"requestid\":" + mRequestId
                + ",\"time\":" + currentTime + "}}";

        onProgressStatus(log);
    }

    // for play stop
    private void logHelperForPlayStop()
    {
        if (null == mEventListener)
        {
            Logger.d(TAG, "logHelperForPlayStop: mEventListener is null.");
            return;
        }

        // Called first in both stopPlay overloads, while mRequestId still names the stream being
        // stopped.
        long currentTime = System.currentTimeMillis();
        String log = "{\"type\":\"LCOpenSDKPlayStop\",\"log\":\"{\"requestid\":" + mRequestId
                + ",\"time\":" + currentTime + "}}";

        onProgressStatus(log);
    }

    // for netsdk failed
    private void logHelperForNetSDKFailed(Object code)
    {
        if (null == mEventListener)
        {
            Logger.d(TAG, "logHelperForNetSDKFailed: mEventListener is null.");
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Reached only from the proxy, for JSON starts whose failing result has type 3. The event
        // is still forwarded to the app afterwards.
        String log = "{\"type\":\"LCOpenSDKNetSDKFailed\",\"log\":\"{\"requestid\":" + mRequestId
                + ",\"time\":" + currentTime
                + ",\"code\":" + code.toString() + "}}";

        onProgressStatus(log);
    }

    /**
     * Pans the zoomed picture by the finger's movement. The pixel delta is doubled and divided by
     * the view size, so crossing the full width moves the view by 2 units. Example: width 1000 and
     * a 100 px drag right give dx = 100*2/1000 = 0.2. Screen y grows downward, so dy is negated.
     */
    public void doTranslate(float newPreX, float newPreY)
    {
        long curTime = System.currentTimeMillis();
        // More than 300 ms after the last reset starts a new drag. That sample only records the
        // origin and moves nothing, so a stale preX/preY cannot cause a jump.
        if (curTime > mCurrentTime + 300)
        {
            preX = newPreX;
            preY = newPreY;
            mCurrentTime = curTime;
            return;
        }

        float dx = (newPreX - preX) * 2;
        float dy = -(newPreY - preY) * 2;

        // A zero width or height makes dx or dy infinite before the clamp below.
        float dw = mPlayWin.getWidth();
        float dh = mPlayWin.getHeight();

        dx = dx / dw;

        dy = dy / dh;

        float scale = mPlayWin.getScale();

        float translateX = mPlayWin.getTranslateX();
        float translateY = mPlayWin.getTranslateY();

        float t_translateX = translateX + dx;
        float tx = Math.abs(t_translateX);
        // The translation is kept within ±(scale − 1). Example: scale 1.5, translateX 0.4, dx 0.2
        // gives 0.6, which exceeds 0.5, so dx becomes 0.5 − 0.4 = 0.1. At scale 1 the limit is 0,
        // so panning is cut to nothing.
        if (tx > (scale - 1.0f))
        {
            if (t_translateX > 0)
            {
                float tmp = scale - 1.0f;
                dx = tmp - translateX;
            }
            else
            {
                float tmp = 1.0f - scale;
                dx = tmp - translateX;
            }
        }

        // Same clamp on the vertical axis, using the already negated dy.
        float t_translateY = translateY + dy;
        float ty = Math.abs(t_translateY);
        if (ty > (scale - 1.0f))
        {
            if (t_translateY > 0)
            {
                float tmp = scale - 1.0f;
                dy = tmp - translateY;
            }
            else
            {
                float tmp = 1.0f - scale;
                dy = tmp - translateY;
            }
        }

        mPlayWin.translate(dx, dy);

        // The origin moves only after a step is applied, so the next call measures from this
        // point.
        preX = newPreX;
        preY = newPreY;
    }

    private String generateContext()
    {
        // Two calls in the same millisecond produce the same context.
        String context = String.valueOf(System.currentTimeMillis());
        return context;
    }

    private String generateBroContext()
    {
        StringBuilder sb = new StringBuilder();
        // The "brother+" prefix keeps brother contexts from matching the plain timestamps that
        // generateContext produces.
        sb.append("brother").append("+").append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Delegates without any null check. The log line leaves out the JSON itself.
     */
    public int addFileList(String fileListJsonString)
    {
        Logger.d(TAG, "fileListJsonString: ");
        return mPlayWin.addFileList(fileListJsonString);
    }

    /**
     * Handles a brother-stream reply on the handler thread. Code "0" adds context and options and
     * starts brother play; any other code is reported with the reply's own type. Unlike
     * playInside, a parse error here is only printed, so no result is reported.
     */
    private void playBroInside(String playParam)
    {
        JSONObject jsObj = null;
        try
        {
            jsObj = new JSONObject(playParam);
            String errorCode = jsObj.getString("code");
            if (errorCode.equals("0"))
            {
                // The brother context lets the player tell brother callbacks apart from the main
                // stream's.
                jsObj.put("context", mBroContext);
                jsObj.put("useMiniMemory", false);
                jsObj.put("isEnableLargePicAdjustment", false);
                // 取录像截图的路径
                jsObj.put("streamSaveDirectory", LCOpenSDK_Utils.getStreamSaveDirectory());

                // 判断是否为p2pUrl
                if (jsObj.toString().contains("isP2pUrl"))
                {
                    // Writes into mVideoParameter, which the brother start thread built; the main
                    // stream's retry rules read the same object.
                    mVideoParameter.setIsP2pUrl(jsObj.getJSONObject(jsObj.getString("className")).getBoolean("isP2pUrl"));
                }
                if (mVideoParameter.getIsP2pUrl())
                {
                    mCurPlayProtocolType = 1;
                }
                else
                {
                    mCurPlayProtocolType = 2;
                }

                Logger.d(TAG, "playParam: ");
                mPlayWin.startBroPlay(jsObj.toString());
            }
            else
            {
                int iIsP2pUrl = jsObj.getInt("type");
                onPlayerResult(jsObj.getString("code"), iIsP2pUrl);
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void playInside(String playParam)
    {
        JSONObject jsObj = null;
        try
        {
            jsObj = new JSONObject(playParam);
            String errorCode = jsObj.getString("code");
            if (errorCode.equals("0"))
            {
                // Ties this player run to the current start. Since stopPlay replaces mContext,
                // callbacks from an older run carry a different context.
                jsObj.put("context", mContext);
                jsObj.put("useMiniMemory", false);
                // 取录像截图的路径
                jsObj.put("streamSaveDirectory", LCOpenSDK_Utils.getStreamSaveDirectory());

                // 判断是否为p2pUrl
                if (jsObj.toString().contains("isP2pUrl"))
                {
                    // The substring test matches the key anywhere in the text, but this read needs
                    // a boolean isP2pUrl directly under the className object. If it is missing,
                    // the JSONException aborts the start and a failure is reported. Without the key
                    // at all, mVideoParameter keeps its current value.
                    mVideoParameter.setIsP2pUrl(jsObj.getJSONObject(jsObj.getString("className")).getBoolean("isP2pUrl"));
                }
                if (mVideoParameter.getIsP2pUrl())
                {
                    mCurPlayProtocolType = 1;
                }
                else
                {
                    mCurPlayProtocolType = 2;
                }
                // 判断是否有透传"isThrowP2PAuthErr"的字段，以修改mVideoParameter的值
                if ((jsObj.getString("className").contains("RTSP")
                        || jsObj.getString("className").contains("Http")) && jsObj
                                .has("isThrowP2PAuthErr"))
                {
                    mVideoParameter.setThrowP2PAuthErr(jsObj.getBoolean("isThrowP2PAuthErr"));
                }
                Logger.d(TAG, "playParam: ");
                mPlayWin.startPlay(jsObj.toString());
            }
            else
            {
                // A failed reply's "type" is passed as the isP2pUrl argument. If "type" or "code"
                // is missing, getInt throws and the catch reports "4" with 99.
                int iIsP2pUrl = jsObj.getInt("type");
                onPlayerResult(jsObj.getString("code"), iIsP2pUrl);
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Any malformed reply, including the empty string RePlayWithMtsRunnable sends after a
            // failure, ends as code "4" with type 99.
            onPlayerResult("4", 99);
        }
    }

    /**
     * Called by the proxy after stopRtspReal, which has already replaced mContext and queued the
     * stop ahead of this task. mVideoParameter must be non-null; it is dereferenced without a
     * check.
     */
    public void ahReplay()
    {
        Logger.d(TAG, "LCOpenSDK_PlayWindow ahReplay");
        if (mVideoParameter.getPlayType() == 1)
        {
            // Marks the parameters so the queued task skips the AH detail lookup and plays in
            // normal mode. Only types 1, 2 and 3 are replayed; other types leave without queuing a
            // task.
            mVideoParameter.setAhReplay(true);
            Logger.d(TAG,
                    "real replay routing new[PlayRealRunnable] when AH Decrypt error!");
            RunnableRest.addTask(new PlayRealRunnable(mVideoParameter.getToken(),
                    mVideoParameter.getDeviceID(),
                    mVideoParameter.getEncryptKey(),
                    mVideoParameter.getChannelID(),
                    mVideoParameter.getBateMode(),
                    mVideoParameter.isOpt(),
                    mVideoParameter.isForceMts(),
                    mVideoParameter.isTls()),
                    mPlayWin.getPlayerId() + "PlayWindow",
                    1, 0);
        }
        else if (mVideoParameter.getPlayType() == 2)
        {
            // File playback is requeued through PlayBackRunnable, which asks the device again
            // whether to use file or time playback.
            mVideoParameter.setAhReplay(true);
            Logger.d(TAG,
                    "playBack replay routing new[PlayBackRunnable] when AH Decrypt error!");
            RunnableRest.addTask(new PlayBackRunnable(mVideoParameter.getToken(),
                    mVideoParameter.getDeviceID(),
                    mVideoParameter.getChannelID(),
                    mVideoParameter.getEncryptKey(),
                    mVideoParameter.getFileId(),
                    mVideoParameter.getStartTime(),
                    mVideoParameter.getEndTime(),
                    mVideoParameter.getOffsetTime(),
                    mVideoParameter.isOpt(),
                    mVideoParameter.isForceMts(),
                    mVideoParameter.isTls()),
                    mPlayWin.getPlayerId() + "PlayWindow",
                    1, 0);
        }
        else if (mVideoParameter.getPlayType() == 3)
        {
            mVideoParameter.setAhReplay(true);
            Logger.d(TAG,
                    "playBack replay routing new[PlayBackByTimeRunnable] when AH Decrypt error!");
            addPlayBackByTimeTask();
        }
    }

    public void changePlayParams(String jsonString)
    {
        // psk and pwd are masked in the log; the player receives the unmasked string.
        Logger.d(TAG, "changePlayParams jsonParams:" +
                LCOpenSDK_Utils.removeSensitiveOfString(jsonString, new String[]{"psk", "pwd"}));
        mPlayWin.changePlayParams(jsonString);
    }

    public boolean chooseAudio(int channelId, boolean flag)
    {
        Logger.d(TAG, "chooseAudio channelId:" + channelId + "flag:" + flag);
        // Delegates without a null check; it fails if the window was never initialized.
        return mPlayWin.chooseAudio(channelId, flag);
    }

    public void disableFishEye()
    {
        Logger.i(TAG, "disableFishEye...");
        // Like most fish-eye calls, it only logs and returns when the window is missing, instead
        // of throwing.
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.disableFishEye();
    }

    public void doEZoomBegin()
    {
        if (mPlayWin != null)
        {
            mPlayWin.zoomBegin();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public void doEZoomEnd()
    {
        if (mPlayWin != null)
        {
            mPlayWin.zoomEnd();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public void doEZooming(float zoomScale)
    {
        if (mPlayWin != null)
        {
            mPlayWin.zoom(zoomScale);
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    /**
     * Resets instead of zooming out below the original size. Example: scale 1.2 and factor 0.8
     * give 0.96 ≤ 1, so the scale resets; factor 1.5 gives 1.8, so zoom(1.5) runs. It passes the
     * factor, not the product, and then ends the gesture.
     */
    public void doScale(float scaleFactor)
    {
        float oriScale = mPlayWin.getScale();
        float curScale = oriScale * scaleFactor;
        if (curScale <= 1.0f)
        {
            mPlayWin.resetScale();
        }
        else
        {
            mPlayWin.zoom(scaleFactor);
            mPlayWin.endGesture();
        }
    }

    public boolean doTranslateBegin()
    {
        // Returns false when the window is missing, so callers can skip the following translate
        // calls.
        if (mPlayWin != null)
        {
            return mPlayWin.beginTranslate();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return false;
    }

    public boolean doTranslateEnd()
    {
        // Ending a pan reuses endGesture, the same call doScale makes after a zoom.
        if (mPlayWin != null)
        {
            return mPlayWin.endGesture();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return false;
    }

    public void doTranslating(float transX, float transY)
    {
        if (mPlayWin != null)
        {
            mPlayWin.translate(transX, transY);
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public void doingFishEye(float xPos, float yPos)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.updateFishEye(xPos, yPos);
    }

    public boolean enableFishEye()
    {
        Logger.i(TAG, "enableFishEye...");
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.enableFishEye();
    }

    public boolean endFisEye()
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.endFishEye();
    }

    public boolean fishEyeCheckPointPosition(int destLogic, int destCanv,
            int srcLogic)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        // The int[][] parameters of the fish-eye calls below are passed straight to the player,
        // which may fill them in as outputs.
        return mPlayWin.fishEyeCheckPointPosition(destLogic, destCanv, srcLogic);
    }

    public boolean fishEyeDragPic(int pos_x, int pos_y, int view_w, int view_h,
            int[][] param)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeDragPic(pos_x, pos_y, view_w, view_h, param);
    }

    public boolean fishEyeExtend(int pos_x, int pos_y, int enable, int[][] param)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeExtend(pos_x, pos_y, enable, param);
    }

    public boolean fishEyeGetOptInfo(int view_w, int view_h, int outWinNum,
            int bEnlarge, int[][] param, int[][] resultParam)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeGetOptInfo(view_w,
                view_h,
                outWinNum,
                bEnlarge,
                param,
                resultParam);
    }

    public boolean fishEyeMove(int pos_x, int pos_y, int eventType,
            int[][] moveType)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeMove(pos_x, pos_y, eventType, moveType);
    }

    public boolean fishEyeRotate(int pos_x, int pos_y, int[][] direction)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeRotate(pos_x, pos_y, direction);
    }

    public boolean fishEyeSetOptInfo(int optNum, int optType)
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.fishEyeSetOptInfo(optNum, optType);
    }

    public int getAudioChannelNum()
    {
        Logger.d(TAG, "getAudioChannelNum");
        // Delegates without a null check, unlike getPlaySpeed and getPlayerStatus.
        return mPlayWin.getAudioChannelNum();
    }

    public int getCurrentStreamMode()
    {
        // 0 before any JSON start, then 1 for a P2P URL or 2 otherwise. The play* methods leave it
        // unchanged.
        return mCurPlayProtocolType;
    }

    public String getCustomBroContext()
    {
        return mBroContext;
    }

    public String getCustomContext()
    {
        return mContext;
    }

    public int getIndex()
    {
        return mIndex;
    }
    
    public boolean getPlayAndLoginHandle(long[] playHandle, long[] lgoinHandle)
    {
        Logger.d(TAG, "getPlayAndLoginHandle.");
        return mPlayWin.getPlayAndLoginHandle(playHandle, lgoinHandle);
    }

    public float getPlaySpeed()
    {
        Logger.i(TAG, "getPlaySpeed...");
        // -1.0 is returned when no window exists.
        float spd = -1.0f;
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        else
        {
            spd = mPlayWin.getPlaySpeed();
        }
        return spd;
    }

    public int getPlayerStatus()
    {
        // -1 means there is no window; any other value comes from the player.
        int status = -1;
        if (mPlayWin != null)
        {
            status = mPlayWin.getPlayerStatus();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return status;
    }

    public float getScale()
    {
        return mPlayWin.getScale();
    }

    public float getTranslatePercentX()
    {
        // Returns 0.0 whatever the current translation is; getTranslateX and getTranslateY read
        // the live values.
        return 0.0f;
    }

    public float getTranslatePercentY()
    {
        return 0.0f;
    }

    public float getTranslateX()
    {
        // -1 is returned when the window is missing.
        float transX = -1;
        if (mPlayWin != null)
        {
            transX = mPlayWin.getTranslateX();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return transX;
    }

    public float getTranslateY()
    {
        float transY = -1;
        if (mPlayWin != null)
        {
            transY = mPlayWin.getTranslateY();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return transY;
    }

    public LCOpenSDK_EventListener getWindowListener()
    {
        return mEventListener;
    }

    public View getWindowView()
    {
        // Returns the player's view. It throws NullPointerException before initialization.
        return mPlayWin.getWindowView();
    }

    public void hidePlayRander()
    {
        if (mPlayWin != null)
        {
            mPlayWin.hidePlayRander();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    /**
     * Creates a SurfaceView that fills its parent, wraps it in a new PlayStateListener, and adds
     * it to displayView. The adapter is given the index before it is registered, so early
     * callbacks already carry the right index.
     */
    public void initPlayWindow(Context context, ViewGroup displayView, int index)
    {
        Logger.i(TAG, "initPlayWindow index:" + index + "...");
        SurfaceView surfaceView = new SurfaceView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(params);
        mIndex = index;
        mPlayWin = new PlayStateListener(surfaceView);
        displayView.addView(surfaceView);
        mListenerAdapter = new PlayerListenerAdapter(this);
        mListenerAdapter.setIndex(mIndex);
        mPlayWin.setListener(mListenerAdapter);
    }

    /**
     * Uses the caller's SurfaceView as it is; nothing is added to a parent, so layout stays with
     * the caller.
     */
    public void initPlayWindowWithSurfaceView(Context context,
            SurfaceView displayView, int index)
    {
        Logger.i(TAG, "initPlayWindowWithSurfaceView, index:" + index);
        mIndex = index;
        mPlayWin = new PlayStateListener(displayView);
        mListenerAdapter = new PlayerListenerAdapter(this);
        mListenerAdapter.setIndex(mIndex);
        mPlayWin.setListener(mListenerAdapter);
    }

    public boolean isFishEyeStream()
    {
        Logger.d(TAG, "isFishEyeStream");
        return mPlayWin.isFishEyeStream();
    }

    public boolean isOptHandleOK(String areaNum)
    {
        Logger.d(TAG, "isOptHandleOK handleKey:");
        return mPlayWin.isOptHandleOK(areaNum);
    }
    
    public boolean isRecording()
    {
        boolean isRecording = false;
        if (null != mPlayWin)
        {
            isRecording = mPlayWin.isRecording();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return isRecording;
    }

    public boolean isStreamPlayed()
    {
        boolean isStreamPlayed = false;
        if (null != mPlayWin)
        {
            isStreamPlayed = mPlayWin.isStreamPlayed();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return isStreamPlayed;
    }
    
    /**
     * Accepts a flag and does nothing with it.
     */
    public void isUseReportSvr(boolean isUse)
    {
        // useless
    }

    public void openTouchListener()
    {
        Logger.i(TAG, "openTouchListener...");
        // The GestureListener gets the value mEventListener holds right now. Call
        // setWindowListener first, or gestures report to a null or earlier listener.
        mPlayWin.setGestureListener(new GestureListener(mEventListener, this));
    }

    public void pause()
    {
        Logger.i(TAG, "index:" + mIndex + "pause...");
        mPlayWin.pause();
    }

    public void pauseAsync()
    {
        Logger.i(TAG, "index:" + mIndex + "pauseAsync...");
        mPlayWin.pauseAsync();
    }

    public int playAudio()
    {
        Logger.i(TAG, "index:" + mIndex + "playAudio...");
        return mPlayWin.playAudio();
    }

    /**
     * Returns 0 at once; the outcome comes later through the listener. Unlike playWithJsonString
     * it does not show the render, and its thread does not check the tag before making the
     * request.
     */
    public int playBrotherWithJsonString(final int baseCamIndex,
            final String jsonString)
    {
        Logger.d(TAG,
                "index:" + mIndex + "playBrotherWithJsonString: " +
                        getSafeJsonString(jsonString));

        // Marks the session as a JSON start, so the proxy applies isReplayWithMts instead of the
        // play* retry rules.
        mIsOpensdk = false;

        // Pre-decrement, so 999 becomes 998 and the brother tag range never meets mPlayReqTag,
        // which counts up from 1000.
        final int broTag = --mPlayBroReqTag;

        // Resets the player on the calling thread before the request goes out.
        mPlayWin.reset();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Replaces the shared mVideoParameter, so a later main-stream retry reads the
                // brother JSON.
                mVideoParameter = null;
                mVideoParameter = new VideoPlayParameter().setJsonString(jsonString);
                mBroContext = generateBroContext();
                // Tells the adapter which camera index the brother stream belongs to.
                mListenerAdapter.setBaseIndex(baseCamIndex);
                RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
                BusinessManager businessManager = new BusinessManager();
                // The token is left empty; the request JSON and the shared REST config carry what
                // the call needs.
                businessManager.setToken("");
                businessManager.setConfig(config);
                // Blocking network call on this worker thread. The manager is stopped and released
                // afterwards in either case, since request returns a string instead of throwing.
                String responseStr = businessManager.request(jsonString);
                businessManager.stop();
                businessManager.release();

                Message msg = new Message();
                msg.what = PLAYER_TYPE_BROPLAYER;
                msg.arg1 = broTag;
                msg.obj = responseStr;
                // The reply goes to mBusinessHandler, which runs it on the Looper of the thread
                // that built this window and drops it if the brother tag has changed since.
                mBusinessHandler.sendMessage(msg);

            }
        }).start();
        return 0;
    }

    public void playCloud(String token, String deviceID, String channelID,
            String recordID, int startTime)
    {
        // Defaults: recordType ALARM_RECORD (1000) and a timeout of 86400.
        playCloud(token, deviceID, channelID, recordID, ALARM_RECORD, startTime, 86400);
    }

    public void playCloud(String token, String deviceID, String channelID,
            String recordID, int startTime, int timeout)
    {
        playCloud(token, deviceID, channelID, recordID, ALARM_RECORD, startTime, timeout);
    }

    public void playCloud(String token, String deviceID, String channelID,
            String recordID, int recordType, int startTime, int timeout)
    {
        // The device id is also used as the encryption key.
        playCloud(token, deviceID, channelID, deviceID, recordID, recordType, startTime, timeout);
    }

    /**
     * Cloud playback. mVideoParameter is left as it was; only mContext changes before
     * PlayCloudRunnable is queued.
     */
    public void playCloud(String token, String deviceID, String channelID,
            String encryptKey, String recordID, int recordType, int startTime,
            int timeout)
    {
        Logger.d(TAG,
                "playCloud " +
                        " deviceID:" + deviceID +
                        ", channelID:" + channelID +
                        ", recordID:" + recordID +
                        ", recordType:" + recordType +
                        ", startTime:" + startTime);

        // 进行拉流操作 判断策略
        mIsOpensdk = true;
        mContext = generateContext();
        mPlayWin.showRender();
        RunnableRest.addTask(new PlayCloudRunnable(token,
                deviceID,
                channelID,
                encryptKey,
                recordID,
                recordType,
                startTime,
                timeout),
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    /**
     * Adds an end time and sets isVideoInternetPlatform, which makes the task call
     * getCloudPlayAddress with the end time and skip the device lookup.
     */
    public void playCloud(String token, String deviceID, String channelID,
            String encryptKey, String recordID, int recordType, int startTime,
            int endTime, int timeout)
    {
        Logger.d(TAG,
                "playCloud " +
                        " deviceID:" + deviceID +
                        ", channelID:" + channelID +
                        ", recordID:" + recordID +
                        ", recordType:" + recordType +
                        ", startTime:" + startTime +
                        ", endTime:" + endTime);

        // 进行拉流操作 判断策略
        mIsOpensdk = true;
        mContext = generateContext();
        mPlayWin.showRender();
        PlayCloudRunnable runnable = new PlayCloudRunnable(token,
                deviceID,
                channelID,
                encryptKey,
                recordID,
                recordType,
                startTime,
                timeout);
        runnable.isVideoInternetPlatform = true;
        runnable.endTime = endTime;
        RunnableRest.addTask(runnable,
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    public void playContinuousFrame()
    {
        if (null != mPlayWin)
        {
            mPlayWin.playContinuousFrame();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public void playNextFrame()
    {
        if (null != mPlayWin)
        {
            mPlayWin.playNextFrame();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    /**
     * Stores forceMts true and queues PlayBackRunnable with isForceMts true, so the file path
     * below skips P2P and tries a direct URL, then MTS. The play type is left for PlayBackRunnable
     * to set to 2 or 3.
     */
    public void playRtspPlayback(String token, String deviceID, int channelID,
            String encryptKey, String fileId, long startTime, long endTime,
            int fileSize, boolean isOpt, boolean isTls)
    {
        Logger.d(TAG,
                "playRtspPlayback " +
                        " deviceID:" + deviceID +
                        ", channelID:" + channelID +
                        ", fileId:" + fileId +
                        ", startTime:" + startTime +
                        ", endTime:" + endTime +
                        ", offsetTime:" + fileSize +
                        ",isOpt:" + isOpt +
                        ",isTls:" + isTls);

        // 进行拉流操作 判断策略
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setToken(token)
                                                  .setDeviceID(deviceID)
                                                  .setEncryptKey(encryptKey)
                                                  .setChannelID(channelID)
                                                  .setFileId(fileId)
                                                  .setStartTime(startTime)
                                                  .setEndTime(endTime)
                                                  .setOffsetTime(fileSize)
                                                  .setOpt(isOpt)
                                                  .setForceMts(true)
                                                  .setTls(isTls);

        mContext = generateContext();
        mPlayWin.showRender();
        RunnableRest.addTask(new PlayBackRunnable(token,
                deviceID,
                channelID,
                encryptKey,
                fileId,
                startTime,
                endTime,
                fileSize,
                isOpt,
                true,
                isTls),
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    public void playRtspPlayback(String token, String deviceID, int channelID,
            String channelIDEx, String encryptKey, String fileID,
            long startTime, long endTime, int fileSize, boolean isOpt,
            boolean isTls)
    {
        // A non-empty channelIDEx picks the string-channel overload, and the int channel is
        // ignored.
        if (!TextUtils.isEmpty(channelIDEx))
            playRtspPlayback(token,
                    deviceID,
                    channelIDEx,
                    encryptKey,
                    fileID,
                    startTime,
                    endTime,
                    fileSize,
                    isOpt,
                    isTls);
        else
            playRtspPlayback(token,
                    deviceID,
                    channelID,
                    encryptKey,
                    fileID,
                    startTime,
                    endTime,
                    fileSize,
                    isOpt,
                    isTls);
    }

    /**
     * String-channel playback: the task gets channel 0, channelIDEx and isVideoInternetPlatform,
     * so PlayBackRunnable passes it straight on as time playback.
     */
    public void playRtspPlayback(String token, String deviceID,
            String channelIDEx, String encryptKey, String fileId,
            long startTime, long endTime, int fileSize, boolean isOpt,
            boolean isTls)
    {
        Logger.d(TAG,
                "playRtspPlayback " +
                        " deviceID:" + deviceID +
                        ", channelIDEx:" + channelIDEx +
                        ", fileId:" + fileId +
                        ", startTime:" + startTime +
                        ", endTime:" + endTime +
                        ", offsetTime:" + fileSize +
                        ",isOpt:" + isOpt +
                        ",isTls:" + isTls);

        // 进行拉流操作 判断策略
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setToken(token)
                .setDeviceID(deviceID)
                .setEncryptKey(encryptKey)
                .setChannelIDEx(channelIDEx)
                .setFileId(fileId)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setOffsetTime(fileSize)
                .setOpt(isOpt)
                .setForceMts(true)
                .setTls(isTls);
        mContext = generateContext();
        mPlayWin.showRender();
        PlayBackRunnable runnable = new PlayBackRunnable(token,
                deviceID,
                0,
                encryptKey,
                fileId,
                startTime,
                endTime,
                fileSize,
                isOpt,
                true,
                isTls);
        runnable.isVideoInternetPlatform = true;
        runnable.channelIDEx = channelIDEx;
        RunnableRest.addTask(runnable,
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    public void playRtspPlaybackByFileName(String token, String deviceID,
            int channelID, String fileId, double startTime, boolean isTls)
    {
        // The device id is also used as the encryption key.
        playRtspPlaybackByFileName(token,
                deviceID,
                channelID,
                deviceID,
                fileId,
                startTime,
                isTls);
    }

    /**
     * File playback starting at an offset. The offset is truncated into the saved parameters, for
     * example 12.7 becomes 12. Both isOpt and isForceMts are false, so P2P is tried before MTS.
     */
    public void playRtspPlaybackByFileName(String token, String deviceID,
            int channelID, String encryptKey, String fileId, double startTime,
            boolean isTls)
    {
        Logger.d(TAG,
                "playRtspPlaybackByFileName" +
                        " deviceID:" + deviceID +
                        ", fileId:" + fileId +
                        ", startTime:" + startTime +
                        ", isTls:" + isTls);
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(2)
                                                  .setToken(token)
                                                  .setDeviceID(deviceID)
                                                  .setChannelID(channelID)
                                                  .setFileId(fileId)
                                                  .setOffsetTime((int) startTime)
                                                  .setEncryptKey(encryptKey)
                                                  .setTls(isTls);

        mContext = generateContext();
        mPlayWin.showRender();
        RunnableRest.addTask(new PlayBackByFileRunnable(token,
                deviceID,
                channelID,
                encryptKey,
                fileId,
                startTime,
                false,
                false,
                isTls),
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    public void playRtspPlaybackByUtcTime(String token, String deviceID,
            int channelID, long startTime, long endTime, boolean isTls)
    {
        // The device id is also used as the encryption key.
        playRtspPlaybackByUtcTime(token,
                deviceID,
                deviceID,
                channelID,
                startTime,
                endTime,
                isTls);
    }

    /**
     * Time-range playback, type 3. isOpt and isForceMts are passed as false, so the device lookup
     * has no appended path and P2P is tried first.
     */
    public void playRtspPlaybackByUtcTime(String token, String deviceID,
            String encryptKey, int channelID, long startTime, long endTime,
            boolean isTls)
    {
        Logger.d(TAG,
                "playRtspPlaybackByUtcTime" +
                        " deviceID:" + deviceID +
                        ", channelID:" + channelID +
                        ", startTime:" + startTime +
                        ", endTime:" + endTime +
                        ",isTls:" + isTls);
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(3)
                                                  .setToken(token)
                                                  .setDeviceID(deviceID)
                                                  .setEncryptKey(encryptKey)
                                                  .setChannelID(channelID)
                                                  .setStartTime(startTime)
                                                  .setEndTime(endTime)
                                                  .setTls(isTls);
        mContext = generateContext();
        mPlayWin.showRender();
        RunnableRest.addTask(new PlayBackByTimeRunnable(token,
                deviceID,
                encryptKey,
                channelID,
                startTime,
                endTime,
                false,
                false,
                isTls),
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    public void playRtspPlaybackByUtcTime(String token, String deviceID,
            String encryptKey, int channelID, String channelIDEx,
            long startTime, long endTime, boolean isTls)
    {
        // A non-empty channelIDEx picks the string-channel overload.
        if (!TextUtils.isEmpty(channelIDEx))
            playRtspPlaybackByUtcTime(token,
                    deviceID,
                    encryptKey,
                    channelIDEx,
                    startTime,
                    endTime,
                    isTls);
        else
            playRtspPlaybackByUtcTime(token,
                    deviceID,
                    encryptKey,
                    channelID,
                    startTime,
                    endTime,
                    isTls);
    }

    /**
     * The task gets channel 0 and isVideoInternetPlatform, so its address path uses channelIDEx
     * and the formatted times.
     */
    public void playRtspPlaybackByUtcTime(String token, String deviceID,
            String encryptKey, String channelIDEx, long startTime, long endTime,
            boolean isTls)
    {
        Logger.d(TAG,
                "playRtspPlaybackByUtcTime" +
                        " deviceID:" + deviceID +
                        ", channelIDEx:" + channelIDEx +
                        ", startTime:" + startTime +
                        ", endTime:" + endTime);
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(3)
                                                  .setToken(token)
                                                  .setDeviceID(deviceID)
                                                  .setEncryptKey(encryptKey)
                                                  .setChannelIDEx(channelIDEx)
                                                  .setStartTime(startTime)
                                                  .setEndTime(endTime)
                                                  .setTls(isTls);
        mContext = generateContext();
        mPlayWin.showRender();
        PlayBackByTimeRunnable runnable = new PlayBackByTimeRunnable(token,
                deviceID,
                encryptKey,
                0,
                startTime,
                endTime,
                false,
                false,
                isTls);
        runnable.isVideoInternetPlatform = true;
        runnable.channelIDEx = channelIDEx;
        RunnableRest.addTask(runnable,
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    public void playRtspReal(String token, String deviceID, int channelID,
            int bitMode, boolean isOpt, boolean isTls)
    {
        // The device id is also used as the encryption key.
        playRtspReal(token, deviceID, deviceID, channelID, bitMode, isOpt, isTls);
    }

    /**
     * Live view, type 1. forceMts is stored and passed as true, so PlayRealRunnable skips P2P and
     * goes from a direct URL to MTS.
     */
    public void playRtspReal(String token, String deviceID, String encryptKey,
            int channelID, int bateMode, boolean isOpt, boolean isTls)
    {
        Logger.d(TAG,
                "playRtspReal" +
                        " deviceID:" + deviceID +
                        ", channelID:" + channelID +
                        ", bateMode:" + bateMode +
                        ",isOpt:" + isOpt +
                        ",isTls:" + isTls);
        // 进行拉流操作 判断策略
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(1)
                                                  .setToken(token)
                                                  .setDeviceID(deviceID)
                                                  .setEncryptKey(encryptKey)
                                                  .setChannelID(channelID)
                                                  .setBateMode(bateMode)
                                                  .setOpt(isOpt)
                                                  .setForceMts(true)
                                                  .setTls(isTls);

        mContext = generateContext();
        mPlayWin.showRender();
        RunnableRest.addTask(new PlayRealRunnable(token,
                deviceID,
                encryptKey,
                channelID,
                bateMode,
                isOpt,
                true,
                isTls),
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    public void playRtspReal(String token, String deviceID, String encryptKey,
            int channelID, String channelIDEx, int bateMode, boolean isOpt,
            boolean isTls)
    {
        // A non-empty channelIDEx picks the string-channel overload.
        if (!TextUtils.isEmpty(channelIDEx))
            playRtspReal(token,
                    deviceID,
                    encryptKey,
                    channelIDEx,
                    bateMode,
                    isOpt,
                    isTls);
        else
            playRtspReal(token,
                    deviceID,
                    encryptKey,
                    channelID,
                    bateMode,
                    isOpt,
                    isTls);
    }

    /**
     * The task gets channel 0, channelIDEx and isVideoInternetPlatform, so it builds
     * "/real/<channelIDEx>/<bateMode>" and asks only for that address.
     */
    public void playRtspReal(String token, String deviceID, String encryptKey,
            String channelIDEx, int bateMode, boolean isOpt, boolean isTls)
    {
        Logger.d(TAG,
                "playRtspReal" +
                        " deviceID:" + deviceID +
                        ", channelIDEx:" + channelIDEx +
                        ", bateMode:" + bateMode +
                        ",isOpt:" + isOpt +
                        ",isTls:" + isTls);
        // 进行拉流操作 判断策略
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(1)
                .setToken(token)
                .setDeviceID(deviceID)
                .setEncryptKey(encryptKey)
                .setChannelIDEx(channelIDEx)
                .setBateMode(bateMode)
                .setOpt(isOpt)
                .setForceMts(true)
                .setTls(isTls);
        mContext = generateContext();
        mPlayWin.showRender();
        PlayRealRunnable runnable = new PlayRealRunnable(token,
                deviceID,
                encryptKey,
                0,
                bateMode,
                isOpt,
                true,
                isTls);
        runnable.channelIDEx = channelIDEx;
        runnable.isVideoInternetPlatform = true;
        RunnableRest.addTask(runnable,
                mPlayWin.getPlayerId() + "PlayWindow",
                1, 0);
    }

    /**
     * Order matters: the request id is parsed before the start log so the log carries it, and the
     * tag is raised before the thread starts so the thread and the handler can see a stopPlay that
     * follows.
     */
    public int playWithJsonString(final String jsonString)
    {
        parseRequestIdFromJsonString(jsonString);

        logHelperForPlayStart();

        Logger.d(TAG,
                "index:" + mIndex + "playWithJsonString: " + getSafeJsonString(jsonString));

        mIsOpensdk = false;
        final int tempTag = ++mPlayReqTag; // 增加标签
        mPlayWin.reset();
        mPlayWin.showRender();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // If stopPlay or another start ran after this call, the tag no longer matches and
                // the thread quits before any request. Example: this start took 1001 and stopPlay
                // moved the tag to 1002.
                if (tempTag != mPlayReqTag)
                {
                    Logger.d(TAG,
                            "playWithJsonString: The mission was canceled before it even started, so, WTF!");
                    return;
                }

                mVideoParameter = null;
                // Saved so RePlayWithMtsRunnable can send the same JSON again with isForceMts set.
                mVideoParameter = new VideoPlayParameter().setJsonString(jsonString);

                mContext = generateContext();
                RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
                BusinessManager businessManager = new BusinessManager();
                businessManager.setToken("");
                businessManager.setConfig(config);
                String responseStr = businessManager.request(jsonString);
                businessManager.stop();
                businessManager.release();

                // report p2p / mts progress found in the response
                logHelperForP2POrMts(responseStr);

                Message msg = new Message();
                msg.what = PLAYER_TYPE_PLAYER;
                msg.arg1 = tempTag;
                msg.obj = responseStr;
                // arg1 carries the tag, so the handler can still drop the reply if a stop arrives
                // during the request.
                mBusinessHandler.sendMessage(msg);
            }
        }).start();
        return 0;
    }

      /**
       * Handler() binds to the Looper of the thread that constructs the window, so the window must
       * be built on a Looper thread such as the main thread. A reply is accepted only if its tag
       * equals either current tag.
       */
      private Handler mBusinessHandler = new Handler()
      {
          @Override
          public void handleMessage(Message msg)
          {
              // 查看是否已经停止任务  如果停止任务  则直接return
              if (mPlayReqTag != msg.arg1 && mPlayBroReqTag != msg.arg1)
              {
                  Logger.d(TAG, "process has been stoped, so ignore this callback");
                  return;
              }
              String retString = (String) msg.obj;
              if (msg.what == PLAYER_TYPE_PLAYER)
              {
                  playInside(retString);
              }
              else
              if (msg.what == PLAYER_TYPE_BROPLAYER)
              {
                  playBroInside(retString);

              }

          }
      };

      /**
       * Requests synchronously on the task thread and passes the reply to playInside there,
       * without any tag check.
       */
      class PlayRunnable extends RunnableRest
      {
          final String params;

          public PlayRunnable(final String paramString)
          {
              this.params = paramString;
          }

          public void run(long taskId)
          {
              RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
              BusinessManager businessManager = new BusinessManager();
              businessManager.setToken("");
              businessManager.setConfig(config);
              String retString = businessManager.request(params);
              businessManager.stop();
              businessManager.release();
              playInside(retString);
          }
      }

      /**
       * 根据P2P返回的errorCode重拉流判断是否继续重拉流不需要传token
       * 
       */
      class RePlayLorrenoRunnable extends RunnableRest
      {

          RePlayLorrenoRunnable()
          {
          }

          /**
           * 实现拉流的重拉流动作
           */
          public void run(long taskId)
          {
              // The device lookup runs with no appended path. Afterwards mErrorCode is read as the
              // result of the lookup.
              Device device = getDeviceStatus(mVideoParameter.getToken(),
                      mVideoParameter.getDeviceID(),
                      "");
              // Each network step is followed by a break-point check, so a cancelled task stops
              // before it touches the player.
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (!mErrorCode.equals("0"))
              {
                  // This path calls mEventListener directly, bypassing the adapter and proxy, so
                  // the error is not considered for a retry.
                  mEventListener.onPlayerResult(mIndex, mErrorCode, 99);
                  return;
              }

              String strDevLoginName = device.getDevLoginName();
              String strDevLoginPwd = device.getDevLoginPassword();
              // If either credential is empty, both are replaced by the fixed fallback login.
              if (strDevLoginName.isEmpty() || strDevLoginPwd.isEmpty())
              {
                  strDevLoginName = "deviceuser";
                  strDevLoginPwd = "<DEVICE_DEFAULT_PASSWORD>";
              }

              String streamType;
              if (mVideoParameter.getPlayType() == 1)
              {
                  // Example: channel 2 with bateMode 1 gives "/real/2/1".
                  streamType = "/real/" + mVideoParameter.getChannelID() +
                          "/" + mVideoParameter.getBateMode();
              }
              else if (mVideoParameter.getPlayType() == 3)
              {
                  // Millisecond times become seconds. Example: start 5000 and end 9000 give
                  // "/playback/<channel>/5-9".
                  String timeRange = String.valueOf(mVideoParameter.getStartTime() / 1000) + "-"
                          + mVideoParameter.getEndTime() / 1000;
                  streamType = "/playback/" + mVideoParameter.getChannelID() + "/" + timeRange;
              }
              else
              {
                  streamType = "/playback/" + mVideoParameter.getFileId();
              }
              // Encrypted devices get "/encrypt" appended, for example "/real/2/1/encrypt".
              if (device.getEncryptType() != 0)
              {
                  streamType = streamType + "/encrypt";
              }
              String localPlayAddr = getPlayAddress(streamType,
                      mVideoParameter.getToken(),
                      mVideoParameter.getDeviceID(),
                      false,
                      0,
                      false);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (localPlayAddr != null)
              {
                  // Live and playback use different ExpressErrorMapper constructors; playback also
                  // passes offset, times and file id.
                  ExpressErrorMapper param;
                  if (mVideoParameter.getPlayType() == 1)
                  {
                      param = new ExpressErrorMapper(mVideoParameter.getToken(),
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              device.getEncryptType(),
                              mVideoParameter.getDeviceID(),
                              0.0,
                              mVideoParameter.getDeviceID(),
                              mVideoParameter.getChannelID(),
                              mVideoParameter.getBateMode(),
                              false,
                              false);
                  }
                  else
                  {
                      param = new ExpressErrorMapper(mVideoParameter.getToken(),
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              device.getEncryptType(),
                              mVideoParameter.getDeviceID(),
                              mVideoParameter.getOffsetTime(),
                              false,
                              1,
                              mVideoParameter.getDeviceID(),
                              mVideoParameter.getChannelID(),
                              mVideoParameter.getBateMode(),
                              false,
                              mVideoParameter.getStartTime(),
                              mVideoParameter.getEndTime(),
                              mVideoParameter.getFileId(),
                              false);
                  }
                  // The current context is attached before build, so the player's callbacks can be
                  // matched to this start.
                  param.attachContext(mContext);
                  mPlayWin.play(param.build());
              }
              else
              {
                  mEventListener.onPlayerResult(mIndex, mErrorCode, 99);
              }
          }
      }
      
      /**
       * Retry for JSON starts: sends the saved JSON again with isForceMts true and feeds the reply
       * into the normal handler path.
       */
      class RePlayWithMtsRunnable extends RunnableRest
      {
          RePlayWithMtsRunnable()
          {
          }

          public void run(long taskId)
          {
              Logger.d(TAG, "RePlayWithMtsRunnable...");
              if (mVideoParameter == null)
              {
                  Logger.e(TAG, "RePlayWithMtsRunnable failed:[The videoParameter is null]");
                  onPlayerResult("4", 99);
                  return;
              }
              RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
              BusinessManager businessManager = new BusinessManager();
              businessManager.setToken("");
              businessManager.setConfig(config);

              String responseStr = "";
              String jsonString = mVideoParameter.getJsonString();
              try
              {
                  JSONObject jsObj = new JSONObject(jsonString);
                  String className = jsObj.getString("className");
                  String extInfoName = "";
                  // Only these four class names have an ext-info object. For any other,
                  // extInfoName stays empty and the lookup below throws.
                  if (className.equals("RTSPRTCamera") || className.equals("RTSPPBCamera"))
                  {
                      extInfoName = "rtspExtInfo";
                  }
                  else if (className.equals("HttpRTCamera") || className.equals("HttpPBCamera"))
                  {
                      extInfoName = "httpExtInfo";
                  }

                  // 设置rtspExtInfo或者httpExtInfo内的isForceMts字段
                  jsObj.getJSONObject(className).getJSONObject(extInfoName)
                          .put("isForceMts", true);

                  responseStr = businessManager.request(jsObj.toString());
                  businessManager.stop();
                  businessManager.release();
              }
              catch (JSONException e)
              {
                  businessManager.stop();
                  businessManager.release();
                  e.printStackTrace();
              }

              Message msg = new Message();
              msg.obj = responseStr;
              msg.what = PLAYER_TYPE_PLAYER;
              // Reads the current tag when the task runs, after the proxy's stopPlay has raised
              // it, so the handler accepts this reply unless another stop follows.
              msg.arg1 = mPlayReqTag;
              mBusinessHandler.sendMessage(msg);
          }
      }
      
      class RePlayEasy4ipRunnable extends RunnableRest
      {
          RePlayEasy4ipRunnable()
          {
          }
          
          public void run(long taskId)
          {
              if (mVideoParameter == null)
              {
                  Logger.e("RePlayEasy4ipRunnable", "Replay failed:[The videoParameter is null]");
                  onPlayerResult("4", 99);
                  return;
              }
              
              // The earlier address lookup must have succeeded; otherwise the failure is reported
              // without contacting the device again.
              if (!isGetp2pPortSuccess)
              {
                  Logger.e("RePlayEasy4ipRunnable", "Get p2p Port failed");
                  onPlayerResult("4", 99);
                  return;
              }
              
              Device device = getDeviceStatus(mVideoParameter.getToken(),
                      mVideoParameter.getDeviceID(),
                      "");
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              // This path calls mEventListener directly, so the failure bypasses the adapter and
              // proxy retry rules.
              if (!mErrorCode.equals("0"))
              {
                  mEventListener.onPlayerResult(mIndex, mErrorCode, 99);
                  return;
              }
              
              String strDevLoginName = device.getDevLoginName();
              String strDevLoginPwd = device.getDevLoginPassword();
              if (strDevLoginName.isEmpty() || strDevLoginPwd.isEmpty())
              {
                  strDevLoginName = "deviceuser";
                  strDevLoginPwd = "<DEVICE_DEFAULT_PASSWORD>";
              }
              
              // Only types 1 and 3 are retried; other play types return without playing or
              // reporting.
              if (mVideoParameter.getPlayType() == 1)
              {
                  // A port of 0 means the lookup failed; that is reported as code "3" with type
                  // 99.
                  long strP2pPort = getNetsdk(mVideoParameter.getToken(),
                          mVideoParameter.getDeviceID(),
                          0);
                  // Cleared whether or not a port came back, so a further retry needs a new
                  // successful lookup from a start task.
                  isGetp2pPortSuccess = false;
                  if (strP2pPort != 0)
                  {
                      ExpressErrorMapper param = new ExpressErrorMapper(
                              mVideoParameter.getToken(),
                              mVideoParameter.getChannelID(),
                              mVideoParameter.getBateMode(),
                              strP2pPort,
                              mVideoParameter.getDeviceID(),
                              strDevLoginName,
                              strDevLoginPwd);
                      param.attachContext(mContext);
                      // A non-zero play result is reported as "4" with 99, which can pass through
                      // the proxy again.
                      if (mPlayWin.play(param.build()) != 0)
                      {
                          Logger.e("RePlayEasy4ipRunnable", "play failed");
                          onPlayerResult("4", 99);
                      }
                      // Replaces any earlier observer reference. The stop methods that clear
                      // loginObserver unsubscribe this one.
                      loginObserver = new ILoginObserver() {
                          public int onLoginResult(int arg0, String arg1,
                                  int arg2, int arg3, String arg4)
                          {
                              return 0;
                          }

                          public void onNetSDKDisconnect(String arg0, int arg1)
                          {
                              // A network disconnect of the device is turned into a "4" failure.
                              onPlayerResult("4", 99);
                          }
                      };
                      LoginListener.getInstance().subscribe(loginObserver, mVideoParameter.getDeviceID());
                  }
                  else
                  {
                      onPlayerResult("3", 99);
                  }
              }
              else if (mVideoParameter.getPlayType() == 3)
              {
                  long strP2pPort = getNetsdk(mVideoParameter.getToken(),
                          mVideoParameter.getDeviceID(),
                          0);
                  isGetp2pPortSuccess = false;
                  if (strP2pPort != 0)
                  {
                      // Time playback passes 1 where live passes bateMode, and turns millisecond
                      // times into seconds. Its play result is not checked, unlike the live
                      // branch.
                      ExpressErrorMapper param = new ExpressErrorMapper(
                              mVideoParameter.getToken(),
                              mVideoParameter.getChannelID(),
                              1,
                              strP2pPort,
                              mVideoParameter.getDeviceID(),
                              strDevLoginName,
                              strDevLoginPwd,
                              mVideoParameter.getStartTime() / 1000,
                              mVideoParameter.getEndTime() / 1000,
                              0);
                      param.attachContext(mContext);
                      mPlayWin.play(param.build());
                      loginObserver = new ILoginObserver() {
                          public int onLoginResult(int arg0, String arg1,
                                  int arg2, int arg3, String arg4)
                          {
                              return 0;
                          }

                          public void onNetSDKDisconnect(String arg0, int arg1)
                          {
                              onPlayerResult("4", 99);
                          }
                      };
                      LoginListener.getInstance().subscribe(loginObserver, mVideoParameter.getDeviceID());
                  }
                  else
                  {
                      onPlayerResult("3", 99);
                  }
              }
          }
      }

      /**
       * Cloud-record playback task. It looks up the device, picks a domain by URL scheme and
       * platform, and plays the address returned for the record.
       */
      class PlayCloudRunnable extends RunnableRest
      {
          final String token;
          final String deviceID;
          final String channelID;
          final int recordType;
          int startTime;
          /**
           * Playback speed passed to the player; it is 1 here.
           */
          int speed = 1;
          /**
           * Used only by the isVideoInternetPlatform path; playCloud sets it for that variant.
           */
          int endTime = 0;

          String encryptKey;
          final String recordID;
          final int timeout;
          boolean isVideoInternetPlatform = false;

          public PlayCloudRunnable(final String token, final String deviceID,
                  final String channelID, final String encryptKey,
                  final String recordID, final int recordType,
                  final int startTime, final int timeout)
          {
              this.token = token;
              this.deviceID = deviceID;
              this.channelID = channelID;
              this.encryptKey = encryptKey;
              this.recordID = recordID;

              this.recordType = recordType;
              this.timeout = timeout;
              this.startTime = startTime;
          }

          /**
           * Address from getCloudPlayAddress with the end time, then play with empty login and
           * encryption type 0. There is no device lookup on this path.
           */
          private void doPlay4VideoInternetPlatform(long taskId)
          {
              String localPlayAddr = getCloudPlayAddress(token,
                      deviceID,
                      channelID,
                      recordID,
                      recordType,
                      startTime,
                      endTime);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (localPlayAddr != null)
              {
                  ExpressErrorMapper param = new ExpressErrorMapper(token,
                          localPlayAddr,
                          "",
                          "",
                          0,
                          encryptKey,
                          0.0,
                          false,
                          speed,
                          deviceID,
                          0,
                          0,
                          false,
                          startTime,
                          endTime,
                          recordID,
                          false);
                  param.attachContext(mContext);
                  mPlayWin.play(param.build());
              }
              else
              {
                  onPlayerResult(mErrorCode, 99);
              }
          }

          public void run(long taskId)
          {
              // The flag is chosen when the task is built, and it skips the device lookup
              // entirely.
              if (isVideoInternetPlatform)
              {
                  doPlay4VideoInternetPlatform(taskId);
                  return;
              }

              Device device = getDeviceStatus(token, deviceID, "");
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (!mErrorCode.equals("0"))
              {
                  onPlayerResult(mErrorCode, 99);
                  return;
              }

              int encryptType = device.getEncryptType();

              // TCM ability forces encryption type 3 whatever the device reported.
              if (device.getAbility().contains("TCM"))
              {
                  encryptType = 3;
              }

              String localPlayAddr = getCloudPlayAddress(token,
                      deviceID,
                      channelID,
                      recordID,
                      recordType);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              String strDavDomain = null;
              if (localPlayAddr != null)
              {
                  String cloudRecordRestBaseAddress = null;
                  // An https play address picks the encrypted record domain; any other scheme uses
                  // the plain one.
                  if (localPlayAddr.startsWith("https"))
                  {
                      cloudRecordRestBaseAddress = getCloudRecordEncryptDomain(token);
                  }
                  else
                  {
                      cloudRecordRestBaseAddress = getCloudRecordDomain(token);
                  }

                  if (device.getPlatForm() == 0
                          || device.getPlatForm() == 1
                          || device.getPlatForm() == 2)
                  {
                      // Example: base B, device D, channel C, token T gives
                      // "B/openapi/generateDavUrlByPath?deviceId=D&channelId=C&token=T". Other
                      // platforms use the base domain alone.
                      strDavDomain = cloudRecordRestBaseAddress + "/openapi/"
                              + "generateDavUrlByPath?deviceId=" + deviceID
                              + "&channelId=" + channelID + "&token=" + token;
                  }
                  else
                  {
                      strDavDomain = cloudRecordRestBaseAddress;
                  }
                                    
                  // Integer.parseInt requires a numeric channelID. A non-numeric one throws
                  // NumberFormatException out of run before play.
                  ExpressErrorMapper param = new ExpressErrorMapper(token,
                          localPlayAddr,
                          strDavDomain,
                          encryptType,
                          encryptKey,
                          startTime,
                          timeout,
                          0,
                          speed,
                          deviceID,
                          Integer.parseInt(channelID),
                          recordID,
                          recordType,
                          device.getDevLoginPassword());
                  param.attachContext(mContext);
                  mPlayWin.play(param.build());
              }
              else
              {
                  onPlayerResult(mErrorCode, 99);
              }
          }
      }

      /**
       * File playback task. It looks up the device, picks an encryption type, then uses a direct
       * URL, P2P or MTS address in that order, derives the key per platform and plays.
       */
      class PlayBackByFileRunnable extends RunnableRest
      {
          final String token;
          final String deviceID;

          String channelIDEx = null;
          String encryptKey;
          final String fileId;
          double startTime;
          final int channelId;
          boolean isVideoInternetPlatform = false;
          final boolean isOpt;
          final boolean isForceMts;
          final boolean isTls;

          public PlayBackByFileRunnable(final String token, final String deviceID,
                  final int channelId, final String encryptKey,
                  final String fileId, final double startTime,
                  final boolean isOpt, final boolean isForceMts,
                  final boolean isTls)
          {
              this.token = token;
              this.deviceID = deviceID;
              this.encryptKey = encryptKey;
              this.fileId = fileId;
              this.startTime = startTime;
              this.channelId = channelId;
              this.isOpt = isOpt;
              this.isForceMts = isForceMts;
              this.isTls = isTls;
          }

          private void doPlay4VideoInternetPlatform(long taskId)
          {
              // Platform -1 marks a session that none of the proxy's platform checks (0–4) accept,
              // so its failures are not retried.
              String streamType = "/playback/" + fileId;
              mVideoParameter.setPlatForm(-1);
              String localPlayAddr = getPlayAddress(streamType,
                      token,
                      deviceID,
                      false,
                      0,
                      isTls);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }

              ExpressErrorMapper param = new ExpressErrorMapper(token,
                      localPlayAddr,
                      "",
                      "",
                      0,
                      encryptKey,
                      startTime,
                      false,
                      1,
                      deviceID,
                      channelId,
                      0,
                      isForceMts,
                      0L,
                      0L,
                      fileId,
                      isTls);
              param.attachContext(mContext);
              mPlayWin.play(param.build());
          }

          public void run(long taskId)
          {
              if (isVideoInternetPlatform)
              {
                  doPlay4VideoInternetPlatform(taskId);
                  return;
              }

              String appendUrl = "";
              // With isOpt the file path is sent along with the status lookup; otherwise the
              // lookup has no appended path.
              if (isOpt)
              {
                  appendUrl = "/playback/" + fileId;
              }

              Device device = getDeviceStatus(token, deviceID, appendUrl);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (!mErrorCode.equals("0"))
              {
                  onPlayerResult(mErrorCode, 99);
                  return;
              }

              String localPlayAddr = null;
              int encryptType = device.getEncryptType();

              // The encryption type is reduced to 0 or 1, then overridden in order:
              // isEasy4ipDevice gives 1, TCM gives 3, and an AH detail result of 1 gives 4 below.
              // The last match wins; for example a TCM device reporting type 2 ends at 3.
              if (encryptType != 0)
              {
                  encryptType = 1;
              }

              if (device.isEasy4ipDevice())
              {
                  encryptType = 1;
              }
              if (device.getAbility().contains("TCM"))
              {
                  encryptType = 3;
              }

              String strDevLoginName = device.getDevLoginName();
              String strDevLoginPwd = device.getDevLoginPassword();
              if (strDevLoginName.isEmpty() || strDevLoginPwd.isEmpty())
              {
                  strDevLoginName = "deviceuser";
                  strDevLoginPwd = "<DEVICE_DEFAULT_PASSWORD>";
              }

              // Stored so the proxy's platform rules can judge a later failure of this session.
              mVideoParameter.setPlatForm(device.getPlatForm());
              int mDeviceCategoryCode = 0;
              if (device.getAbility().contains("PBSV1")
                      || device.getAbility().contains("PBSV2"))
              {
                  // Category 5 for PBSV1 or PBSV2 devices is passed to the P2P lookup.
                  mDeviceCategoryCode = 5;
              }
              Logger.d(TAG, "device.ability: " + device.getAbility());
              int detailType = -1;
              // On an AH replay the detail query is skipped, so detailType stays -1 and the second
              // attempt plays in normal mode.
              if (device.getAbility().contains("AH")
                      && !mVideoParameter.isAhReplay())
              {
                  Logger.d(TAG,
                          "===== mVideoParameter.isAhReplay() = "
                                  + mVideoParameter.isAhReplay());
                  // start Replay for AH device
                  detailType = getEncrtptDetail(token, deviceID,
                          String.valueOf(channelId));
                  // The service is set up lazily on first need. If setup fails, detailType falls
                  // back to -1, so normal mode is used instead of failing the start.
                  if ((1 == detailType)
                          && (!LCOpenSDK_Api.isAHEncryptServiceInited()))
                  {
                      Logger.d(TAG,
                              "PlayBackByFileRunnable now initAHEncryptService");
                      LCOpenSDK_Api.InitAHEncryptService();
                      if (!LCOpenSDK_Api.isAHEncryptServiceInited())
                      {
                          Logger.e(
                                  TAG,
                                  "PlayBackByFileRunnable initAHEncryptService failed,"
                                          + "switch to normal mode");
                          detailType = -1;
                      }
                  }
              }
              Logger.d(TAG,
                      "===== outside mVideoParameter.isAhReplay() = "
                              + mVideoParameter.isAhReplay());

              if (detailType == 1)
              {
                  // 为AH加密协议时 encryptType强制设置为4
                  if (device.getStreamInfo() != null)
                  {
                      // The direct stream info is also marked "4", so the URL built from it
                      // matches the forced type.
                      device.getStreamInfo().encrypt = "4";
                  }
                  encryptType = 4;
              }

              String privateType = "first";
              if (device.getAbility().contains("TSVS")
                      && !device.getDeviceCatalog().equals("NVR"))
              {
                  // TSVS devices that are not in the NVR catalog use the "second" private type for
                  // the direct URL.
                  privateType = "second";
              }

              // 如果能获取到直连URL 则直接用于拉流
              if (device.getStreamInfo() != null)
              {
                  // A direct stream entry wins over P2P and MTS. createServerParam turns its
                  // address into a proxy server parameter, or null when the address is empty or
                  // malformed.
                  localPlayAddr = getRtspUrl(device.getStreamInfo(),
                          token,
                          deviceID,
                          createServerParam(device.getStreamInfo().streamEntryAddr),
                          privateType,
                          isTls);
                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }
              }
              else
              {
                  // 获取P2P端口地址 之前的流程
                  if (!isForceMts)
                  {
                      // P2P is skipped when MTS is forced, so localPlayAddr stays null and the MTS
                      // branch runs.
                      localPlayAddr = getP2PPlayAddress(token,
                              deviceID,
                              encryptType,
                              fileId,
                              mDeviceCategoryCode,
                              device);
                  }

                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }
                  // 获取MTS地址
                  if (localPlayAddr == null)
                  {
                      // Example: file F on an encrypted PBSV2 device gives
                      // "/playback/F/encrypt/PBSV1"; TCM adds "/TCM" after it.
                      String streamType = "/playback/" + fileId;
                      if (device.getEncryptType() != 0)
                      {
                          streamType = streamType + "/encrypt";
                      }
                      if (device.getAbility().contains("PBSV1")
                              || device.getAbility().contains("PBSV2"))
                      {
                          streamType = streamType + "/PBSV1";
                      }
                      if (device.getAbility().contains("TCM"))
                      {
                          streamType = streamType + "/TCM";
                      }
                      localPlayAddr = getPlayAddress(streamType, token, deviceID,
                              detailType == 1, 0, isTls);
                  }

                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }
              }

              if (localPlayAddr != null)
              {
                  // Platform 2 derives the key from the lower-case MD5 of the given key through
                  // Encrypter. If that fails, run returns without playing or reporting a result.
                  if (device.getPlatForm() == 2)
                  {
                      try
                      {
                          // Compute secret key
                          String mdKey = MD5Utils.getMD5(encryptKey);
                          String sKeys = mdKey.toLowerCase(Locale.getDefault());
                          Encrypter encrypter = new Encrypter();
                          encrypter.init(0);
                          byte[] key = new byte[1024];
                          int[] keySize = { 1024 };
                          // keySize carries the buffer capacity in and the produced length out,
                          // and only that many bytes are copied. Encrypter.release runs on both
                          // branches.
                          if (encrypter.computeSecretKey(sKeys, key, keySize))
                          {
                              encrypter.release();
                              // Only the produced bytes are kept, and they are turned into a
                              // String with the platform charset.
                              byte[] retKey = new byte[keySize[0]];
                              System.arraycopy(key, 0, retKey, 0, keySize[0]);
                              encryptKey = new String(retKey);
                          }
                          else
                          {
                              Logger.e("key", "computeSecretKey failed");
                              encrypter.release();
                              return;
                          }
                      }
                      catch (NoSuchAlgorithmException e)
                      {
                          e.printStackTrace();
                      }
                  }
                  else if (device.getPlatForm() == 3
                          || device.getPlatForm() == 4)
                  {
                      // Platforms 3 and 4 use the device id as key unless the encrypt mode is 1,
                      // which uses the lower-case MD5 of the given key. Other platforms keep the
                      // key unchanged.
                      if (device.getEncryptMode() != 1)
                      {
                          encryptKey = deviceID;
                      }
                      else
                      {
                          try
                          {
                              encryptKey = MD5Utils.getMD5(encryptKey)
                                      .toLowerCase(Locale.getDefault());
                          }
                          catch (NoSuchAlgorithmException e)
                          {
                              e.printStackTrace();
                          }
                      }
                  }

                  ExpressErrorMapper param = null;
                  if (device.getAbility().contains("PBSV1")
                          || device.getAbility().contains("PBSV2"))
                  {
                      // PBSV devices use the shorter constructor; true marks playback here, where
                      // PlayRealRunnable passes false.
                      param = new ExpressErrorMapper(token,
                              true,
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              encryptType,
                              encryptKey,
                              startTime,
                              deviceID,
                              "",
                              0,
                              "",
                              isTls);
                  }
                  else
                  {
                      param = new ExpressErrorMapper(token,
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              encryptType,
                              encryptKey,
                              startTime,
                              false,
                              1,
                              deviceID,
                              channelId,
                              0,
                              isForceMts,
                              0L,
                              0L,
                              fileId,
                              isTls);
                  }
                  param.attachContext(mContext);
                  mPlayWin.play(param.build());
              }
              else
              {
                  onPlayerResult(mErrorCode, 99);
              }
          }
      }

      /**
       * Dispatcher for playRtspPlayback: it looks up the device and queues file or time playback
       * depending on the device, recording the choice as the play type.
       */
      class PlayBackRunnable extends RunnableRest
      {
          final String token;
          final String deviceId;

          String channelIDEx = null;
          String encryptKey;
          final String fileId;
          final long startTime, endTime;
          final int offsetTime;
          final int channelId;
          boolean isVideoInternetPlatform = false;
          final boolean isOpt;
          final boolean isForceMts;
          final boolean isTls;


          public PlayBackRunnable(final String token,
                  final String deviceId,
                  final int channelId,
                  final String encryptKey,
                  final String fileId,
                  final long startTime,
                  final long endTime, final int offsetTime, final boolean isOpt,
                  final boolean isForceMts, final boolean isTls){
              this.token = token;
              this.deviceId = deviceId;
              this.encryptKey = encryptKey;
              this.fileId = fileId;

              this.channelId = channelId;
              this.startTime = startTime;
              this.endTime = endTime;
              this.offsetTime = offsetTime;
              this.isOpt = isOpt;
              this.isForceMts = isForceMts;
              this.isTls = isTls;
          }

          /**
           * A string channel goes straight to time playback with the same channelIDEx; file id and
           * offset are not used.
           */
          private void doPlay4VideoInternetPlatform(long taskId)
          {
              mVideoParameter.setPlatForm(-1);
              mVideoParameter.setPlayType(3);

              PlayBackByTimeRunnable task = new PlayBackByTimeRunnable(
                      token,
                      deviceId,
                      encryptKey,
                      channelId,
                      startTime,
                      endTime,
                      isOpt,
                      isForceMts,
                      isTls);
              task.isVideoInternetPlatform = true;
              task.channelIDEx = channelIDEx;
              RunnableRest.addTask(
                      task,
                      mPlayWin.getPlayerId() + "PlayWindow",
                      1, 0);
          }

          public void run(long taskId)
          {
              if (isVideoInternetPlatform)
              {
                  doPlay4VideoInternetPlatform(taskId);
                  return;
              }

              // The chosen task looks the device up again, so a start on this path makes two
              // status calls.
              Device device = getDeviceStatus(token, deviceId, "");
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (!mErrorCode.equals("0"))
              {
                  onPlayerResult(mErrorCode, 99);
                  return;
              }

              mVideoParameter.setPlatForm(device.getPlatForm());
              // Devices for which isEasy4ipDevice() is true play by time range, and the file id is
              // ignored.
              if (device.isEasy4ipDevice())
              {
                  mVideoParameter.setPlayType(3);
                  RunnableRest.addTask(new PlayBackByTimeRunnable(token,
                          deviceId,
                          encryptKey,
                          channelId,
                          startTime,
                          endTime,
                          isOpt,
                          isForceMts,
                          isTls),
                          mPlayWin.getPlayerId() + "PlayWindow",
                          1, 0);
              }
              else
              {
                  mVideoParameter.setPlayType(2);
                  // The offset in seconds becomes the start position of the file playback task.
                  RunnableRest.addTask(new PlayBackByFileRunnable(token,
                          deviceId,
                          channelId,
                          encryptKey,
                          fileId,
                          offsetTime,
                          isOpt,
                          isForceMts,
                          isTls),
                          mPlayWin.getPlayerId() + "PlayWindow",
                          1, 0);
              }
          }
      }

      /**
       * Time-range playback task. Its steps match PlayBackByFileRunnable, plus the isEasy4ipDevice
       * path, which only records a successful P2P lookup.
       */
      class PlayBackByTimeRunnable extends RunnableRest
      {
          final String token;
          final String deviceID;


          final int channelID;
          final long startTime;
          final long endTime;
          final int speed = 1;


          /**
           * Written as "0" into the direct stream info's streamId before the URL is built.
           */
          final int streamType = 0;
          String encryptKey;
          String channelIDEx = null;
          boolean isVideoInternetPlatform = false;
          final boolean isOpt;
          final boolean isForceMts;
          final boolean isTls;
          final boolean isReverse = false;
 
          public PlayBackByTimeRunnable(final String token, final String deviceId,
                  final String encryptKey, final int channelId,
                  final long startTime,
                  final long endTime, boolean isOpt, boolean isForceMts,
                  boolean isTls){
              this.token = token;
              this.deviceID = deviceId;
              this.encryptKey = encryptKey;
              this.channelID = channelId;
              this.startTime = startTime;
              this.endTime = endTime;
              this.isOpt = isOpt;
              this.isForceMts = isForceMts;
              this.isTls = isTls;
          }

          private void doPlay4VideoInternetPlatform(long taskId)
          {
              mVideoParameter.setPlatForm(-1);

              // The pattern is formatted in the JVM's default time zone, so the same millisecond
              // range can give different paths on differently configured devices.
              SimpleDateFormat dateFormat = new SimpleDateFormat(
                      "yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
              String strStartTime = dateFormat.format(new Date(startTime));
              String strEndTime = dateFormat.format(new Date(endTime));

              String streamType = "/playback/" + channelIDEx + "/" +
                      strStartTime
                      + "-" + strEndTime;

              String localPlayAddr = getPlayAddress(streamType,
                      token,
                      deviceID,
                      false,
                      0,
                      false);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }

              // Unlike the file task's version, a null address is reported here instead of being
              // played.
              if (localPlayAddr == null)
              {
                  onPlayerResult(mErrorCode, 99);
                  return;
              }
              ExpressErrorMapper param = new ExpressErrorMapper(token,
                      localPlayAddr,
                      "",
                      "",
                      0,
                      encryptKey,
                      0.0,
                      false,
                      1,
                      deviceID,
                      channelID,
                      0,
                      isForceMts,
                      startTime,
                      endTime,
                      "",
                      false);
              param.attachContext(mContext);
              mPlayWin.play(param.build());
          }

          public void run(long taskId)
          {
              if (isVideoInternetPlatform)
              {
                  doPlay4VideoInternetPlatform(taskId);
                  return;
              }

              String appendUrl = "";
              SimpleDateFormat dateFormat = new SimpleDateFormat(
                      "yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
              String strStartTime = dateFormat.format(new Date(startTime));
              String strEndTime = dateFormat.format(new Date(endTime));

              // With isOpt the formatted time path is sent along with the status lookup.
              if (isOpt)
              {
                  appendUrl = "/playback/" + channelID + "/" +
                          strStartTime + "-" + strEndTime;
              }

              Device device = getDeviceStatus(token, deviceID, appendUrl);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (!mErrorCode.equals("0"))
              {
                  onPlayerResult(mErrorCode, 99);
                  return;
              }

              String localPlayAddr = null;
              int encryptType = device.getEncryptType();

              if (encryptType != 0)
              {
                  encryptType = 1;
              }
              if (device.isEasy4ipDevice())
              {
                  encryptType = 1;
              }
              if (device.getAbility().contains("TCM"))
              {
                  encryptType = 3;
              }
              String strDevLoginName = device.getDevLoginName();
              String strDevLoginPwd = device.getDevLoginPassword();
              if (strDevLoginName.isEmpty() || strDevLoginPwd.isEmpty())
              {
                  strDevLoginName = "deviceuser";
                  strDevLoginPwd = "<DEVICE_DEFAULT_PASSWORD>";
              }

              mVideoParameter.setPlatForm(device.getPlatForm());
              Logger.d(TAG, "device.ability: " + device.getAbility());
              int detailType = -1;
              if (device.getAbility().contains("AH")
                      && !mVideoParameter.isAhReplay())
              {
                  Logger.d(TAG,
                          "===== mVideoParameter.isAhReplay() = "
                                  + mVideoParameter.isAhReplay());
                  // start RePlay for AH device
                  detailType = getEncrtptDetail(token, deviceID,
                          String.valueOf(channelID));
                  if ((1 == detailType)
                          && (!LCOpenSDK_Api.isAHEncryptServiceInited()))
                  {
                      Logger.d(TAG,
                              "PlayBackByTimeRunnable now initAHEncryptService");
                      LCOpenSDK_Api.InitAHEncryptService();
                      if (!LCOpenSDK_Api.isAHEncryptServiceInited())
                      {
                          Logger.e(
                                  TAG,
                                  "PlayBackByTimeRunnable initAHEncryptService failed,"
                                          + "switch to normal mode");
                          detailType = -1;
                      }
                  }
              }
              Logger.d(TAG,
                      "===== outside mVideoParameter.isAhReplay() = "
                              + mVideoParameter.isAhReplay());

              if (detailType == 1)
              {
                  // 为AH加密协议时 encryptType强制设置为4
                  if (device.getStreamInfo() != null)
                  {
                      device.getStreamInfo().encrypt = "4";
                  }
                  encryptType = 4;
              }
              String privateType = "first";

              if (device.getAbility().contains("TSVS")
                      && !device.getDeviceCatalog().equals("NVR"))
              {
                  privateType = "second";
              }

              // 如果能获取到直连URL 则直接用于拉流
              if (device.getStreamInfo() != null)
              {
                  // Overrides the stream id before the direct URL is built from the stream info.
                  device.getStreamInfo().streamId = String.valueOf(streamType);
                  localPlayAddr = getRtspUrl(device.getStreamInfo(),
                          token,
                          deviceID,
                          createServerParam(device.getStreamInfo().streamEntryAddr),
                          privateType,
                          isTls);
                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }
              }
              else
              {
                  // 获取P2P端口地址 之前的流程
                  if (device.isEasy4ipDevice())
                  {
                      // The address is not used; only success is recorded. localPlayAddr stays
                      // null, so the run ends with onPlayerResult(mErrorCode, 99), and on platform
                      // 0 or 1 the proxy's isEasy4ipReplayWithMts rule then queues
                      // RePlayEasy4ipRunnable to play by port.
                      String s = getEasy4ipP2pPlayAddress(token, deviceID,
                              channelID, startTime, endTime,
                              device);
                      if (s != null)
                      {
                          isGetp2pPortSuccess = true;
                      }
                  }
                  else
                  {
                      if (!isForceMts)
                      {
                          int deviceCategoryCode = 0;

                          if (device.getAbility().contains("PBSV1")
                                  || device.getAbility().contains("PBSV2"))
                          {
                              deviceCategoryCode = 5;
                          }
                          // The P2P lookup gets channel, encryption type, time range and category
                          // code (5 for PBSV devices).
                          localPlayAddr = getP2PPlayAddress(token, deviceID,
                                  channelID, encryptType, startTime, endTime,
                                  deviceCategoryCode, device);
                      }
                  }

                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }

                  // 获取MTS地址
                  if (localPlayAddr == null && !device.isEasy4ipDevice())
                  {
                      // Example: channel 1 on an encrypted device gives
                      // "/playback/1/<start>-<end>/encrypt", with times in the yyyy_MM_dd_HH_mm_ss
                      // form.
                      String streamType = "/playback/" + channelID + "/" +
                              strStartTime + "-" + strEndTime;
                      if (device.getEncryptType() != 0)
                      {
                          streamType = streamType + "/encrypt";
                      }
                      if (device.getAbility().contains("PBSV1")
                              || device.getAbility().contains("PBSV2"))
                      {
                          streamType = streamType + "/PBSV1";
                      }
                      if (device.getAbility().contains("TCM"))
                      {
                          streamType = streamType + "/TCM";
                      }
                      localPlayAddr = getPlayAddress(streamType, token, deviceID,
                              detailType == 1, 0, isTls);
                  }
                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }
              }

              if (localPlayAddr != null)
              {

                  // Platform 2 key derivation as in the file task. A failing computeSecretKey
                  // returns without reporting.
                  if (device.getPlatForm() == 2)
                  {
                      try
                      {
                          // Compute secret key
                          String mdKey = MD5Utils.getMD5(encryptKey);
                          String sKeys = mdKey.toLowerCase(Locale.getDefault());
                          Encrypter encrypter = new Encrypter();
                          encrypter.init(0);
                          byte[] key = new byte[1024];
                          int[] keySize = { 1024 };
                          if (encrypter.computeSecretKey(sKeys, key, keySize))
                          {
                              encrypter.release();
                              byte[] retKey = new byte[keySize[0]];
                              System.arraycopy(key, 0, retKey, 0, keySize[0]);
                              encryptKey = new String(retKey);
                          }
                          else
                          {
                              Logger.e("key", "computeSecretKey failed");
                              encrypter.release();
                              return;
                          }
                      }
                      catch (NoSuchAlgorithmException e)
                      {
                          e.printStackTrace();
                      }
                  }
                  else if (device.getPlatForm() == 3
                          || device.getPlatForm() == 4)
                  {
                      // Platforms 3 and 4 use the device id as key unless the encrypt mode is 1,
                      // which uses the lower-case MD5 of the key.
                      if (device.getEncryptMode() != 1)
                      {
                          encryptKey = deviceID;
                      }
                      else
                      {
                          try
                          {
                              encryptKey = MD5Utils.getMD5(encryptKey)
                                      .toLowerCase(Locale.getDefault());
                          }
                          catch (NoSuchAlgorithmException e)
                          {
                              e.printStackTrace();
                          }
                      }
                  }

                  ExpressErrorMapper param = null;
                  if (device.getAbility().contains("PBSV1")
                          || device.getAbility().contains("PBSV2"))
                  {
                      // The PBSV constructor takes no time range here; offset 0.0 starts at the
                      // beginning of the address.
                      param = new ExpressErrorMapper(token,
                              true,
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              encryptType,
                              encryptKey,
                              0.0,
                              deviceID,
                              "",
                              0,
                              "",
                              isTls);
                  }
                  else
                  {
                      // The millisecond start and end are passed to the player alongside the
                      // address.
                      param = new ExpressErrorMapper(token,
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              encryptType,
                              encryptKey,
                              0.0,
                              false,
                              1,
                              deviceID,
                              channelID,
                              0,
                              isForceMts,
                              startTime,
                              endTime,
                              "",
                              isTls);
                  }
                  param.attachContext(mContext);
                  mPlayWin.play(param.build());
              }
              else
              {
                  onPlayerResult(mErrorCode, 99);
              }
          }
      }

      /**
       * Live-view task. It looks up the device, chooses the encryption type, then tries a direct
       * URL, P2P (unless forced) and MTS, derives the key and plays.
       */
      class PlayRealRunnable extends RunnableRest
      {
          final String token;
          final String deviceID;

          String channelIDEx = null;
          String encryptKey;
          final int channelID;
          final int bateMode;
          boolean isVideoInternetPlatform = false;
          final boolean isOpt;
          final boolean isForceMts;
          final boolean isTls;

          public PlayRealRunnable(final String token, final String deviceId,
                  final String encryptKey, final int channelId,
                  final int bateMode, final boolean isOpt,
                  final boolean isForcMts, final boolean isTls){
              this.token = token;
              this.encryptKey = encryptKey;
              this.deviceID = deviceId;
              this.channelID = channelId;
              this.bateMode = bateMode;
              this.isOpt = isOpt;
              this.isForceMts = isForcMts;
              this.isTls = isTls;
          }

          private void doPlay4VideoInternetPlatform(long taskId)
          {
              mVideoParameter.setPlatForm(-1);

              // Example: channelIDEx "c1" with bateMode 1 gives "/real/c1/1"; bateMode is also
              // passed to the address call.
              String streamType = "/real/" + channelIDEx + "/" + bateMode;

              String localPlayAddr = getPlayAddress(streamType,
                      token,
                      deviceID,
                      false,
                      bateMode,
                      false);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }

              // A missing address is reported as mErrorCode with type 99 instead of being played.
              if (localPlayAddr == null)
              {
                  onPlayerResult(mErrorCode, 99);
                  return;
              }
              Logger.d(TAG, "qa_test build PlayerParam rtsp");
              ExpressErrorMapper param = new ExpressErrorMapper(token,
                      localPlayAddr,
                      "",
                      "",
                      0,
                      encryptKey,
                      0.0,
                      deviceID,
                      channelID,
                      bateMode,
                      isForceMts,
                      isTls);
              param.attachContext(mContext);
              // The built string is logged with psk and pwd masked, then built again for play.
              Logger.d(TAG,
                      "playerJson:"
                              + LCOpenSDK_Utils.removeSensitiveOfString(param.build(), new String[]{"psk", "pwd"}));
              mPlayWin.play(param.build());
          }

          public void run(long taskId)
          {
              if (isVideoInternetPlatform)
              {
                  doPlay4VideoInternetPlatform(taskId);
                  return;
              }

              Logger.d(TAG,
                      "qa_test isForceMts[" + isForceMts + "]");
              String appendUrl = "";
              if (isOpt)
              {
                  // With isOpt the live path, for example "/real/0/1", is sent along with the
                  // status lookup.
                  appendUrl = "/real/" + channelID + "/" + bateMode;
              }
              Logger.d(TAG, "getDeviceStatus appendUrl:" + appendUrl);
              Device device = getDeviceStatus(token, deviceID, appendUrl);
              if (RunnableRest.getBreakPoint(taskId))
              {
                  return;
              }
              if (!mErrorCode.equals("0"))
              {
                  onPlayerResult(mErrorCode, 99);
                  return;
              }

              String localPlayAddr = null;
              int encryptType = device.getEncryptType();

              // The same order of overrides as the playback tasks: non-zero becomes 1,
              // isEasy4ipDevice gives 1, TCM gives 3, AH detail gives 4.
              if (encryptType != 0)
              {
                  encryptType = 1;
              }
              if (device.isEasy4ipDevice())
              {
                  encryptType = 1;
              }
              if (device.getAbility().contains("TCM"))
              {
                  encryptType = 3;
              }
              String strDevLoginName = device.getDevLoginName();
              String strDevLoginPwd = device.getDevLoginPassword();
              if (strDevLoginName.isEmpty() || strDevLoginPwd.isEmpty())
              {
                  strDevLoginName = "deviceuser";
                  strDevLoginPwd = "<DEVICE_DEFAULT_PASSWORD>";
              }

              mVideoParameter.setPlatForm(device.getPlatForm());
              Logger.d(TAG, "device.ability: " + device.getAbility());
              int detailType = -1;
              // The AH detail lookup runs only on the first attempt; ahReplay sets the replay
              // flag, so a retry plays in normal mode.
              if (device.getAbility().contains("AH")
                      && !mVideoParameter.isAhReplay())
              {
                  Logger.d(TAG,
                          "===== mVideoParameter.isAhReplay() = "
                                  + mVideoParameter.isAhReplay());
                  detailType = getEncrtptDetail(token, deviceID,
                          String.valueOf(channelID));
                  if ((1 == detailType)
                          && (!LCOpenSDK_Api.isAHEncryptServiceInited()))
                  {
                      Logger.d(TAG, "PlayRealRunnable now initAHEncryptService");
                      LCOpenSDK_Api.InitAHEncryptService();
                      if (!LCOpenSDK_Api.isAHEncryptServiceInited())
                      {
                          Logger.e(
                                  TAG,
                                  "PlayRealRunnable initAHEncryptService failed,switch to normal mode");
                          detailType = -1;
                      }

                  }
               }
               Logger.d(TAG,
                      "===== outside mVideoParameter.isAhReplay() = "
                              + mVideoParameter.isAhReplay());
              if (detailType == 1)
              {
                  // 为AH加密协议时 encryptType强制设置为4
                  if (device.getStreamInfo() != null)
                  {
                      device.getStreamInfo().encrypt = "4";
                  }
                  encryptType = 4;
              }
              String privateType = "first";

              if (device.getAbility().contains("TSVS")
                      && !device.getDeviceCatalog().equals("NVR"))
              {
                  // TSVS devices outside the NVR catalog use the "second" private type for the
                  // direct URL.
                  privateType = "second";
              }

              // 如果能获取到直连URL 则直接用于拉流
              if (device.getStreamInfo() != null)
              {
                  Logger.d(TAG, "qa_test 111");
                  Logger.d(
                          TAG,
                          "getRtspUrl, streamEntryAddr: "
                                  + device.getStreamInfo().streamEntryAddr
                                  + ", platform: " + device.getPlatForm()
                                  + ", channelId: "
                                  + device.getStreamInfo().channelId);
                  localPlayAddr = getRtspUrl(device.getStreamInfo(),
                          token,
                          deviceID,
                          createServerParam(device.getStreamInfo().streamEntryAddr),
                          privateType,
                          isTls);
                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }
              }
              else
              {
                  // 获取P2P端口地址 之前的流程
                  if (device.isEasy4ipDevice())
                  {
                      // Only success is recorded. The run then reports mErrorCode with 99, and the
                      // proxy's rule for platforms 0 and 1 queues RePlayEasy4ipRunnable.
                      String s = getEasy4ipP2PPlayAddress(token, deviceID,
                              channelID, bateMode, device);
                      if (s != null)
                      {
                          isGetp2pPortSuccess = true;
                      }
                  }
                  else
                  {
                      // if isForceMts is false, use P2P playing
                      if (!isForceMts)
                      {
                          Logger.d(TAG,
                                  "qa_test 222 p2p");
                          // Category 5 for RTSV1 or RTSV2 devices is passed to the P2P lookup.
                          int deviceCategoryCode = 0;
                          if (device.getAbility().contains("RTSV1")
                                  || device.getAbility().contains("RTSV2"))
                          {
                              deviceCategoryCode = 5;
                          }
                          localPlayAddr = getP2PPlayAddress(token, deviceID,
                                  channelID, encryptType, bateMode,
                                  deviceCategoryCode, device);
                      }
                  }

                  if (RunnableRest.getBreakPoint(taskId))
                  {
                      return;
                  }

                  // 获取MTS地址
                  if (localPlayAddr == null && !device.isEasy4ipDevice())
                  {
                      Logger.d(TAG,
                              "qa_test 333 mts");
                      // Example: channel 0, bateMode 1, an encrypted RTSV2 device gives
                      // "/real/0/1/encrypt/RTSV1"; RTSV2 also gets the RTSV1 suffix.
                      String streamType = "/real/" + channelID + "/" + bateMode;
                      if (device.getEncryptType() != 0)
                      {
                          streamType = streamType + "/encrypt";
                      }
                      if (device.getAbility().contains("RTSV1")
                              || device.getAbility().contains("RTSV2"))
                      {
                          streamType = streamType + "/RTSV1";
                      }
                      if (device.getAbility().contains("TCM"))
                      {
                          streamType = streamType + "/TCM";
                      }
                      Logger.d(TAG, "getPlayAddress appendUrl:" + streamType);
                      localPlayAddr = getPlayAddress(streamType, token, deviceID,
                              detailType == 1, bateMode, isTls);
                      if (RunnableRest.getBreakPoint(taskId))
                      {
                          return;
                      }
                  }
              }

              if (localPlayAddr != null)
              {
                  // Platform 2 key derivation; a failing computeSecretKey returns without playing
                  // or reporting.
                  if (device.getPlatForm() == 2)
                  {
                      try
                      {
                          // Compute secret key
                          String mdKey = MD5Utils.getMD5(encryptKey);
                          String sKeys = mdKey.toLowerCase(Locale.getDefault());
                          Encrypter encrypter = new Encrypter();
                          encrypter.init(0);
                          byte[] key = new byte[1024];
                          int[] keySize = { 1024 };
                          if (encrypter.computeSecretKey(sKeys, key, keySize))
                          {
                              encrypter.release();
                              byte[] retKey = new byte[keySize[0]];
                              System.arraycopy(key, 0, retKey, 0, keySize[0]);
                              encryptKey = new String(retKey);
                          }
                          else
                          {
                              Logger.e(TAG, "computeSecretKey failed");
                              encrypter.release();
                              return;
                          }
                      }
                      catch (NoSuchAlgorithmException e)
                      {
                          e.printStackTrace();
                      }
                  }
                  else if (device.getPlatForm() == 3
                          || device.getPlatForm() == 4)
                  {
                      // Platforms 3 and 4 use the device id as key unless the encrypt mode is 1,
                      // which uses the lower-case MD5 of the given key.
                      if (device.getEncryptMode() != 1)
                      {
                          encryptKey = deviceID;
                      }
                      else
                      {
                          try
                          {
                              encryptKey = MD5Utils.getMD5(encryptKey)
                                      .toLowerCase(Locale.getDefault());
                          }
                          catch (NoSuchAlgorithmException e)
                          {
                              e.printStackTrace();
                          }
                      }
                  }

                  ExpressErrorMapper param = null;
                  if (device.getAbility().contains("RTSV1")
                          || device.getAbility().contains("RTSV2"))
                  {
                      // RTSV devices use the shorter constructor with false for live, where the
                      // playback tasks pass true.
                      param = new ExpressErrorMapper(token,
                              false,
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              encryptType,
                              encryptKey,
                              0.0,
                              deviceID,
                              "",
                              0,
                              "",
                              isTls);
                  }
                  else
                  {
                      param = new ExpressErrorMapper(token,
                              localPlayAddr,
                              strDevLoginName,
                              strDevLoginPwd,
                              encryptType,
                              encryptKey,
                              0.0,
                              deviceID,
                              channelID,
                              bateMode,
                              isForceMts,
                              isTls);
                  }
                  param.attachContext(mContext);
                  Logger.d(
                          TAG,
                          "playerJson:"
                                  + LCOpenSDK_Utils.removeSensitiveOfString(param.build(), new String[]{"psk", "pwd"}));
                  mPlayWin.play(param.build());
              }
              else
              {
                  onPlayerResult(mErrorCode, 99);
              }
          }
      }

    public int renderPrivateData(int mask)
    {
        Logger.d(TAG, "index:" + mIndex + ", renderPrivateData enable:" + mask);
        // Delegates without a null check.
        return mPlayWin.renderPrivateData(mask);
    }

    public void resume()
    {
        Logger.i(TAG, "index:" + mIndex + "resume...");
        // Delegates on the calling thread; resumeAsync below is the non-blocking variant.
        mPlayWin.resume();
    }

    public void resumeAsync()
    {
        Logger.i(TAG, "index:" + mIndex + "resumeAsync...");
        mPlayWin.resumeAsync();
    }

    public int rewake()
    {
        Logger.i(TAG, "index:" + mIndex + ", rewake...");
        return mPlayWin.rewake();
    }

    public void seek(long seconds)
    {
        Logger.d(TAG, "index:" + mIndex + "seek seekScends:" + seconds);
        // The value is passed in seconds without conversion.
        mPlayWin.seek(seconds);
    }

    public void seekAsync(long seconds)
    {
        Logger.d(TAG, "index:" + mIndex + "seekAsync seekScends:" + seconds);
        mPlayWin.seekAsync(seconds);
    }

    public void setDecodeEngine(int decocdeEngine)
    {
        Logger.i(TAG, "setDecodeEngine engineType:" + decocdeEngine);
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setDecodeEngine(decocdeEngine);
    }

    /**
     * Logs the region and returns true; nothing is applied.
     */
    public boolean setDisplayRegion(int x, int y, int width, int height)
    {
        Logger.d(TAG,
                "setDisplayRegion[" + x + "," + y + "," + width + "," + height + "].");
        // 上次遗留代码，该接口已无用，仅做dummy
        return true;
    }

    public void setIdentity()
    {
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        // Restores the unzoomed, untranslated view; doScale uses the same call when a pinch would
        // go below 1.
        mPlayWin.resetScale();
    }

    // index
    public void setIndex(int index)
    {
        // Also updates the adapter, so it must run after initialization, or mListenerAdapter is
        // null.
        mIndex = index;
        mListenerAdapter.setIndex(index);
    }

    public int setIvsEnable(int nEnable, int nChl)
    {
        Logger.d(TAG, "index:" + mIndex + ", setIvsEnable ivsType:" + nEnable
                + ", enable:" + nChl);
        // The first argument is logged as ivsType and the second as enable.
        return mPlayWin.setIvsEnable(nEnable, nChl);
    }

    public void setKey(String key)
    {
        // The key is masked in the log.
        Logger.i(TAG, "setKey key:***");
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setKey(key);
    }

    /**
     * Accepts a value and does nothing with it.
     */
    public void setMaxScale(float maxScale)
    {
    }

    public void setNetworkParameter(int waitSeconds)
    {
        Logger.i(TAG, "setNetworkParameter waitSeconds:" + waitSeconds);
        // Zero is rejected along with negatives, so the wait must be at least 1 second.
        if (waitSeconds > 0)
        {
            if (mPlayWin == null)
            {
                Logger.e(TAG, "PlayWindow is null");
                return;
            }
            mPlayWin.setNetworkParameter(waitSeconds);
        }
        else
        {
            Logger.e(TAG, "waitSeconds cann't be negative,please check!");
        }
    }

    public int setOSDInfo(LCOpenSDK_ConvertOsdInfo osdInfo)
    {
        Logger.d(TAG, "setOSDInfo begin.");
        return mPlayWin.setOSDInfo(osdInfo);
    }

    public void setPlayMethod(int minPlayBuffer, int slowBuffer, int fastBuffer,
            int startStrategy)
    {
        Logger.d(TAG,
                "setPlayMethod" +
                        " startTime:" + minPlayBuffer +
                        ",slowTime:" + slowBuffer +
                        ",fastTime:" + fastBuffer +
                        ",failedTime:" + startStrategy);
        mPlayWin.setPlayMethod(minPlayBuffer, slowBuffer, fastBuffer, startStrategy);
    }

    public void setPlaySDKLog(int level)
    {
        Logger.d(TAG, "setPlaySDKLog level:" + level);
        mPlayWin.setPlaySDKLog(level);
    }

    public void setPlaySpeed(float spd)
    {
        Logger.d(TAG, "setPlaySpeed speed:" + spd);
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return;
        }
        mPlayWin.setPlaySpeed(spd);
    }

    public int setRealPlayPolicy(int value1, int value2, int value3)
    {
        // -1 means the window is missing; any other value is the player's result.
        int ret = -1;
        if (mPlayWin != null)
        {
            ret = mPlayWin.setRealPlayPolicy(value1, value2, value3);
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
        return ret;
    }

    public boolean setSEnhanceMode(int mode)
    {
        Logger.i(TAG, "setSEnhanceMode mode" + mode);
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.setSEnhanceMode(mode);
    }

    public void setStreamCallback(int enable)
    {
        Logger.d(TAG, "setStreamCallback: " + enable);
        mPlayWin.setStreamCallback(enable);
    }
    
    public void setSurfaceBGColor(int nRed, int nGreen, int nBlue, int nAlpha)
    {
        if (mPlayWin != null)
        {
            // The render is shown right after the color change, so the new background appears even
            // when no stream is playing.
            mPlayWin.setSurfaceBGColor(nRed, nGreen, nBlue, nAlpha);
            mPlayWin.showRender();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public boolean setViewProportion(int mode, int type)
    {
        Logger.d(TAG, "setViewProportion width:" + mode + "height:" + type);
        return mPlayWin.setViewProportion(mode, type);
    }

    /**
     * A null listener clears the adapter's listener directly. Otherwise a dynamic proxy sits
     * between the adapter and the app listener, so retry rules run before the app sees a result.
     */
    public void setWindowListener(LCOpenSDK_EventListener listener)
    {
        mEventListener = listener;
        if (listener == null)
        {
            mListenerAdapter.setEventListener(listener);
        }
        else
        {
            // The proxy implements only the interfaces that the listener's superclass declares
            // itself. That superclass must declare IPlayerListener, or the cast throws
            // ClassCastException.
            IPlayerListener iPlayerListener = (IPlayerListener) Proxy.newProxyInstance(listener.getClass()
                    .getClassLoader(),
                    mEventListener.getClass().getSuperclass().getInterfaces(),
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object arg0, Method arg1, Object[] arg2) throws Throwable
                        {
                            // Taken fresh on each call, so the showRender and getPlayerId calls
                            // below use the window current at that moment.
                            final WeakReference<PlayStateListener> mPlayWinWeakRef = new WeakReference<>(mPlayWin);

                            // For onPlayerResult, argument 1 is the code and argument 2 the type.
                            if (null != arg1 && arg1.getName().equals("onPlayerResult"))
                            {
                                Logger.d(TAG, "onPlayerResult code: " + arg2[1] + ", type:" + arg2[2]);
                                // Rules are tried in order: AH, platforms 2–4, then platforms 0–1.
                                // The first match stops the stream, queues the retry and returns
                                // null, so the app never sees that failure. Example: platform 3,
                                // code "99", type 0 runs stopRtspReal and then lcReplay.
                                if (mIsOpensdk)
                                {
                                    if (isAhReplayWithMts(arg2[1], arg2[2]))
                                    {
                                        stopRtspReal();
                                        ahReplay();
                                        return null;
                                    }
                                    else if (isLcReplayWithMts(arg2[1], arg2[2]))
                                    {
                                        stopRtspReal();
                                        lcReplay();
                                        return null;
                                    }
                                    else if (isEasy4ipReplayWithMts(arg2[1]))
                                    {
                                        stopRtspReal();
                                        mPlayWinWeakRef.get().showRender();
                                        RunnableRest.addTask(new RePlayEasy4ipRunnable(),
                                                mPlayWinWeakRef.get().getPlayerId() + "PlayWindow",
                                                1,
                                                0);
                                        return null;
                                    }
                                }
                                else
                                {
                                    // For JSON starts, stopPlay raises the request tag before the
                                    // retry task is queued. The task reads the tag when it runs,
                                    // so its reply still passes the handler check.
                                    if (isReplayWithMts(arg2[1], arg2[2]))
                                    {
                                        stopPlay();
                                        mPlayWinWeakRef.get().showRender();
                                        RunnableRest.addTask(new RePlayWithMtsRunnable(),
                                                mPlayWinWeakRef.get().getPlayerId() + "PlayWindow",
                                                1,
                                                0);
                                        return null;
                                    }
                                    else
                                    {
                                        // The type is cast to Integer here, so a non-Integer type
                                        // throws ClassCastException.
                                        int intArg2 = (Integer) arg2[2];
                                        if (3 == intArg2)
                                        {
                                            // log for netsdk failed
                                            logHelperForNetSDKFailed(arg2[1].toString());
                                        }
                                    }
                                }
                            }
                            
                            if (null != arg1 && arg1.getName().equals("onPlayBegan"))
                            {
                                // Begin logs are sent only for JSON starts, matching the start and
                                // stop logs those sessions emit.
                                if (!mIsOpensdk) // for playWithJsonString
                                {
                                    logHelperForPlayBegin();
                                }
                            }
                            
                            if (null != mEventListener)
                            {
                                // Everything not consumed above goes to the listener held at call
                                // time. Clearing mEventListener silences later events without
                                // rebuilding the proxy.
                                return arg1.invoke(mEventListener, arg2);
                            }
                            else
                            {
                                return null;
                            }

                        }
                    });
                  mListenerAdapter.setEventListener(iPlayerListener);
        }
    }

    public void setWindowSize(int x, int y)
    {
        Logger.d(TAG, "setWindowSize width:" + x + "height:" + y);
        // Delegates without a null check.
        mPlayWin.setWindowSize(x, y);
    }

    public void showPlayRander()
    {
        if (mPlayWin != null)
        {
            mPlayWin.showRender();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public int snapShot(String picPath)
    {
        Logger.i(TAG, "index:" + mIndex + "snapPic...");
        // Delegates without a null check; the path goes to the player unchanged.
        return mPlayWin.snapShot(picPath);
    }

    public boolean startFishEye(float x, float y)
    {
        Logger.i(TAG, "startFishEye...");
        if (mPlayWin == null)
        {
            Logger.e(TAG, "PlayWindow is null");
            return false;
        }
        return mPlayWin.startFishEye(x, y);
    }

    public int startRecord(String recordPath, int recordTime, long interval)
    {
        Logger.d(TAG,
                "index:" + mIndex +
                        "startRecord filePath:" + recordPath +
                        ", recordType:" + recordTime +
                        ", spaceRemain:" + interval);
        // The log labels recordTime as recordType and interval as spaceRemain; the values are
        // passed unchanged.
        return mPlayWin.startRecord(recordPath, recordTime, interval);
    }

    public int startRecordVideoOnly(String recordPath, int recordTime, long interval)
    {
        Logger.d(TAG,
                "index:" + mIndex +
                        "startRecordVideoOnly filePath:" + recordPath +
                        ", recordType:" + recordTime +
                        ", spaceRemain:" + interval);
        return mPlayWin.startRecordVideoOnly(recordPath, recordTime, interval);
    }

    public int stopAudio()
    {
        Logger.i(TAG, "index:" + mIndex + "stopAudio...");
        return mPlayWin.stopAudio();
    }

    public void stopBrotherPlay()
    {
        Logger.i(TAG, "index:" + mIndex + "stopBroPlay...");
        // Moving the brother tag makes the handler drop any brother reply still in flight; the
        // fresh context separates later callbacks.
        mPlayBroReqTag--;
        mBroContext = generateBroContext();
        if (null != loginObserver)
        {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        mPlayWin.stopBrotherPlay();
    }

    public void stopCloud()
    {
        // Unlike the other stops, it leaves loginObserver subscribed and the request tags
        // unchanged.
        Logger.i(TAG, "index:" + mIndex + "stopCloud...");
        mContext = generateContext();
        // The stop is queued on this window's task key, so it runs in order with start tasks
        // already queued, while the render is hidden at once.
        RunnableRest.addTask(new RunnableRest() {
            public void run(long taskId)
            {
                mPlayWin.stopStreaming();
            }
        }, mPlayWin.getPlayerId() + "PlayWindow",
                2, 0);

        mPlayWin.hidePlayRander();
    }

    public void stopPlay()
    {
        // Logged first, while mRequestId still names the stream being stopped.
        logHelperForPlayStop();
        
        Logger.i(TAG, "index:" + mIndex + ",stopPlay...");
        // Raising the tag makes the start thread and the handler drop work for the old request,
        // and the new context separates later callbacks.
        mPlayReqTag++;
        mContext = generateContext();
        if (null != loginObserver)
        {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        // Stops the player on the calling thread, unlike the stopRtsp* methods, which queue the
        // stop.
        mPlayWin.stopPlayer();
        hidePlayRander();
    }
    
    public void stopPlay(boolean isRelese)
    {
        logHelperForPlayStop();
        
        Logger.i(TAG, "index:" + mIndex + ",stopPlay...");
        mPlayReqTag++;
        mContext = generateContext();
        if (null != loginObserver)
        {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        // Unlike stopPlay(), the render is not hidden, and the release flag goes to the player.
        mPlayWin.stopPlayer(isRelese);
    }

    public int stopRecord()
    {
        Logger.i(TAG, "index:" + mIndex + "stopRecord...");
        return mPlayWin.stopRecord();
    }

    public void stopRtspPlayback()
    {
        Logger.i(TAG, "stopRtspPlayback...");
        // A new context first, so callbacks from the stream being stopped no longer match it.
        mContext = generateContext();
        if (null != loginObserver)
        {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        // The stop is queued with 2 on the shared key, after any start task already queued for
        // this window.
        RunnableRest.addTask(new RunnableRest() {
            public void run(long taskId)
            {
                mPlayWin.stopStreaming();
            }
        }, mPlayWin.getPlayerId() + "PlayWindow",
                2, 0);
        mPlayWin.hidePlayRander();
    }

    public void stopRtspReal()
    {
        Logger.i(TAG, "stopRtspReal...");
        // Called by the proxy before each play*-session retry, so the stop is queued ahead of the
        // retry task on the same key.
        mContext = generateContext();
        if (null != loginObserver)
        {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        RunnableRest.addTask(new RunnableRest() {
            public void run(long taskId)
            {
                mPlayWin.stopStreaming();
            }
        }, mPlayWin.getPlayerId() + "PlayWindow",
                2, 0);
        mPlayWin.hidePlayRander();
    }

    public boolean switcherPlayer(boolean isP2PUrl, boolean isTransferUrl)
    {
        Logger.d(TAG, "switchPlayer: " + isP2PUrl + "," + isTransferUrl);
        // The player receives both flags as given; the result is its own.
        return mPlayWin.switchPlayer(isP2PUrl, isTransferUrl);
    }

    public void uninitPlayWindow()
    {
        Logger.i(TAG, "index:" + mIndex + "uninitPlayWindow...");
        // Delegates without a null check; later calls still use the same mPlayWin.
        mPlayWin.uninitPlayWindow();
    }

    private ProxyServerParameter createServerParam(String streamEntryAddr)
    {
        if (TextUtils.isEmpty(streamEntryAddr))
        {
            return null;
        }
        // rtsp 会带端口的,如果不带端口 只拿到Ip 默认端口是80.
        String[] address = streamEntryAddr.split(":");
        ProxyServerParameter param = new ProxyServerParameter();

        if (address.length == 1)
        {
            param.setHost(address[0]);
            param.setPort(80);
            param.setProtocol("http");
            Logger.d(TAG, "createServerParam length == 1, parameter: " +
                    LCOpenSDK_Utils.removeSensitiveOfString(param.toString(),
                            new String[]{"AK",
                            "SK",
                            "Pwd",
                            "psk",
                            "pwd",
                            "encryptKey",
                            "decryptKey"}));
        }
        else if (address.length == 2)
        {
            // http://host:port
            if (address[0].startsWith("http")) {
                // http(s)://
                String host = address[1];
                if (host.startsWith("//")) {
                    host = host.substring(2);
                }
                param.setHost(host);
                param.setProtocol(address[0]);

                if (address[0].equalsIgnoreCase("http"))
                {
                    param.setPort(80);
                } else if (address[0].equalsIgnoreCase("https"))
                {
                    param.setPort(443);
                } else
                {
                    Logger.e(TAG, "invalid proto type");
                    return null;
                }
            } else {
                // host:port
                String host = address[0];
                param.setHost(host);
                // Integer.valueOf throws NumberFormatException for a non-numeric port. The scheme
                // is https when the text ends in "443", which also matches a port such as 8443.
                param.setPort(Integer.valueOf(address[1]));
                param.setProtocol(streamEntryAddr.endsWith("443") ? "https" : "http");
            }
            Logger.d(TAG, "createServerParam length == 2, parameter: " +
                    LCOpenSDK_Utils.removeSensitiveOfString(param.toString(),
                            new String[]{"AK",
                            "SK",
                            "Pwd",
                            "psk",
                            "pwd",
                            "encryptKey",
                            "decryptKey"}));
        }
        else if (address.length == 3)
        {
            String host = address[1];
            if (host.startsWith("//")) {
                host = host.substring(2);
            }
            param.setHost(host);
            param.setPort(Integer.valueOf(address[2]));
            param.setProtocol(address[0]);
            Logger.d(TAG, "createServerParam length == 3, parameter: " +
                    LCOpenSDK_Utils.removeSensitiveOfString(param.toString(),
                            new String[]{"AK",
                            "SK",
                            "Pwd",
                            "psk",
                            "pwd",
                            "encryptKey",
                            "decryptKey"}));
        }
        else
        {
            Logger.e(TAG,
                    "the format of streamEntryAddr returned by pass-server is invalid");
            return null;
        }

        return param;
    }

    /**
     * Parses a copy for logging and blanks psk and pwd in the class object, adding them if absent,
     * plus loginExtInfo.pwd when that object exists. If parsing fails it falls back to masking the
     * raw text.
     */
    private String getSafeJsonString(String src)
    {
        JSONObject jsObj = null;
        try
        {
            jsObj = new JSONObject(src);
            String className = jsObj.getString("className");
            jsObj.getJSONObject(className).put("psk", "");
            jsObj.getJSONObject(className).put("pwd", "");

            if (null != jsObj.getJSONObject(className).optJSONObject("loginExtInfo"))
            {
                jsObj.getJSONObject(className).getJSONObject("loginExtInfo").put("pwd", "");
            }

            return jsObj.toString();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return LCOpenSDK_Utils.removeSensitiveOfString(src, new String[]{"psk", "pwd"});
        }
    }
}
