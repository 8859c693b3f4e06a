/*
 * Manages a user's session with the platform server: two-step login, logout, password change,
 * platform version lookup, map server discovery, menu rights and per-user view data. login clears
 * the token and sends a first authorize request. That request's error-3 description carries
 * randomKey, realm, encryptType and a server public key. login then sends a signature and a fresh
 * client RSA public key, decrypts the returned AES key, IV and SIP password with the client
 * private key, stores the token and starts the shared heartbeat. Later calls read state that
 * earlier calls leave in fields: mLoginInfo from login, mPlatformInfo and softVersion from
 * getPlatform, and mMenuRight from getUserGetMenuRights.
 */
package com.android.business.adapter.userexp;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.mapexp.MapDataAdapterImp;
import com.android.business.adapter.mapexp.MapDataAdapterV8Imp;
import com.android.business.adapter.messageexp.RSAUtils;
import com.android.business.common.IMessageCallback;
import com.android.business.entity.CustomGroup;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.UserInfo;
import com.android.business.expressSDK.SigUtils;
import com.android.business.expressSDK.common.LoginInfo;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserDeleteSessionParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserFirstLoginParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserFirstLoginResp;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserModifyPasswordParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserModifyPasswordResp;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserSecondLoginParam;
import com.talberel.autonet.dataadapterexpress.bean.AccountUserSecondLoginResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetEmapInfoParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMConfigGetEmapInfoResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetMenuRightsParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetMenuRightsResp;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetRightUsersParam;
import com.talberel.autonet.dataadapterexpress.bean.BRMUserGetRightUsersResp;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMUserGetUserDataParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMUserGetUserDataResp;
import com.talberel.autonet.dataadapterexpress.bean.VSLVersionGetVersionResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvotra.base.business.BusinessException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import logging.Logger2;

import network.ClientInfoProvider;
import network.ResponseHelper;

/**
 * Process-wide adapter reached through getInstance. Every method works on the one set of fields
 * below, so a second login replaces the state of the first.
 */
public class UserAdapterImp implements UserAdapterInterface {
    /**
     * Created fresh by each login with userName and password, then filled with userId, sipNum and
     * reused. getCallNumber and getReusedStatus return "" while it is null; getUserName,
     * getEncryptPswd and modifyPassword read it directly, so they need a prior login.
     */
    private LoginInfo mLoginInfo;
    /**
     * Set only when the second login response carries a non-empty secretKey that decrypts;
     * otherwise the value from an earlier login stays.
     */
    private String mAESKey;
    /**
     * Same rule as mAESKey, using the response's secretVector.
     */
    private String mAESKeyIV;
    /**
     * Server RSA public key from the first login step. modifyPassword reuses it while isLoginSus
     * is true; login sends a different, locally generated key.
     */
    private String publicKey;
    /**
     * Copied from getPlatform. hasMenuRight hides the Visitor ability while it is null or empty.
     */
    private String softVersion;
    /**
     * Platform name from getPlatform; getMapServerInfo compares it to pick a map adapter.
     */
    private String mPlatForm;
    /**
     * Replaced by each getPlatform call, even when the version response is null. It stays null
     * until that call.
     */
    protected PlatformInfo mPlatformInfo;
    //登录
    protected String ACCOUNT_USER_FIRSTLOGIN = "/admin/API/accounts/authorize";
    /**
     * Same path as the first step; the two requests differ only in their body.
     */
    protected String ACCOUNT_USER_SECONDLOGIN = "/admin/API/accounts/authorize";
    protected String ACCOUNT_USER_DELETESESSION = "/admin/API/accounts/unauthorize";
    protected String VSL_VERSION_GETVERSION = "/videoService/version/";
    protected String BRM_USER_GETMENURIGHTS = "/admin/API/BRM/User/GetMenuRights";
    protected String BRM_CONFIG_GETEMAPINFO = "/admin/API/BRM/Config/GetEmapInfo";
    protected String BRM_USER_GETRIGHTUSERS = "/admin/API/BRM/User/GetRightUsers";
    protected String BRMS_LICENSE_GET_LICENSE = "/brms/api/v1.1/license";

