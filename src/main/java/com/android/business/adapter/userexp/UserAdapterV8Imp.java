package com.android.business.adapter.userexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.CustomGroup;
import com.talberel.autonet.dataadapterexpress.bean.BRMSLicenseGetLicenseResp;
import com.talberel.autonet.dataadapterexpress.bean.GetFunctionConfigParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMUserGetUserDataParam;
import com.talberel.autonet.dataadapterexpress.bean.V8BRMUserGetUserDataResp;
import com.dalvotra.base.business.BusinessException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import p1.Logger2;

import network.ClientInfoProvider;
import network.ResponseHelper;

/**
 * Holder-class singleton. The menu-code table is filled once, in the constructor.
 */
public class UserAdapterV8Imp extends UserAdapterImp {

    static class Instance {
        static UserAdapterV8Imp instance = new UserAdapterV8Imp();
    }

    public static UserAdapterV8Imp getInstance() {
        return Instance.instance;
    }

    /**
     * Cached by getFunctionConfig. Until that runs it stays empty, and hasMenuRight returns false
     * for the visitor key.
     */
    private String functionConfig = "";

    /**
     * Maps permission keys (ability class names and a few plain names) to menu codes. A key is
     * allowed when the user holds any one of its codes. The superclass constructor runs first, so
     * each put here replaces any entry it made for the same key.
     */
    UserAdapterV8Imp() {
        moduleKeyMap.put("com.android.dahua.dhplaymodule.ability.DHPlayModuleAbility$PlayOnline", new String[]{"004001001"});
        moduleKeyMap.put("com.dalvotra.dss.play.ability.DSSPlayComponentAbility$PlayPreview", new String[]{"004001001"});
        moduleKeyMap.put("com.android.dahua.dhplaymodule.ability.DHPlayModuleAbility$PlayBack", new String[]{"004001001"});
        moduleKeyMap.put("com.dalvotra.dss.play.ability.DSSPlayComponentAbility$DSSPlayback", new String[]{"004001001"});
        moduleKeyMap.put("com.android.dahua.map.ability.MapComponentAbility$Map", new String[]{"004001003"});
        moduleKeyMap.put("com.dalvotra.alarm.ability.AlarmComponentAbility$Alarm", new String[]{"004002001", "004002002"});
        moduleKeyMap.put("com.mm.dss.accesscontrol.ability.AccessComponentAbility$Door", new String[]{"004005001"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$VideoAnalyse", new String[]{"004003001"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$VideoAnalyseCar", new String[]{"004003001"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceSearchByPicture", new String[]{"004003001"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$FaceHouseLib", new String[]{"002004001"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$VehicleWatch", new String[]{"002004002"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$PersonArchives", new String[]{"004003001"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$VehicleArchives", new String[]{"004003001"});
        moduleKeyMap.put("com.dalvotra.intelligentsearchcomponent.ability.IntelligentSearchComponentAbility$CaseLib", new String[]{"004003002"});
        moduleKeyMap.put("com.dalvotra.videotalkcomponent.ability.VideoTalkComponentAbility$VideoTalk", new String[]{"004005002001", "004005002003"});
        moduleKeyMap.put("com.dalvotra.videotalkcomponent.ability.VideoTalkComponentAbility$VideoTalkCenter", new String[]{"004005002001"});
        moduleKeyMap.put("com.dalvotra.videotalkcomponent.ability.VideoTalkComponentAbility$VideoTalkRecord", new String[]{"004005002003"});
        moduleKeyMap.put("com.velvara.visitorcomponent.ability.VisitorComponentAbility$Visitor", new String[]{"004005004001"});
        moduleKeyMap.put("com.velvara.visitorcomponent.ability.VisitorComponentAbility$VisitorCreate", new String[]{"004005004001"});
        moduleKeyMap.put("com.velvara.visitorcomponent.ability.VisitorComponentAbility$VisitorRecord", new String[]{"004005004002"});
        moduleKeyMap.put("MessageCenter", new String[]{"004002003"});
        moduleKeyMap.put("com.android.dalvotra.maintenancecomponent.ability.MaintenanceComponentAbility$Maintenance", new String[]{"004004"});
        moduleKeyMap.put("MaintenanceOverview", new String[]{"004004001"});
        moduleKeyMap.put("MaintenanceChannel", new String[]{"004004002"});
        moduleKeyMap.put("MaintenanceDevice", new String[]{"004004003"});
        moduleKeyMap.put("MaintenanceService", new String[]{"004004004"});
        moduleKeyMap.put("MaintenanceTrend", new String[]{"004004005"});
        moduleKeyMap.put("com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbility$PassengerFlow", new String[]{"004007001001","004007001002"});
        moduleKeyMap.put("com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbility$PassengerFlowLive", new String[]{"004007001001"});
        moduleKeyMap.put("com.dalvotra.passengerflowcomponent.ability.PassengerFlowComponentAbility$PassengerFlowHistory", new String[]{"004007001002"});
        moduleKeyMap.put("com.dalvotra.alarmhostcomponent.ability.AlarmHostComponentAbility$AlarmHost", new String[]{"004002004"});
    }

    @Override
    public String getFunctionConfig() throws BusinessException {
        GetFunctionConfigParam param = new GetFunctionConfigParam();
        param.optional = "/admin/API/BRM/Config/GetFunctionConfig";
        // Besides returning the XML, this stores it in functionConfig for the visitor check in
        // hasMenuRight.
        functionConfig = ResponseHelper.checkResponse(DataAdapterImpl.getInstance().getiMobileApi()
                .getFunctionConfig("/admin/API/BRM/Config/GetFunctionConfig", param)).data.xmlData;
        return functionConfig;
    }

    @Override
    public CustomGroup getUserData() throws BusinessException {
        V8BRMUserGetUserDataParam.DataBean dataBean = new V8BRMUserGetUserDataParam.DataBean();
        dataBean.fileName = "view.xml";
        // The token is read from ClientInfoProvider at call time, so a token refreshed by the
        // heartbeat is picked up.
        dataBean.optional = "/admin/API/BRM/User/GetUserData?token=" + ClientInfoProvider.getInstance().getToken();

        V8BRMUserGetUserDataParam param = new V8BRMUserGetUserDataParam();
        param.clientMac = ClientInfoProvider.getInstance().getClientMac();
        param.clientPushId = ClientInfoProvider.getInstance().getClientPushId();
        param.clientType = ClientInfoProvider.getInstance().getClientType();
        param.project = ClientInfoProvider.getInstance().getProject();
        param.method = "V8.BRM.User.GetUserData";
        param.data = dataBean;

        V8BRMUserGetUserDataResp v8BRMUserGetUserDataResp = ResponseHelper.checkResponse(DataAdapterImpl.getInstance()
                .getiMobileApi().v8BRMUserGetUserData("/admin/API/BRM/User/GetUserData", param));
        // Any code other than 1000 is thrown with that code.
        if (1000 != v8BRMUserGetUserDataResp.code) {
            throw new BusinessException(v8BRMUserGetUserDataResp.code);
        }
        // getBytes uses the default charset, which is UTF-8 on Android.
        ByteArrayInputStream stream = new ByteArrayInputStream(v8BRMUserGetUserDataResp.data.fileData.getBytes());
        CustomGroup customGroup = null;
        // On a parse failure the error is logged and null is returned. The stream is closed in
        // either case.
        try {
            customGroup = ViewXMLPullParser.parser(stream);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return customGroup;
    }

    @Override
    public boolean hasMenuRight(String permission) {
        // On express platforms the visitor key is always denied.
        if(mPlatformInfo.isExpress() && TextUtils.equals("com.velvara.visitorcomponent.ability.VisitorComponentAbility$Visitor", permission)){
            return false;
        }
        if(TextUtils.equals("com.velvara.visitorcomponent.ability.VisitorComponentAbility$Visitor", permission)){
            // The check is a plain substring match. It passes only if the XML holds exactly
            // "<visitor-automatic>1</visitor-automatic>", with no spaces or attributes inside the
            // tag.
            if (!TextUtils.isEmpty(functionConfig)) {
                return functionConfig.contains("<visitor-automatic>1</visitor-automatic>");
            }else{
                return false;
            }
        }else{
            String[] menus = moduleKeyMap.get(permission);
            // Unknown keys are allowed, and so is everything while the menu rights are not loaded.
            if (mMenuRight == null || menus == null) {
                return true;
            }
            for (String mmmu : menus) {
                if (mMenuRight.getMenuRights().contains(mmmu)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void initLicense() throws BusinessException {
        BRMSLicenseGetLicenseResp licenseResp = ResponseHelper.checkResponse(DataAdapterImpl.getInstance()
                .getiMobileApi().bRMSLicenseGetLicense(BRMS_LICENSE_GET_LICENSE));
        // License fields are copied only when platform info exists and the code is 1000. Otherwise
        // they are left as they were, with no error.
        if (mPlatformInfo != null && licenseResp.code == 1000) {
            mPlatformInfo.setExpired(licenseResp.getData().getExpired());
            mPlatformInfo.setVersion(licenseResp.getData().getVersion());
            mPlatformInfo.setExpireDate(licenseResp.getData().getExpireDate());
            Logger2.log("111144", mPlatformInfo.toString());
        }
    }

}
