/*
 * Declares push registration of a device token for a platform, and reading and setting a client's
 * alarm subscription status and types.
 */
package com.android.business.adapter.pushexp;

import com.android.business.entity.AlarmSubscribeStatus;
import com.dalvotra.base.business.BusinessException;

/**
 * 推送注册与报警订阅接口
 */
public interface PushAdapterInterface {
    void registerDevice(String deviceId, String token, String platform) throws BusinessException;

    AlarmSubscribeStatus getAlarmSubscribeStatus(String clientId) throws BusinessException;

    void setAlarmSubscribeStatus(String clientId, String status, String types) throws BusinessException;
}
