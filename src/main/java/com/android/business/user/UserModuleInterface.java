/*
 * Declares the user module's operations: login and logout, cached credentials, stored user rows,
 * menu rights, platform and map server info, the country dictionary and the alarm subscription
 * status. UserModuleImpl implements it by delegating to UserManager. Listeners should be added
 * before logging in to receive loginSusNotify. getUserInfo and getUserLoginInfo need a successful
 * login first and otherwise fail with error 10.
 */
package com.android.business.user;

import android.content.Context;

import com.android.business.entity.LoginInfo;
import com.android.business.entity.LoginListener;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuItem;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.UserDBInfo;
import com.android.business.entity.UserInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public interface UserModuleInterface {

    /**
     * 添加登录监听器
     */
    void addListener(LoginListener loginListener) throws BusinessException;

    /**
     * In UserModuleImpl, returns true when the encoded form of the argument equals the stored
     * password string, and false for an empty encoding.
     */
    boolean checkLocalPassWord(String password) throws BusinessException;

    /**
     * After this, isFirstLogin returns true and loginInner fails with error 10 until a password is
     * cached again.
     */
    boolean clearPswd() throws BusinessException;

    /**
     * 删除数据库用户信息
     *
     * @throws BusinessException
     */
    boolean deleteUserInfo(List<UserDBInfo> users)
            throws BusinessException;

    /**
     * 提供上次登陆的用户名
     *
     * @return 可能为空
     * @throws BusinessException 获取异常
     */
    String getCacheUserName(Context context) throws BusinessException;

    /**
     * 获取被叫号码
     *
     * @throws BusinessException
     */
    String getCallNumber() throws BusinessException;

    /**
     * 获得checked menu目录
     *
     */
    List<MenuItem> getCheckedMenuList() throws BusinessException;

    /**
     * 获取全部的国家列表
     *
     * @throws BusinessException
     */
    List<PltmDictionaryInfo> getCounties()
            throws BusinessException;

    /**
     * 获取地图服务配置信息
     */
    MapServerInfo getMapServerInfo();

    /**
     * 获取当前登录用户的平台信息
     */
    PlatformInfo getPlatformInfo();

    /**
     * 获取复用状态
     *
     * @throws BusinessException
     */
    String getReusedStatus() throws BusinessException;

    /**
     * 返回获取到的User
     */
    UserDBInfo getUser(String name, String password, String ip);

    /**
     * 获取用户的菜单权限树
     *
     * @throws BusinessException
     */
    MenuRightInfo getUserGetMenuRights() throws BusinessException;

    /**
     * 获取当前用户信息
     *
     * @throws BusinessException
     */
    UserInfo getUserInfo() throws BusinessException;

    /**
     * In UserModuleImpl, returns every stored user row.
     */
    List<UserDBInfo> getUserInfoFromDB()
            throws BusinessException;

    /**
     * In UserModuleImpl, an empty name returns all rows; otherwise rows are looked up by name and
     * password.
     */
    List<UserDBInfo> getUserInfoFromDB(String name, String password)
            throws BusinessException;

    /**
     * Combines the current user's name with the server address and the cached password and user
     * type.
     */
    LoginInfo getUserLoginInfo() throws BusinessException;

    /**
     * 获取告警订阅状态
     *
     * @throws BusinessException
     */
    String getUserSubscribeStatus() throws BusinessException;

    /**
     * 通过设备code，搜索有权限查看此设备的用户名称列表
     *
     * @param deviceId 设备code
     * @throws BusinessException
     */
    List<String> getUsersByResourceId(String deviceId)
            throws BusinessException;

    /**
     * 是否有权限
     *
     * @return 如果有权限返回true
     */
    boolean hasMenuRight(String rightName);

    /**
     * 判断是否第一次登陆
     *
     * @throws BusinessException
     */
    boolean isFirstLogin() throws BusinessException;

    /**
     * 登录portal
     *
     * @return 如果成功，返回用户信息
     * @throws BusinessException
     */
    UserInfo login(String username, String password)
            throws BusinessException;

    /**
     * Logs in again from the cached host, name and password without re-caching them, and fails
     * with error 10 if any of the three is missing.
     */
    UserInfo loginInner() throws BusinessException;

    /**
     * 登出平台
     *
     * @return 如果成功返回true
     * @throws BusinessException
     */
    boolean logout() throws BusinessException;

    /**
     * 退出登录
     */
    boolean logoutClearPswd() throws BusinessException;

    /**
     * 修改密码
     */
    boolean modifyPassword(String oldPassword, String newPassword)
            throws BusinessException;

    /**
     * 保存新用户名密码
     */
    boolean setNewUserNameAndPassword(String name, String password)
            throws BusinessException;

    /**
     * In UserModuleImpl, adds the row through UserInfoDao.
     */
    void saveUserToDB(UserDBInfo info) throws BusinessException;

    /**
     * 设置告警订阅状态
     *
     * @param status 状态
     */
    void setUserSubscribeStatus(String status) throws BusinessException;

    /**
     * In UserModuleImpl, passed straight to the data adapter's stopMQ.
     */
    void stopMQ() throws BusinessException;

}
