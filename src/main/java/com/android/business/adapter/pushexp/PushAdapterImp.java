/*
 * Registers this device's push token with the platform and reads or sets a client's alarm
 * subscription. Each call goes through a path constant, a parameter map and the mobile API from
 * DataAdapterImpl, run by ResponseHelper.execute. The single instance comes from getInstance.
 */
package com.android.business.adapter.pushexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.AlarmSubscribeStatus;
import com.dalvotra.base.business.BusinessException;

import java.util.HashMap;
import java.util.Map;

import network.ResponseHelper;

/**
 * 推送：向平台登记推送设备，查询/设置报警订阅
 */
public class PushAdapterImp implements PushAdapterInterface {
    protected String EXPRESS_APP_REGISTERDEVICE = "/admin/API/app/register/device";
    /**
     * Subscribing and reading the status share one path; they are told apart by the different API
     * methods that carry them.
     */
    protected String EXPRESS_APP_SUBSCRIBEMESSAGE = "/admin/API/app/subscribe/message";
    protected String EXPRESS_APP_GETMESSAGESUBSCRIBESTATUS = "/admin/API/app/subscribe/message";

    static class Instance {
        static PushAdapterImp instance = new PushAdapterImp();
    }

    public static PushAdapterInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public void registerDevice(String deviceId, String token, String platform) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("deviceId", deviceId);
        param.put("token", token);
        param.put("platform", platform);
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAppRegisterDevice(EXPRESS_APP_REGISTERDEVICE, param));
    }

    @Override
    public AlarmSubscribeStatus getAlarmSubscribeStatus(String clientId) throws BusinessException {
        // The response's data field is returned as it is, with no default value substituted when
        // it is absent.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .expressAppGetMessageSubscribeStatus(EXPRESS_APP_GETMESSAGESUBSCRIBESTATUS, clientId)).data;
    }

    @Override
    public void setAlarmSubscribeStatus(String clientId, String status, String types) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("clientId", clientId);
        param.put("status", status);
        param.put("types", types);
        ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressAppSubscribeMessage(EXPRESS_APP_SUBSCRIBEMESSAGE, param));
    }
}
