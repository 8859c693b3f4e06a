package com.android.business.common;

import android.content.Context;

import com.android.business.entity.EnvironmentInfo;
import com.dalvotra.base.business.BusinessException;

/**
 * Shared environment settings. The singleton in CommonModuleImpl is reached through
 * CommonModuleProxy.
 */
public interface CommonModuleInterface {

    /**
     * 获取前台初始化需要的相关信息
     */
    public EnvironmentInfo getEnvInfo();

    /**
     * 获取Platform信息
     */
    public String getPlatform();

    /**
     * 平台类型
     */
    public int getPlatformType();

    /**
     * 获取DPSDK实体
     */
    public long getDPSDKEntity() throws BusinessException;

    /**
     * 获取云台步长
     * @param serialNo
     */
    public int getPtzStep(String serialNo);

    /**
     * 初始化环境信息
     * @param context
     * @throws Exception
     */
    public EnvironmentInfo initEnvironment(Context context) throws Exception;

    /**
     * 是否展示通道下挂设备
     */
    public boolean isGroupTreeShowDevNode();

    /**
     * 设置devicetree能压缩
     * @param isCompress
     * @throws BusinessException
     */
    public void setDeviceTreeCompress(boolean isCompress) throws BusinessException;

    /**
     * 设置是否展示通道下挂设备
     * @param isShow
     * @param isSaveSp
     */
    public void setGroupTreeShowDevNode(boolean isShow, boolean isSaveSp);

    /**
     * 设置IP端口
     */
    EnvironmentInfo setHost(String host) throws BusinessException;

    /**
     * 设置客户端唯一识别号
     * @param value
     */
    void setIMEI(String value);

    /**
     * 设置平台类型
     * @param platform
     */
    void setPlatform(String platform);

    /**
     * 设置云台步长
     * @param serialNo
     * @param step
     */
    void setPtzStep(String serialNo, int step);

}
