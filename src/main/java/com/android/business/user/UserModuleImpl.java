/*
 * Implements UserModuleInterface by forwarding almost every call to the UserManager singleton
 * captured in the constructor, so login state, cached credentials and listeners all live in that
 * manager. Only the no-argument getUserInfoFromDB and getUserLoginInfo add logic of their own. The
 * single instance is created through a holder class the first time getInstance() is called.
 */
package com.android.business.user;

import android.content.Context;

import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.LoginInfo;
import com.android.business.entity.LoginListener;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuItem;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.UserDBInfo;
import com.android.business.entity.UserInfo;
import com.android.business.user.ability.UserModuleAbilityIndex;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

import util.PreferenceHelper;

public class UserModuleImpl implements UserModuleInterface {
    private static final String TAG = "UserModuleImpl";
    private UserManager userManager;

    /**
     * The JVM initialises this holder on the first getInstance() call, which builds the one
     * instance.
     */
    private static class Instance {
        static UserModuleImpl instance = new UserModuleImpl();
    }

    public static UserModuleInterface getInstance() {
        return Instance.instance;
    }

    private UserModuleImpl() {
        // Building this instance also creates the UserManager singleton if no one has asked for it
        // yet.
        userManager = UserManager.instance();

    }

    @Override
    public void addListener(LoginListener loginListener)
            throws BusinessException {
        userManager.addListener(loginListener);
    }

    @Override
    public boolean checkLocalPassWord(String password)
            throws BusinessException {
        return userManager.checkLocalPassWord(password);
    }

    @Override
    public boolean clearPswd() throws BusinessException {
        return userManager.clearPswd();
    }

    @Override
    public boolean deleteUserInfo(List<UserDBInfo> list)
            throws BusinessException {
        return userManager.deleteUserInfo(list);
    }

    @Override
    public String getCacheUserName(Context context) {
        return userManager.getCacheUserName(context);
    }

    @Override
    public String getCallNumber() throws BusinessException {
        return userManager.getCallNumber();
    }

    @Override
    public List<MenuItem> getCheckedMenuList() throws BusinessException {
        return userManager.getCheckedMenuList();
    }

    @Override
    public List<PltmDictionaryInfo> getCounties() throws BusinessException {
        return userManager.getCounties();
    }

    @Override
    public MapServerInfo getMapServerInfo() {
        return userManager.getMapServerInfo();
    }

    @Override
    public PlatformInfo getPlatformInfo() {
        return userManager.getPlatformInfo();
    }

    @Override
    public String getReusedStatus() throws BusinessException {
        return userManager.getReusedStatus();
    }

    @Override
    public UserDBInfo getUser(String name, String password, String ip) {
        return userManager.getUser(name, password, ip);
    }

    @Override
    public MenuRightInfo getUserGetMenuRights() throws BusinessException {
        return userManager.getUserGetMenuRights();
    }

    @Override
    public UserInfo getUserInfo() throws BusinessException {
        return userManager.getUserInfo();
    }

    @Override
    public List<UserDBInfo> getUserInfoFromDB() throws BusinessException {
        // Passing an empty name makes UserManager return every stored row.
        return userManager.getUserInfoFromDB("", "");
    }

    @Override
    public LoginInfo getUserLoginInfo() throws BusinessException {
        // Throws error 10 from getUserInfo when no user is held, before any LoginInfo is built.
        UserInfo userInfo = getUserInfo();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserName(userInfo.getName());
        // Any exception while reading the environment or preferences is only printed. The caller
        // then gets a LoginInfo that may hold nothing but the user name.
        try {
            EnvironmentInfo env = UserModuleAbilityIndex.getEnvironmentInfo();
            // With a null environment, only the user name is filled in.
            if (env != null) {
                loginInfo.setIp(env.getServerIp());
                loginInfo.setPort(env.getServerPort());
                Context context = env.getApplication();
                // Returns whatever is cached: the password as loginWithParam stored it, or an
                // empty value after clearPswd.
                loginInfo.setPassword(PreferenceHelper.getInstance(context)
                        .getString("USER_PSW_HELP"));
                loginInfo.setUserType(PreferenceHelper.getInstance(context)
                        .getString("USER_TYPE_KEY"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginInfo;
    }

    @Override
    public String getUserSubscribeStatus() throws BusinessException {
        return userManager.getUserSubscribeStatus();
    }

    @Override
    public List<String> getUsersByResourceId(String resourceId)
            throws BusinessException {
        return userManager.getUsersByResourceId(resourceId);
    }

    @Override
    public boolean hasMenuRight(String menuId) {
        return userManager.hasMenuRight(menuId);
    }

    @Override
    public boolean isFirstLogin() throws BusinessException {
        return userManager.isFirstLogin();
    }

    @Override
    public UserInfo login(String username, String password)
            throws BusinessException {
        // Uses loginWithParam, which caches the name and password; loginInner does not re-cache.
        return userManager.loginWithParam(username, password);
    }

    @Override
    public UserInfo loginInner() throws BusinessException {
        return userManager.loginInner();
    }

    @Override
    public boolean logout() throws BusinessException {
        // Clears the current user only if the server logout succeeds, and keeps the cached
        // password.
        return userManager.logout();
    }

    @Override
    public boolean logoutClearPswd() throws BusinessException {
        // Clears the current user and the cached password before the server logout, even if that
        // logout fails.
        return userManager.logout(true);
    }

    @Override
    public boolean modifyPassword(String oldPwd, String newPwd)
            throws BusinessException {
        return userManager.modifyPassword(oldPwd, newPwd);
    }

    @Override
    public void saveUserToDB(UserDBInfo info) throws BusinessException {
        userManager.saveUserToDB(info);
    }

    @Override
    public boolean setNewUserNameAndPassword(String name, String pass)
            throws BusinessException {
        return userManager.setNewUserNameAndPassword(name, pass);
    }

    @Override
    public void setUserSubscribeStatus(String status) throws BusinessException {
        userManager.setUserSubscribeStatus(status);
    }

    @Override
    public void stopMQ() throws BusinessException {
        userManager.stopMQ();
    }

    @Override
    public List<UserDBInfo> getUserInfoFromDB(String name, String password)
            throws BusinessException {
        return userManager.getUserInfoFromDB(name, password);
    }
}
