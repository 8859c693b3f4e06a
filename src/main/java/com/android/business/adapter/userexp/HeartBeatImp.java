/*
 * Keeps the user's session alive from a background thread named "HeartBeat". start() sets
 * mIsKeepLive and launches a new thread if none is running. Each loop pass either sends a
 * keepalive request (hasKeepAliveRequest true) or refreshes the token, then sleeps for duration
 * seconds. In keepalive mode a Timer also refreshes the token every tokenDuration seconds. A
 * BusinessException from either request ends the loop, cancels the timer and calls the observer's
 * disconnectNotify. setDuration and setHasKeepAliveRequest should come before start(), because the
 * thread decides whether to create the timer only once, when it begins.
 */
package com.android.business.adapter.userexp;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.expressSDK.SigUtils;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserKeepAliveParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserUpdateSessionParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserUpdateSessionResp;
import com.dalvotra.base.brocast.BroadCase;
import com.dalvotra.base.business.BusinessException;

import java.util.Timer;
import java.util.TimerTask;

import network.ClientInfoProvider;
import network.ResponseHelper;

/**
 * 心跳线程
 * 
 */
public class HeartBeatImp implements HeartBeatInterface {
    /**
     * Holder pattern together with the private constructor keeps a single lazily created instance.
     */
    static class Instance {
        // 单例
        static HeartBeatImp instance = new HeartBeatImp();
    }

    public static HeartBeatImp getInstance() {
        return Instance.instance;
    }

    /**
     * 更新session
     */
    protected String ACCOUNT_USER_UPDATESESSION = "/admin/API/accounts/updateToken";

    /**
     * APP心跳
     */
    protected String ACCOUNT_USER_HEART_BEAT = "/admin/API/accounts/keepalive";

    /**
     * Loop flag for the heartbeat thread; volatile so that stop() called from another thread is
     * seen by the loop.
     */
    volatile boolean mIsKeepLive = false;
    /**
     * True selects keepalive requests plus a timed token refresh; false makes every loop pass
     * refresh the token instead.
     */
    boolean hasKeepAliveRequest = false;
    KeepLiveNotifyObserver mObserver = null;
    private volatile String mToken;
    private EnvironmentInfo mEnvInfo;// 环境变量
    /**
     * Interval as given to setDuration, sent unchanged in each keepalive request, while duration
     * holds the shorter local sleep.
     */
    private int mOriginalDuration = 10;

    public void setHasKeepAliveRequest(boolean hasKeepAliveRequest) {
        this.hasKeepAliveRequest = hasKeepAliveRequest;
    }

    /**
     * Seconds slept between loop passes; read again on every pass.
     */
    private volatile int duration = 10;// 心跳间隔时间10秒
    /**
     * Seconds between timer-driven token refreshes; only used in keepalive mode.
     */
    private volatile int tokenDuration = 10 * 60;// token刷新间隔，单位S，默认10*60S

    private Timer timer = null;

    /**
     * This initial thread is never started: start() sees it is not alive and replaces it.
     */
    private Thread threadEexcute = new Thread(new KeepLiveRunnable(), "HeartBeat");

    private HeartBeatImp() {
    }

    public String getToken() {
        return mToken;
    }

    @Override
    public void setObserver(KeepLiveNotifyObserver observer) {
        mObserver = observer;
    }

    public void initEnvironmentInfo(EnvironmentInfo environmentInfo)
            throws BusinessException {
        mEnvInfo = environmentInfo;
    }

