/*
 * Holds the current user's login state and drives login against a server through
 * DataAdapterInterface, keeping cached credentials in PreferenceHelper keys and stored user rows
 * in UserInfoDao. loginWithParam, loginInner and isFirstLogin all funnel into loginServer. It
 * points the adapter at the server, makes sure a user type exists, logs in, may cache the name and
 * password, and then hands off to loginInit. loginInit fills in the platform, the map server, the
 * token, the user and the menu rights, then notifies listeners. As a PushWatcher, notify() reacts
 * to server pushes. A close push clears mLoginSuccess and starts a retry loop that calls
 * loginInner until login succeeds or userInfoChanged is set by an account push or by error 2011.
 */
package com.android.business.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.common.PushMessageCode;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.LoginListener;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuItem;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.UserDBInfo;
import com.android.business.entity.UserInfo;
import com.android.business.user.ability.UserModuleAbilityIndex;
import com.android.business.user.dao.UserInfoDao;
import com.google.gson.JsonObject;
import com.dalvotra.base.brocast.BroadCase;
import com.dalvotra.base.business.BusinessException;
import com.dalvotra.base.common.BaseHandler;
import com.dalvotra.base.common.BaseRunnable;
import com.dalvotra.base.common.PushWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import logging.Logger2;

import util.LocaleUtil;
import util.CipherKeyUtil;
import util.PreferenceHelper;

public class UserManager extends PushWatcher {

    /**
     * Dictionary type code sent with the language to queryDictionary in getCounties.
     */
    private static final String Type_Country = "9046";

    private static final String TAG = "UserManager";
    /**
     * 设备注册间隔时间
     */
    public static final int DEVICE_REG_INTERVAL = 5000;
    /**
     * 设备注册进程名称
     */
    public static final String DEVICE_REG_THREAD_NAME = "DEVICE_REG_THREAD_NAME";

    private User mUser;// 当前用户
    /**
     * Set true only in loginInit and set false by the server-close push. The reconnect loop keeps
     * running while it is false.
     */
    private boolean mLoginSuccess = false;// 指示是否登陆成功

    private List<LoginListener> mLoginListeners = new ArrayList<LoginListener>();
    private MapServerInfo mMapServerInfo;

    private PlatformInfo mPlatformInfo;// 当前用户所属平台信息

    private Context envApplication;
    private EnvironmentInfo mEnvironmentInfo;

    /**
     * Set true by the license, password-change, frozen and delete pushes and by login error 2011,
     * and reset to false by a successful loginInit. While true, no reconnect loop starts and a
     * running one stops.
     */
    private boolean userInfoChanged;
    private UserInfoDao mUserInfoDao;
    /**
     * Cache for getCounties. A null or empty list is treated as not yet loaded.
     */
    private List<PltmDictionaryInfo> countries = null;
    private HandlerThread deviceRegThread;

    private Handler deviceRegHandler;

    // 模块管理对象
    private DataAdapterInterface dataAdapterInterface;

    /**
     * 单例内部类
     *
     */
    static class Instance {
        /**
         * Holder idiom: the JVM creates the manager once, on the first call to instance(), when
         * this nested class is initialised.
         */
        static UserManager instance = new UserManager();
    }

    public static UserManager instance() {
        return Instance.instance;
    }