    /**
     * Holder class: the JVM creates the single instance once, the first time getInstance touches
     * Instance.
     */
    static class Instance {
        static UserAdapterImp instance = new UserAdapterImp();
    }

    public static UserAdapterInterface getInstance() {
        return Instance.instance;
    }

    /**
     * Receives a JSON message with cmd 100011 when the heartbeat reports a lost connection during
     * a live session.
     */
    private IMessageCallback mMessageObserver = null;
    /**
     * Maps an ability class name, with its inner name after "$", to the menu-right codes that
     * allow it. hasMenuRight checks index 0, and also index 1 for the two two-code entries, Door
     * and FaceHouse.
     */
    SimpleArrayMap<String, String[]> moduleKeyMap;
    /**
     * Null until getUserGetMenuRights runs; while null, hasMenuRight allows every mapped key.
     */
    MenuRightInfo mMenuRight;
    /**
     * True from the end of a successful login until logout or the first heartbeat disconnect. It
     * makes the disconnect message fire once per session and chooses the public-key source in
     * modifyPassword.
     */
    private boolean isLoginSus = false;

    /**
     * Package-private, so callers outside the package go through getInstance.
     */
    UserAdapterImp() {
        moduleKeyMap = new SimpleArrayMap<>();
        moduleKeyMap.put("com.android.dahua.dhplaymodule.ability.DHPlayModuleAbility$PlayOnline", new String[]{"002001"});
        moduleKeyMap.put("com.android.dahua.dhplaymodule.ability.DHPlayModuleAbility$PlayBack", new String[]{"002002"});
        moduleKeyMap.put("com.android.dahua.map.ability.MapComponentAbility$Map", new String[]{"002003"});
        moduleKeyMap.put("com.dalvotra.alarm.ability.AlarmComponentAbility$Alarm", new String[]{"002006"});
        moduleKeyMap.put("com.mm.dss.accesscontrol.ability.AccessComponentAbility$Door", new String[]{"002012", "002025"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$VideoAnalyse", new String[]{"002027"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceHouse", new String[]{"002018", "001013"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceHouseLib", new String[]{"001013"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceHouseSearch", new String[]{"002018"});
        moduleKeyMap.put("com.dalvotra.videotalkcomponent.ability.VideoTalkComponentAbility$VideoTalk", new String[]{"002026"});
        moduleKeyMap.put("com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbility$PassengerFlow", new String[]{"002010"});
        moduleKeyMap.put("com.velvara.visitorcomponent.ability.VisitorComponentAbility$Visitor", new String[]{"002034"});
        moduleKeyMap.put("com.dalvotra.alarmhostcomponent.ability.AlarmHostComponentAbility$AlarmHost", new String[]{"002011"});
    }

    /**
     * Turns a second-login response into either a normal return or a BusinessException. Codes 0
     * and 1000 return normally. Each listed server code is mapped to a client code; for example,
     * 6150 throws 17001. Any unlisted code throws 1, and a null response throws 10. The exception
     * message is the Gson JSON of the response, which is "null" when the response is null.
     */
    private void filtration(AccountUserSecondLoginResp result) throws BusinessException {
        int err = 1;
        if (result != null) {
            switch (result.code) {
                case 0:
                case 1000:
                    return;
                case 6150:
                    err = 17001;
                    break;
                case 6151:
                    err = 17003;
                    break;
                case 8043:
                    err = 11001;
                    break;
                case 8044:
                    err = 17006;
                    break;
                case 2144:
                    err = 2217;
                    break;
                case 2179:
                    err = 2218;
                    break;
                case 2216:
                    err = 2216;
                    break;
                case 6004:
                    err = 17002;
                    break;
                case 6089:
                    err = 3003;
                    break;
                case 6118:
                    err = 2026;
                    break;
                case 6133:
                    err = 2027;
                    break;
                case 6140:
                    err = 17004;
                    break;
                case 6146:
                    err = 17005;
                    break;
                // Two server codes share one client code.
                case 101504:
                case 110002:
                    err = 3002;
                    break;
                case 110007:
                    err = 3004;
                    break;
                case 2001:
                    err = 2011;
                    break;
                case 2002:
                    err = 2008;
                    break;
                case 2003:
                    err = 2009;
                    break;
                case 2004:
                    err = 2019;
                    break;
                case 2005:
                    err = 2020;
                    break;
                case 2006:
                    err = 2021;
                    break;
                // An unknown code keeps the initial value 1.
                default:
                    break;
            }
        } else {
            err = 10;
        }
        // Reached on every path except the success cases, so callers can dereference the response
        // after this returns.
        throw new BusinessException(err, new Gson().toJson(result));
    }

    /**
     * Same mapping as filtration for the password-change response, except that it has no cases for
     * 101504 and 110002. Those two codes therefore throw 1 here instead of 3002.
     */
    private void filtrationModifyPassword(AccountUserModifyPasswordResp result) throws BusinessException {
        int err = 1;
        if (result != null) {
            switch (result.code) {
                case 0:
                case 1000:
                    return;
                case 6150:
                    err = 17001;
                    break;
                case 6151:
                    err = 17003;
                    break;
                case 8043:
                    err = 11001;
                    break;
                case 8044:
                    err = 17006;
                    break;
                case 2144:
                    err = 2217;
                    break;
                case 2179:
                    err = 2218;
                    break;
                case 2216:
                    err = 2216;
                    break;
                case 6004:
                    err = 17002;
                    break;
                case 6089:
                    err = 3003;
                    break;
                case 6118:
                    err = 2026;
                    break;
                case 6133:
                    err = 2027;
                    break;
                case 6140:
                    err = 17004;
                    break;
                case 6146:
                    err = 17005;
                    break;
                case 110007:
                    err = 3004;
                    break;
                case 2001:
                    err = 2011;
                    break;
                case 2002:
                    err = 2008;
                    break;
                case 2003:
                    err = 2009;
                    break;
                case 2004:
                    err = 2019;
                    break;
                case 2005:
                    err = 2020;
                    break;
                case 2006:
                    err = 2021;
                    break;
                default:
                    break;
            }
        } else {
            err = 10;
        }
        throw new BusinessException(err, new Gson().toJson(result));
    }

    /**
     * Configures the shared HeartBeatImp with its interval, token and disconnect observer, then
     * starts it. The setters run before start so the first beat already uses this session's
     * values.
     */
    private void startHeartBeatThread(String token, int duration, int tokenRate) {
        HeartBeatImp.getInstance().setDuration(duration, tokenRate);
        HeartBeatImp.getInstance().setToken(token);
        HeartBeatImp.getInstance().setObserver(new HeartBeatInterface.KeepLiveNotifyObserver() {
            @Override
            public void disconnectNotify() {
                Logger2.log("28973----与CMS链接断开", "尝试重新登录");
                // Notifies only while a login is live and an observer is set. Clearing the flag
                // afterwards keeps repeated disconnect callbacks silent until the next login.
                if (isLoginSus && mMessageObserver != null) {
                    JsonObject tmp = new JsonObject();
                    tmp.addProperty("cmd", "100011");
                    mMessageObserver.callback(tmp.toString());
                }
                isLoginSus = false;
            }
        });
        HeartBeatImp.getInstance().start();
    }

    private void stopHeartBeatThread() {
        HeartBeatImp.getInstance().stop();
    }

    /**
     * The stored token is later read for the GetUserData optional URL and for the logout request.
     */
    private void updateToken(String token) {
        ClientInfoProvider.getInstance().setToken(token);
    }

    @Override
    public String getAESKey() {
        return mAESKey;
    }

    @Override
    public String getAESKeyIV() {
        return mAESKeyIV;
    }

    @Override
    public String getCallNumber() throws BusinessException {
        // Returns "" before any login.
        if (null == mLoginInfo) return "";
        return mLoginInfo.sipNum;
    }

    @Override
    public void setCallback(IMessageCallback observer) {
        mMessageObserver = observer;
    }

    @Override
    public String getEncryptPswd() {
        // Requires a prior login, because mLoginInfo is dereferenced directly.
        return mLoginInfo.encryptPswd;
    }

    @Override
    public MapServerInfo getMapServerInfo(boolean isHttps) throws BusinessException {

        BRMConfigGetEmapInfoParam param = new BRMConfigGetEmapInfoParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "BRM.Config.GetEmapInfo";
        BRMConfigGetEmapInfoParam.DataBean data = new BRMConfigGetEmapInfoParam.DataBean();
        data.setOptional("/admin/API/BRM/Config/GetEmapInfo");
        param.setData(data);
        BRMConfigGetEmapInfoResp result = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMConfigGetEmapInfo(BRM_CONFIG_GETEMAPINFO, param));
        MapServerInfo mMapServerInfo = new MapServerInfo();
        if (result != null && null != result.data && !TextUtils.isEmpty(result.data.addr) && result.data.addr.contains(":")) {
            String addr = result.data.addr;
            mMapServerInfo.setIp(addr.substring(0, addr.lastIndexOf(":")));
            mMapServerInfo.setPort(addr.substring(addr.lastIndexOf(":") + 1));

            String url = mMapServerInfo.getIp() + ":" + mMapServerInfo.getPort();
            DataAdapterImpl dataAdapter = DataAdapterImpl.getInstance();
            String mapServerAddress = (isHttps ? "https://" : "http://") + url;
            // mPlatformInfo is non-null here, because mPlatForm is set only by getPlatform, which
            // also creates mPlatformInfo. Only on this one non-V8 platform name is the data
            // adapter switched to MapDataAdapterImp. In every other case both map adapters get the
            // address and the current adapter choice is kept.
            if (TextUtils.equals(mPlatForm, "DSS Pro") && !mPlatformInfo.isV8Platform()) {
                dataAdapter.setMapAdapterImpl(MapDataAdapterImp.getInstance());
                MapDataAdapterImp.getInstance().setMapServerAddress(mapServerAddress);
            } else {
                MapDataAdapterImp.getInstance().setMapServerAddress(mapServerAddress);
                MapDataAdapterV8Imp.getInstance().setMapServerAddress(mapServerAddress);
            }
        }
        return mMapServerInfo;
    }

    @Override
    public PlatformInfo getPlatform() throws BusinessException {
        VSLVersionGetVersionResp result = null;
        result = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().vSLVersionGetVersion(VSL_VERSION_GETVERSION));
        mPlatformInfo = new PlatformInfo();
        if (result != null) {
            softVersion = result.softwareVersion;
            mPlatformInfo.setPlatform(result.platform);
            mPlatformInfo.setSoftwareVersion(result.softwareVersion);
            mPlatformInfo.setNewSoftwareVersion(result.baseVersion);
            int version = 0;
            if (!TextUtils.isEmpty(result.protocolVersion)) {
                try {
                    // The dots are removed before parsing. For example, "3.1.2" becomes 312; a
                    // non-numeric value such as "3.1a" falls back to 0.
                    String v = result.protocolVersion.replace(".", "");
                    version = Integer.valueOf(v);
                } catch (Exception e) {
                    version = 0;
                    e.printStackTrace();
                }
            }
            mPlatformInfo.setProtocolVersion(version);
            // Keep-alive requests are turned on only when the parsed protocol version is above
            // zero.
            HeartBeatImp.getInstance().setHasKeepAliveRequest(version > 0 ? true : false);
            mPlatForm = result.platform;
        }
        return mPlatformInfo;
    }