    /**
     * 设置心跳包 间隔时间
     * 
     * @param sconds
     * @param updateTokenSecond
     *            tokens刷新时间
     */
    public void setDuration(int sconds, int updateTokenSecond) {
        // Requests go out well before the given interval ends. Example: 30 gives 30*3/4 = 22
        // (integer division) and 10 gives 5. A non-positive value leaves both fields unchanged.
        if (sconds > 0) {
            mOriginalDuration = sconds;
            if (sconds > 20) {
                duration = sconds * 3 / 4;
            } else {
                duration = sconds / 2;
            }
        }
        // Example: 1800 gives 1350 and 600 gives 300. A non-positive value turns keepalive mode
        // off, so the loop refreshes the token on every pass.
        if (updateTokenSecond > 0) {
            if (updateTokenSecond > 20 * 60) {
                tokenDuration = updateTokenSecond * 3 / 4;
            } else {
                tokenDuration = updateTokenSecond / 2;
            }
        } else {
            hasKeepAliveRequest = false;
        }
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    /**
     * 保活请求
     */
    private void keepAlive() throws BusinessException {
        // With no token yet, nothing is sent and no exception is raised, so the loop just sleeps
        // and tries again.
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        AccountUserKeepAliveParam accountUserKeepAliveParam = new AccountUserKeepAliveParam();
        accountUserKeepAliveParam.setToken(mToken);
        accountUserKeepAliveParam.setDuration(mOriginalDuration);
        // A BusinessException from this call reaches KeepLiveRunnable, which ends the heartbeat
        // and reports a disconnect.
        ResponseHelper.checkResponse(DataAdapterImpl.getInstance().getiMobileApi()
                .accountUserKeepAlive(ACCOUNT_USER_HEART_BEAT,
                        accountUserKeepAliveParam));
    }

    private void notifyDisconnect() {
        if (mObserver != null) {
            mObserver.disconnectNotify();
        }

    }

    /**
     * 定时更新token
     */
    private void refreshToken() {
        // Each call creates a new Timer whose first run comes after one full tokenDuration.
        // Failures inside the timer are only printed and do not stop the heartbeat.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    updateToken();

                } catch (BusinessException e) {
                    e.printStackTrace();
                }
            }
        }, tokenDuration * 1000, tokenDuration * 1000);
    }

    /**
     * 线程函数
     */
    class KeepLiveRunnable implements Runnable {
        @Override
        public void run() {
            // The timer is needed only in keepalive mode; otherwise the loop itself refreshes the
            // token.
            if (hasKeepAliveRequest) {
                refreshToken();
            }
            // The flag is checked once per pass, so stop() takes effect after the current sleep
            // ends.
            while (mIsKeepLive) {
                try {
                    if(hasKeepAliveRequest){
                        keepAlive();
                    }else{
                        updateToken();
                    }
                } catch (BusinessException e) {
                    // On failure: clear the flag, cancel the timer, notify the observer and leave
                    // the thread.
                    e.printStackTrace();
                    mIsKeepLive = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                    notifyDisconnect();
                    return;
                }
                try {
                    Thread.currentThread();
                    // An interrupt is only printed; the loop continues as long as mIsKeepLive is
                    // true.
                    Thread.sleep(duration * 1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A normal exit after stop() also cancels the token timer.
            if (timer != null) {
                timer.cancel();
            }
        }

    }

    /**
     * 更新token，并广播新的token
     */
    private void updateToken() throws BusinessException {
        AccountUserUpdateSessionParam updateSession = new AccountUserUpdateSessionParam();
        // The signature is built from the current token and the user's encrypted password, so
        // setToken must have supplied the token first.
        updateSession.setSignature(SigUtils.updateSignature(mToken, DataAdapterImpl.getInstance().getUserImpl().getEncryptPswd()));
        AccountUserUpdateSessionResp object = ResponseHelper
                .checkResponse(DataAdapterImpl.getInstance().getiMobileApi()
                        .accountUserUpdateSession(ACCOUNT_USER_UPDATESESSION,
                                updateSession));
        // The new token is stored here and in ClientInfoProvider. The environment copy and
        // broadcast are skipped when initEnvironmentInfo was never called.
        if (null != object.data) {
            setToken(object.data.token);
            ClientInfoProvider cip = ClientInfoProvider.getInstance();
            cip.setToken(mToken);
            if (mEnvInfo == null)
                return;
            mEnvInfo.setRestToken(mToken);// 同环境变量存储
            Bundle b = new Bundle();
            b.putString("token", mToken);
            // Other components receive the new token under the key "token" of the
            // "USER_ACTION_UPDATE_TOKEN" broadcast.
            BroadCase.send("USER_ACTION_UPDATE_TOKEN", b,
                    mEnvInfo.getApplication());
        }
    }

    @Override
    public void start() {
        mIsKeepLive = true;
        // If the old thread is still sleeping after a quick stop/start, it keeps running because
        // the flag is true again; no second thread is created.
        if (!threadEexcute.isAlive()) {
            threadEexcute = new Thread(new KeepLiveRunnable(), "HeartBeat");
            threadEexcute.start();
        }
    }

    @Override
    public void stop() {
        // The thread is not interrupted; it ends at its next flag check.
        mIsKeepLive = false;
    }
}