    /**
     * 构成方法
     *
     **/
    private UserManager() {
        // If UserModuleAbilityIndex throws, the exception is only printed and mEnvironmentInfo and
        // envApplication stay null. The DAO below is then built with a null context, and later
        // preference reads get that null context too.
        dataAdapterInterface = DataAdapterImpl.getInstance();

        try {
            mEnvironmentInfo = UserModuleAbilityIndex.getEnvironmentInfo();
            envApplication = mEnvironmentInfo.getApplication();
            // Registering here is what routes pushes into notify().
            UserModuleAbilityIndex.addEventWatcher(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mUserInfoDao = new UserInfoDao(envApplication);

    }

    public void addListener(LoginListener listener) {
        // Locks the same list that notifyListeners iterates, so an add waits for a notification
        // pass to finish. Duplicates are not checked, so a listener added twice is notified twice.
        synchronized (mLoginListeners) {
            mLoginListeners.add(listener);
        }
    }

    /**
     * 检查本地用户名密码
     *
     * @return 密码与本地保存的一致返回true
     */
    public boolean checkLocalPassWord(String psw) {
        // The stored USER_PSW_HELP string is compared as-is with the encoded input, so the result
        // is true only when the stored value equals that encoded form. An empty encoding returns
        // false.
        String password = CipherKeyUtil.encode(psw);
        String lastUserPass = PreferenceHelper.getInstance(envApplication)
                .getString("USER_PSW_HELP");
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (password.equals(lastUserPass)) {
            return true;
        }
        return false;
    }

    public boolean clearPswd() throws BusinessException {
        // Writes an empty string rather than removing the key. isFirstLogin and loginInner treat
        // that empty value as missing.
        PreferenceHelper.getInstance(envApplication)
                .putString("USER_PSW_HELP", "");
        return true;
    }

    public boolean deleteUserInfo(List<UserDBInfo> users)
            throws BusinessException {
        return mUserInfoDao.deleteUserInfo(users);
    }

    public String getCacheUserName(Context context) {
        String lastUser = PreferenceHelper.getInstance(context)
                .getString("USER_NAME_HELP");
        return lastUser;
    }

    /**
     * 获取被叫号码
     *
     * @throws BusinessException
     */
    public String getCallNumber() throws BusinessException {
        return dataAdapterInterface.getCallNumber();
    }

    public List<MenuItem> getCheckedMenuList() throws BusinessException {
        return dataAdapterInterface.getCheckedMenuList();
    }

    /**
     * 获取全部的国家列表
     *
     * @throws BusinessException
     */
    public List<PltmDictionaryInfo> getCounties()
            throws BusinessException {
        // Queries again on every call while the cached list is null or empty, so an empty server
        // answer is never kept.
        if (countries == null || countries.size() == 0) {
            // Example: with a default locale of zh_TW, both language and country match
            // TRADITIONAL_CHINESE, so "zh-TW" is sent whatever LocaleUtil reports.
            String language = LocaleUtil.isChinese() ? "zh_CN" : "en";
            if (Locale.getDefault().getLanguage()
                    .equals(Locale.TRADITIONAL_CHINESE.getLanguage())
                    && Locale.getDefault().getCountry()
                    .equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
                language = "zh-TW";
            }
            countries = dataAdapterInterface.queryDictionary(
                    language, Type_Country);
        }
        return countries;
    }

    /**
     * 获取地图服务配置信息
     *
     * @return 如果未获取过返回null
     */
    public MapServerInfo getMapServerInfo() {
        // Stays null until loginInit runs while the "Protocel" preference exists.
        return mMapServerInfo;
    }

    public PlatformInfo getPlatformInfo() {
        // Returns a blank PlatformInfo until login stores the server's one, so callers never
        // receive null.
        if (mPlatformInfo == null) {
            mPlatformInfo = new PlatformInfo();
        }
        return mPlatformInfo;
    }

    /**
     * 获取复用状态
     *
     * @throws BusinessException
     */
    public String getReusedStatus() throws BusinessException {
        return dataAdapterInterface.getReusedStatus();
    }

    /**
     * 返回当前用户
     */
    public User getUser() {
        return mUser;
    }

    public MenuRightInfo getUserGetMenuRights() throws BusinessException {
        return dataAdapterInterface.getUserGetMenuRights();
    }

    /**
     * 获取当前用户信息
     *
     * @throws BusinessException 未登录时抛出
     */
    public UserInfo getUserInfo() throws BusinessException {
        if (mUser == null) {
            // Error code 10 signals that no user is held; loginInner uses the same code when
            // cached credentials are missing.
            throw new BusinessException(10);
        }
        return mUser.getData();
    }

    public List<UserDBInfo> getUserInfoFromDB(String name, String pass) {
        // A null or empty name returns every stored row and ignores pass.
        if (TextUtils.isEmpty(name)) {
            return mUserInfoDao.getUserInfos();
        } else {
            return mUserInfoDao.getUserInfos(name, pass);
        }
    }

    public UserDBInfo getUser(String name, String password, String ip) {
        return mUserInfoDao.getUser(name, password, ip);
    }

    /**
     * 获取告警订阅状态
     */
    String getUserSubscribeStatus()
            throws BusinessException {
        return dataAdapterInterface.getUserSubscribeStatus();
    }

    /**
     * 通过设备code，搜索有权限查看此设备的用户名称列表
     *
     * @param deviceCode 设备code
     * @throws BusinessException
     */
    public List<String> getUsersByResourceId(String deviceCode)
            throws BusinessException {
        return dataAdapterInterface.getUsersByResourceId(deviceCode);
    }

    /**
     * 获取指定菜单的权限
     *
     * @param menuId 菜单ID
     * @return 如果有权限返回true
     */
    public boolean hasMenuRight(String menuId) {
        return dataAdapterInterface.hasMenuRight(menuId);
    }

    private void handleReconnectServe() {
        // No reconnect is attempted once the account itself has changed.
        if (userInfoChanged) {
            return;
        }
        // The retry loop is written as doBusiness of a BaseRunnable built with this main-looper
        // handler. handleBusiness is empty, so nothing is done with messages delivered to it.
        BaseHandler baseHandler = new BaseHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
            }
        };
        new BaseRunnable(baseHandler) {

            @Override
            public void doBusiness() throws BusinessException {
                // Backoff: count is incremented before each attempt, and the sleep is
                // min(count*3000, 60000) ms. That gives 6 s after the first attempt, then 9 s,
                // then 12 s, and the 60 s cap is reached at count 20.
                int count = 1;
                while (!mLoginSuccess
                        && !userInfoChanged) {
                    try {

                        Logger2.info(TAG, "reconnect server,login! ");
                        count++;
                        loginInner();
                        // Reached only if loginInner did not throw. loginInit has then set
                        // mLoginSuccess, so the loop ends after the following sleep.
                        BroadCase.send(
                                "SERVER_RECONNECT_SUCCESS", null,
                                envApplication);
                        Logger2.info(TAG, "reconnect  success! ");
                    } catch (BusinessException e) {
                        // Error 2011 is treated as final and stops the retries. Any other
                        // BusinessException just leads to another attempt after the sleep.
                        if (e.errorCode == 2011) {
                            userInfoChanged = true;
                        }
                    }
                    try {
                        Thread.sleep(Math.min(count * 3 * 1000, 60000));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Logger2.warn(TAG, "reconnect quit! ");

            }

        };
    }

    private void loginInit(UserInfo info) throws BusinessException {
        // A null info leaves all state untouched, and loginServer then returns null.
        if (info != null) {
            PlatformInfo plat = dataAdapterInterface.getPlatform();
            if (plat != null) {
                mPlatformInfo = plat;
            }
            // The map server is fetched only when "Protocel" is stored. A stored value of 1001
            // selects getMapServerInfo(false), and any other value selects true.
            if (PreferenceHelper.getInstance(envApplication).contains("Protocel")) {
                int protocel = PreferenceHelper.getInstance(envApplication).getInt("Protocel");
                if (protocel == 1001) {
                    mMapServerInfo = dataAdapterInterface.getMapServerInfo(false);
                } else {
                    mMapServerInfo = dataAdapterInterface.getMapServerInfo(true);
                }
            }
            // A failure to publish the platform is printed and ignored, so login still completes.
            try {
                UserModuleAbilityIndex.setPlatform(mPlatformInfo.getPlatform());
            } catch (Exception e) {
                e.printStackTrace();
            }

            info.setLoginTime(System.currentTimeMillis());
            // The token must be a String; any other type of value under "token" throws
            // ClassCastException here.
            String token = (String) info.getExtandAttributeValue("token");
            mEnvironmentInfo.setRestToken(token);
            mUser = new User();
            mUser.setData(info);
            // The success flags are set before the menu rights are fetched. If that fetch throws,
            // the user counts as logged in, but listeners are not notified.
            mLoginSuccess = true;
            userInfoChanged = false;
            MenuRightInfo menuInfo = dataAdapterInterface
                    .getUserGetMenuRights();// 登录成功后获取菜单权限
            info.setMenuRightInfo(menuInfo);

            notifyListeners();
        }
    }

    /**
     * 首次登录，true:没登陆系统 false：之前登陆过系统
     */
    public synchronized boolean isFirstLogin() throws BusinessException {
        String username = PreferenceHelper.getInstance(envApplication)
                .getString("USER_NAME_HELP");
        String password = PreferenceHelper.getInstance(envApplication)
                .getString("USER_PSW_HELP");
        String ip = PreferenceHelper.getInstance(envApplication)
                .getString("HOST_HELP");
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(username)
                || TextUtils.isEmpty(password)) {
            return true;
        }
        loginServer(username, password, false);
        return false;
    }

    public boolean isLogin() {
        return mLoginSuccess;
    }

    /**
     * Synchronized on this, the same monitor as isFirstLogin, which re-enters it. The server
     * address comes from mEnvironmentInfo, not from the HOST_HELP preference.
     */
    private synchronized UserInfo loginServer(String username, String password, boolean needCache) throws BusinessException {

        dataAdapterInterface.initServer(mEnvironmentInfo.getServerIp(),
                mEnvironmentInfo.getServerPort());

        String userType = PreferenceHelper.getInstance(envApplication)
                .getString("USER_TYPE_KEY");
        // Stores the default "0" so that later logins and getUserLoginInfo read the same user
        // type.
        if (TextUtils.isEmpty(userType)) {
            userType = "0";
            PreferenceHelper.getInstance(envApplication).putString("USER_TYPE_KEY",
                    "0");
        }
        UserInfo userInfo = dataAdapterInterface.login(username, password,
                mEnvironmentInfo.getAppId(),
                mEnvironmentInfo.getClientMac(), userType);
        // Runs only after login returned, so failed logins never overwrite the cache. The password
        // is stored exactly as passed.
        if (needCache) {
            PreferenceHelper.getInstance(envApplication).putString("USER_NAME_HELP",
                    username);
            PreferenceHelper.getInstance(envApplication).putString("USER_PSW_HELP",
                    password);
        }
        loginInit(userInfo);
        return userInfo;
    }

    public UserInfo loginInner() throws BusinessException {
        String username = PreferenceHelper.getInstance(envApplication)
                .getString("USER_NAME_HELP");
        String password = PreferenceHelper.getInstance(envApplication)
                .getString("USER_PSW_HELP");

        String ip = PreferenceHelper.getInstance(envApplication)
                .getString("HOST_HELP");
        // HOST_HELP is only checked for presence; the address actually used is the one set in
        // loginServer.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(username)
                || TextUtils.isEmpty(password)) {
            throw new BusinessException(10);
        }
        return loginServer(username, password, false);
    }

