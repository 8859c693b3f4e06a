/*
 * Declares the user-account operations the rest of the business layer calls. These cover login and
 * logout, menu-permission checks, license and platform details, function configuration, stored
 * user view data, password changes and credential accessors. UserAdapterV8Imp overrides part of
 * this contract on top of UserAdapterImp.
 */
package com.android.business.adapter.userexp;

import com.android.business.common.IMessageCallback;
import com.android.business.entity.CustomGroup;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.UserInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public interface UserAdapterInterface {

    void setCallback(IMessageCallback callback);

    /**
     * Arguments are the account name, password, server address and port, plus the account type,
     * all passed as strings.
     */
    UserInfo login(String name, String password, String ip, String port, String accountType) throws BusinessException;

    boolean logout() throws BusinessException;

    /**
     * The V8 variant maps the key to menu-right codes; a key with no mapping counts as permitted.
     */
    boolean hasMenuRight(String permissionKey);

    String getReusedStatus() throws BusinessException;

    void initLicense() throws BusinessException;

    PlatformInfo getPlatform() throws BusinessException;

    String getUserName();

    boolean isV8Platform();

    MenuRightInfo getUserGetMenuRights() throws BusinessException;

    String getFunctionConfig() throws BusinessException;

    String getEncryptPswd();

    String getCallNumber() throws BusinessException;

    String getAESKey();

    String getAESKeyIV();

    CustomGroup getUserData() throws BusinessException;

    boolean modifyPassword(String oldPassword, String newPassword) throws BusinessException;

    List<String> getUsersByResourceId(String deviceId) throws BusinessException;

    MapServerInfo getMapServerInfo(boolean displayAll) throws BusinessException;
}