    @Override
    public String getReusedStatus() throws BusinessException {
        if (null == mLoginInfo) return "";
        // Returns "" before login; after login it holds the server's reused value, or "0" when the
        // server omitted it.
        return mLoginInfo.reused;
    }

    @Override
    public CustomGroup getUserData() throws BusinessException {

        V8BRMUserGetUserDataParam.DataBean data = new V8BRMUserGetUserDataParam.DataBean();
        data.fileName = "view.xml";
        data.optional = "/admin/API/BRM/User/GetUserData?token=" + ClientInfoProvider.getInstance().getToken();

        V8BRMUserGetUserDataParam param = new V8BRMUserGetUserDataParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "V8.BRM.User.GetUserData";
        param.data = data;

        V8BRMUserGetUserDataResp result = null;
        result = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().v8BRMUserGetUserData("/admin/API/BRM/User/GetUserData", param));
        if (1000 != result.code) throw new BusinessException(result.code);
        CustomGroup value = null;
        ByteArrayInputStream inStream = new ByteArrayInputStream(result.data.fileData.getBytes());
        try {
            value = ViewXMLPullParser.parser(inStream);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stream is closed after parsing on every path, whether or not the parser threw.
        try {
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public MenuRightInfo getUserGetMenuRights() throws BusinessException {
        BRMUserGetMenuRightsParam param = new BRMUserGetMenuRightsParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "BRM.User.GetMenuRights";
        BRMUserGetMenuRightsParam.DataBean data = new BRMUserGetMenuRightsParam.DataBean();
        data.setOptional("/admin/API/BRM/User/GetMenuRights");
        data.setMenuType("");
        param.setData(data);
        BRMUserGetMenuRightsResp result = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMUserGetMenuRights(BRM_USER_GETMENURIGHTS, param));
        mMenuRight = new MenuRightInfo();
        if (result != null && null != result.data) {
            mMenuRight.setMenuRights(result.data.menuRights);
            mMenuRight.setMenuForbiden(result.data.forbiddenMenus);
        }

        try {
            getFunctionConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mMenuRight;
    }

    @Override
    public String getUserName() {
        // Requires a prior login, like getEncryptPswd.
        return mLoginInfo.userName;
    }

    @Override
    public List<String> getUsersByResourceId(String resourceId) throws BusinessException {
        BRMUserGetRightUsersParam param = new BRMUserGetRightUsersParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "BRM.User.GetRightUsers";
        BRMUserGetRightUsersParam.DataBean data = new BRMUserGetRightUsersParam.DataBean();
        data.setOptional("/admin/API/BRM/User/GetRightUsers");
        data.setResourceId(resourceId);
        param.setData(data);
        BRMUserGetRightUsersResp result = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().bRMUserGetRightUsers(BRM_USER_GETRIGHTUSERS, param));
        return result.data.users;
    }

    @Override
    public boolean hasMenuRight(String key) {
        if ("FaceSearchByPicture".equals(key)) {
            return !mPlatformInfo.isExpress();
        }
        final String[] param = moduleKeyMap.get(key);
        if (null == mMenuRight || null == param) {
            return true;
        }
        if (TextUtils.equals("com.mm.dss.accesscontrol.ability.AccessComponentAbility$Door", key)) {
            if (mMenuRight.getMenuRights().contains(param[0])) {
                return true;
            } else if (mMenuRight.getMenuRights().contains(param[1])) {
                return true;
            } else {
                return false;
            }
        } else if (TextUtils.equals("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceHouse", key)) {
            if (mMenuRight.getMenuRights().contains(param[0])) {
                return true;
            } else if (mMenuRight.getMenuRights().contains(param[1])) {
                return true;
            } else {
                return false;
            }
        } else if ("com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbility$PassengerFlow".equals(key)) {
            // PassengerFlow is always denied on an express platform, whatever the rights say.
            if (mPlatformInfo.isExpress()) return false;
            return mMenuRight.getMenuRights().contains(param[0]);
        }else if(TextUtils.equals("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceHouseLib", key)){
            // On express, FaceHouseLib is judged by the FaceHouseSearch code "002018" instead of
            // its own. On other platforms it falls through to its own code.
            if(mPlatformInfo.isExpress()){
                final String[] index = moduleKeyMap.get("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceHouseSearch");
                return mMenuRight.getMenuRights().contains(index[0]);
            }
        } else if(TextUtils.equals("com.velvara.visitorcomponent.ability.VisitorComponentAbility$Visitor", key)){
            //软件版本为空时  隐藏来访页面
            if(TextUtils.isEmpty(softVersion)){
                // When the software version is known, Visitor falls through to the normal param[0]
                // check.
                return false;
            }
        }
        return mMenuRight.getMenuRights().contains(param[0]);
    }

    @Override
    public boolean isV8Platform() {
        // Answers true while getPlatform has not yet run.
        if (mPlatformInfo != null) {
            return mPlatformInfo.isV8Platform();
        }
        return true;
    }

    @Override
    public UserInfo login(String userName, String pswd, String mac, String clientType, final String userType) throws BusinessException {
        // Cleared first, so a token from an earlier session does not survive a login that fails
        // before the new token is stored.
        updateToken("");
        mLoginInfo = new LoginInfo();
        mLoginInfo.userName = userName;
        mLoginInfo.password = pswd;
        //1.first_login
        String randomKey = "";
        String realm = "";
        String encryptType = "";
        String results = null;
        AccountUserFirstLoginParam firstParam = new AccountUserFirstLoginParam();
        firstParam.setClientType(clientType);
        firstParam.setIpAddress("");
        firstParam.setUserName(userName);
        AccountUserFirstLoginResp resultsFirst = null;

        //the first request fails with error code 3; its description carries the parameters (randomKey, encryptType)
        try {
            resultsFirst = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApiTimeout().accountUserFirstLogin(ACCOUNT_USER_FIRSTLOGIN, firstParam));
        } catch (BusinessException e) {
            if (e.errorCode == 3) {
                results = e.errorDescription;
            } else {
                throw e;
            }
        }
        // If the first request returns normally instead of failing with code 3, results stays null
        // and the login stops with code 1.
        if (TextUtils.isEmpty(results)) {
            throw new BusinessException(1);
        } else {
            resultsFirst = new Gson().fromJson(results, AccountUserFirstLoginResp.class);

        }
        randomKey = resultsFirst.randomKey;
        realm = resultsFirst.realm;
        encryptType = resultsFirst.encryptType;
        publicKey = resultsFirst.publickey;
        //计算签名
        String signature = "";
        // User type "0" signs randomKey and realm together with the stored credentials. Any other
        // type sends the password encrypted with the server's public key instead.
        if (userType.equals("0")) {
            signature = SigUtils.sign(randomKey, realm, mLoginInfo);
        } else {
            signature = RSAUtils.publicEncrypt(mLoginInfo.password, resultsFirst.publickey);
        }
        //客户端生成密钥对
        Map<String, String> keyMap = RSAUtils.createKeys(1024);
        // This local publicKey hides the field. The field keeps the server key, while this client
        // key goes into the second request so the server can encrypt secrets back to it.
        String publicKey = keyMap.get("publicKey");
        String privateKey = keyMap.get("privateKey");
        //2.second_login
        AccountUserSecondLoginParam secParam = new AccountUserSecondLoginParam();
        secParam.setClientType(clientType);
        secParam.setEncryptType(encryptType);
        secParam.setIpAddress("");
        secParam.setMac(mac);
        secParam.setPublicKey(publicKey);
        secParam.setRandomKey(randomKey);
        secParam.setSignature(signature);
        secParam.setUserName(userName);
        secParam.setUserType(userType);
        AccountUserSecondLoginResp secResult = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApiTimeout().accountUserSecondLogin(ACCOUNT_USER_SECONDLOGIN, secParam));