    /**
     * 使用用户名和密码进行登录
     *
     */
    public UserInfo loginWithParam(String username, String password)
            throws BusinessException {
        return loginServer(username, password, true);
    }

    /**
     * Clears mUser only when the adapter reports success and leaves mLoginSuccess unchanged, so
     * isLogin() can still return true afterwards.
     */
    public boolean logout() throws BusinessException {
        boolean ret = dataAdapterInterface.logout();
        if (ret == true) {
            mUser = null;
        }
        return ret;
    }

    /**
     * 退出登录
     *
     * @throws BusinessException
     */
    public boolean logout(boolean clearLastUser)
            throws BusinessException {
        // With true, the user and cached password are cleared before the server call, whatever
        // that call returns. With false, only the server logout happens.
        if (clearLastUser) {
            mUser = null;
            clearPswd();
        }
        return dataAdapterInterface.logout();
    }

    public boolean modifyPassword(String oldPwd, String newPwd) throws BusinessException {
        return dataAdapterInterface.modifyPassword(oldPwd, newPwd);
    }

    private void registerDeviceToken() {

        new Thread() {
            @Override
            public void run() {
                super.run();
            }
        }.start();

    }

    private void sendUserInfoChangedMsg(String message, Context context) {
        try {
            // Expects a JSON object with an "id" string. A parse failure or a missing key is
            // printed, and no broadcast is sent.
            JSONObject j = new JSONObject(message);
            String userId = j.getString("id");
            Bundle data = new Bundle();
            data.putString("userId", userId);
            BroadCase.send("USER_INFO_CHANGED", data, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notify(Context context, Intent callIntent, int from,
                       String cmd, String message) throws BusinessException {
        // Compares from against each PushMessageCode in turn; the first match handles the push and
        // returns. Unmatched codes are ignored, and callIntent and cmd are not read.
        if (from == PushMessageCode.DPSDK_CMD_CMS_CLOSE.getValue()) {
            BroadCase.send("SERVER_DISCONNECTED", null, context);
            // Cleared before the loop starts so that its while condition holds.
            mLoginSuccess = false;
            handleReconnectServe();
            return;
        }
        if (from == PushMessageCode.CMD_LICENSE_EXPIRED.getValue()) {
            userInfoChanged = true;
            BroadCase.send("LICENSE_EXPIRED", null, context);
            return;
        }
        if (from == PushMessageCode.DPSKD_CMD_USERPSW_CHANGE.getValue()) {
            userInfoChanged = true;
            BroadCase.send("USER_INFO_CHANGED2", null, context);
            return;
        }
        if (from == PushMessageCode.DPSDK_CMD_USER_FROZEN.getValue()) {
            userInfoChanged = true;
            BroadCase.send("USER_FROZEN", null, context);
            return;
        }
        if (from == PushMessageCode.DPSDK_CMD_DELETE_USER.getValue()) {
            userInfoChanged = true;
            sendUserInfoChangedMsg(message, context);
            return;
        }

    }

    public void notifyListeners() {
        synchronized (mLoginListeners) {
            // A listener that throws ends this loop and skips the remaining listeners and the
            // queued message below.
            for (LoginListener listener : mLoginListeners) {
                Logger2.debug(TAG, "notifyListeners: " + listener);
                listener.loginSusNotify();
            }
        }
        JsonObject jsonObject = new JsonObject();
        // Queues a message of the form {"cmd": value} for UserModuleAbilityIndex. A failure there
        // is printed and ignored.
        jsonObject.addProperty("cmd", PushMessageCode.First_Login_Sucess.getValue());
        try {
            UserModuleAbilityIndex.addMsg(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserToDB(UserDBInfo info) {
        mUserInfoDao.addUserInfo(info);
    }

    public boolean setNewUserNameAndPassword(String name, String pass) {
        PreferenceHelper.getInstance(envApplication).putString("USER_NAME_HELP", name);
        // Stores both values as given, unencoded, and always returns true.
        PreferenceHelper.getInstance(envApplication).putString("USER_PSW_HELP", pass);

        return true;
    }

    /**
     * 设置告警订阅状态
     *
     * @param status 状态
     * @throws BusinessException
     */
    void setUserSubscribeStatus(String status) throws BusinessException {
        dataAdapterInterface.setUserSubscribeStatus(status);
    }

    public void stopMQ() throws BusinessException {
        dataAdapterInterface.stopMQ();
    }
}
