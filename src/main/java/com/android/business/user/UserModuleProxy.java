/*
 * Gives callers one lazily created entry point to user-account operations: login and user info,
 * logout, credential changes, menu-right checks, platform info and stored-user records. Most calls
 * pass straight to the UserModuleInterface bound once in the constructor, while hasMenuRight,
 * getPlatformInfo and deleteUserInfo go to the UserModuleImpl singleton directly. No state is kept
 * here beyond that one reference.
 */
package com.android.business.user;

import com.android.business.entity.LoginInfo;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.UserDBInfo;
import com.android.business.entity.UserInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public class UserModuleProxy {
    /**
     * Marked volatile so that a thread which sees a non-null reference in instance() also sees the
     * fully constructed proxy.
     */
    private volatile static UserModuleProxy userModuleProxy;
    private static final Object userModuleProxyLock = new Object();
    private UserModuleInterface userInterface;

    private UserModuleProxy() {
        userInterface = UserModuleImpl.getInstance();
    }

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from building two proxies.
     */
    public static UserModuleProxy instance() {
        if (userModuleProxy == null) {
            synchronized (userModuleProxyLock) {
                if (userModuleProxy == null) {
                    userModuleProxy = new UserModuleProxy();
                }
            }
        }
        return userModuleProxy;
    }

    public UserModuleInterface getBusiness() {
        return userInterface;
    }

    public LoginInfo getLoginInfo() throws BusinessException {
        return userInterface.getUserLoginInfo();
    }

    public UserInfo getUserInfo() throws BusinessException {
        return userInterface.getUserInfo();
    }

    public UserDBInfo getUser(String userName, String password, String deviceSN) {
        return userInterface.getUser(userName, password, deviceSN);
    }

    public List<UserDBInfo> getUserInfoFromDB(String userName) throws BusinessException {
        return userInterface.getUserInfoFromDB(userName, "");
    }

    public boolean logout() throws BusinessException {
        return userInterface.logout();
    }

    public boolean setNewUserNameAndPassword(String oldUserName, String password) throws BusinessException {
        return userInterface.setNewUserNameAndPassword(oldUserName, password);
    }

    @Deprecated
    public boolean checkNoMenuRights(String rightName) {
        try {
            UserInfo info = UserModuleProxy.instance().getUserInfo();
            // Returns true only when the current user's menu-right list exists and lacks
            // rightName; a null right info or list gives false, as does a BusinessException, whose
            // trace is printed.
            if (info.getMenuRightInfo() != null && info.getMenuRightInfo().getMenuRights() != null && !info.getMenuRightInfo().getMenuRights().contains(rightName)) {
                return true;
            }
        } catch (BusinessException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public boolean hasMenuRight(String permissionModule,String permissionInfo){
        if (null==permissionModule)
            permissionModule = "";
        if (null==permissionInfo)
            permissionInfo = "";
        // Rights are matched as module and info joined by a dollar sign, with null parts treated
        // as empty; for example ("alarm", null) gives "alarm$".
        String rightName = permissionModule+"$"+permissionInfo;
        return UserModuleImpl.getInstance().hasMenuRight(rightName);
    }

    public PlatformInfo getPlatformInfo() {
        return UserModuleImpl.getInstance().getPlatformInfo();
    }

    public void deleteUserInfo(List<UserDBInfo> users) throws BusinessException {
        UserModuleImpl.getInstance().deleteUserInfo(users);
    }

    public  void saveUserToDB(UserDBInfo userDBInfo) throws BusinessException {
        userInterface.saveUserToDB(userDBInfo);
    }
}