        // Throws unless the response code is 0 or 1000, so secResult is known to be non-null
        // below.
        filtration(secResult);
        if (!TextUtils.isEmpty(secResult.secretKey)) {
            try {
                // Decrypted with the private half of the key pair made above. A key-format failure
                // is only printed and leaves the previous mAESKey.
                mAESKey = RSAUtils.privateDecrypt(secResult.secretKey, RSAUtils.getPrivateKey(privateKey));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(secResult.secretVector)) {
            try {
                mAESKeyIV = RSAUtils.privateDecrypt(secResult.secretVector, RSAUtils.getPrivateKey(privateKey));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
        }
        // Stored before startHeartBeatThread, so later requests and the heartbeat use the new
        // session token.
        updateToken(secResult.token);
        UserInfo userInfo = new UserInfo();
        userInfo.setName(userName);
        userInfo.setUserId(secResult.userId);
        userInfo.setExtandAttributeValue("mapUrl", secResult.emapUrl);
        userInfo.setExtandAttributeValue("token", secResult.token);

        //sip密码
        try {
            // A missing or undecryptable SIP password leaves it unset on the returned UserInfo
            // without failing the login.
            if (!TextUtils.isEmpty(secResult.sipPassword)) {
                userInfo.setSipPassword(RSAUtils.privateDecrypt(secResult.sipPassword, RSAUtils.getPrivateKey(privateKey)));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        mLoginInfo.userId = secResult.userId;
        mLoginInfo.sipNum = secResult.sipNum;
        mLoginInfo.reused = secResult.reused == null ? "0" : secResult.reused;
        // Set before the heartbeat starts, so a disconnect reported right after start still
        // triggers the observer message.
        isLoginSus = true;
        startHeartBeatThread(secResult.token, secResult.duration, secResult.tokenRate);
        initLicense();
        return userInfo;
    }

    @Override
    public void initLicense() throws BusinessException {

    }


    @Override
    public boolean logout() throws BusinessException {
        isLoginSus = false;
        stopHeartBeatThread();
        try {
            AccountUserDeleteSessionParam param = new AccountUserDeleteSessionParam();
            param.setUserName(mLoginInfo.userName);
            param.setToken(ClientInfoProvider.getInstance().getToken());
            ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApiTimeout().accountUserDeleteSession(ACCOUNT_USER_DELETESESSION, param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean modifyPassword(String oldPwd, String newPwd) throws BusinessException {
        //1.first_login需要获取publickey
        String results = null;
        if (!isLoginSus) {
            AccountUserFirstLoginParam firstParam = new AccountUserFirstLoginParam();
            firstParam.setIpAddress("");
            firstParam.setClientType("Android");
            // After logout this still gives the name from the last login, because mLoginInfo is
            // kept.
            firstParam.setUserName(getUserName());
            AccountUserFirstLoginResp result = null;

            //the first request fails with error code 3; its description carries the parameters
            try {
                result = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApiTimeout().accountUserFirstLogin(ACCOUNT_USER_FIRSTLOGIN, firstParam));
            } catch (BusinessException e) {
                if (e.errorCode == 3) {
                    results = e.errorDescription;
                } else {
                    throw e;
                }
            }
            // As in login, a first step that does not fail with code 3 ends with code 1.
            if (TextUtils.isEmpty(results)) {
                throw new BusinessException(1);
            } else {
                result = new Gson().fromJson(results, AccountUserFirstLoginResp.class);

            }
            // This key is used only for this request; the publicKey field is not updated.
            String publicKey = result.publickey;
            String oleRealPass = SigUtils.sign(mLoginInfo.userName, oldPwd);
            String newRealPass = SigUtils.sign(mLoginInfo.userName, newPwd);
            oldPwd = RSAUtils.publicEncrypt(oleRealPass, publicKey);
            newPwd = RSAUtils.publicEncrypt(newRealPass, publicKey);
        } else {
            String oleRealPass = SigUtils.sign(mLoginInfo.userName, oldPwd);
            String newRealPass = SigUtils.sign(mLoginInfo.userName, newPwd);
            oldPwd = RSAUtils.publicEncrypt(oleRealPass, publicKey);
            newPwd = RSAUtils.publicEncrypt(newRealPass, publicKey);
        }

        //修改密码
        AccountUserModifyPasswordParam secParam = new AccountUserModifyPasswordParam();
        secParam.username = mLoginInfo.userName;
        secParam.oldPassword = oldPwd;
        secParam.newPassword = newPwd;
        // Sent through the non-timeout API, unlike the authorize requests, to a path written out
        // here instead of held in a field.
        AccountUserModifyPasswordResp modifySecResult =
                ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().accountUserModifyPassword("/brms/api/v1.1/account/authorize/password/change", secParam));
        filtrationModifyPassword(modifySecResult);
        return true;
    }

    @Override
    public String getFunctionConfig() throws BusinessException {
        return null;
    }
}
